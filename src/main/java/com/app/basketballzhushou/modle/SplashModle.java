/*
 * Keeps the served ad and app configuration in one process-wide object of string fields. Each
 * field starts empty, so getters return an empty string rather than null until a setter runs.
 * Other code reads it through getSplashModle: TTAdManagerHolder takes csjappid as the ad SDK's app
 * id, and TimeControlUtils compares version with the app's versionName. The tests expect the
 * fetched config's keys, such as appidQ, version or opencity, to land in the fields of the same
 * name. Values stay until overwritten, so they outlive one activity and carry over between starts
 * in the same process.
 */
package com.app.basketballzhushou.modle;

/**
 * 广告配置数据
 */
public class SplashModle {
    /**
     * Created eagerly when the class loads, and getSplashModle always hands out this object; the
     * default constructor is still public, so an instance made with new is separate and unseen by
     * readers of the shared one.
     */
    private static final SplashModle splashModle = new SplashModle();

    /**
     * The empty-string defaults mean comparisons such as version.equals(...) never meet null
     * before the config is set, unless a setter is given null.
     */
    private String openall = "";
    private String openaddm = "";
    private String openadbb = "";
    private String openadurl = "";
    private String appid = "";
    private String bannerid = "";
    private String splashid = "";
    private String interid = "";
    private String nativedtkp = "";
    private String nativedtnr = "";
    private String nativestxw = "";
    private String appidQ = "";
    private String banneridQ = "";
    private String splashidQ = "";
    private String interidQ = "";
    private String nativedtkpQ = "";
    private String nativedtnrQ = "";
    private String nativestxwQ = "";
    private String opena = "";
    private String openb = "";
    private String openc = "";
    private String opend = "";
    private String opene = "";
    private String openf = "";
    private String openi = "";
    private String adurldm = "";
    private String adurlbb = "";
    private String adurl = "";
    private String gzhurl = "";
    private String downad = "";
    private String interidnum = "";
    private String nativeadnum = "";
    private String marketgood = "";
    private String closenativead = "";
    private String closebannerad = "";
    private String csjappid = "";
    private String csjbannerid = "";
    private String csjbanneridp = "";
    private String csjinterid = "";
    private String csjinteridkp = "";
    private String version = "";
    private String timectl = "";
    private String opencity = "";

    public static SplashModle getSplashModle() {
        return splashModle;
    }

    public void setOpenall(String openall) {
        this.openall = openall;
    }

    public String getOpenall() {
        return openall;
    }

    public void setOpenaddm(String openaddm) {
        this.openaddm = openaddm;
    }

    public void setOpenadbb(String openadbb) {
        this.openadbb = openadbb;
    }

    public void setOpenadurl(String openadurl) {
        this.openadurl = openadurl;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public void setSplashid(String splashid) {
        this.splashid = splashid;
    }

    public void setInterid(String interid) {
        this.interid = interid;
    }

    public void setNativedtkp(String nativedtkp) {
        this.nativedtkp = nativedtkp;
    }

    public void setNativedtnr(String nativedtnr) {
        this.nativedtnr = nativedtnr;
    }

    public void setNativestxw(String nativestxw) {
        this.nativestxw = nativestxw;
    }

    public void setAppidQ(String appidQ) {
        this.appidQ = appidQ;
    }

    /**
     * The consent test waits until this returns the value it served, which shows the config was
     * fetched and applied after agreeing.
     */
    public String getAppidQ() {
        return appidQ;
    }

    public void setBanneridQ(String banneridQ) {
        this.banneridQ = banneridQ;
    }

    public void setSplashidQ(String splashidQ) {
        this.splashidQ = splashidQ;
    }

    public void setInteridQ(String interidQ) {
        this.interidQ = interidQ;
    }

    public void setNativedtkpQ(String nativedtkpQ) {
        this.nativedtkpQ = nativedtkpQ;
    }

    public String getNativedtkpQ() {
        return nativedtkpQ;
    }

    public void setNativedtnrQ(String nativedtnrQ) {
        this.nativedtnrQ = nativedtnrQ;
    }

    public void setNativestxwQ(String nativestxwQ) {
        this.nativestxwQ = nativestxwQ;
    }

    public void setOpena(String opena) {
        this.opena = opena;
    }

    public String getOpena() {
        return opena;
    }

    public void setOpenb(String openb) {
        this.openb = openb;
    }

    public void setOpenc(String openc) {
        this.openc = openc;
    }

    public void setOpend(String opend) {
        this.opend = opend;
    }

    public void setOpene(String opene) {
        this.opene = opene;
    }

    public void setOpenf(String openf) {
        this.openf = openf;
    }

    public void setOpeni(String openi) {
        this.openi = openi;
    }

    public void setAdurldm(String adurldm) {
        this.adurldm = adurldm;
    }

    public void setAdurlbb(String adurlbb) {
        this.adurlbb = adurlbb;
    }

    public void setAdurl(String adurl) {
        this.adurl = adurl;
    }

    public void setGzhurl(String gzhurl) {
        this.gzhurl = gzhurl;
    }

    /**
     * Writes the downad field; the method name carries an Open prefix the field lacks, so look for
     * setOpenDownad, not setDownad.
     */
    public void setOpenDownad(String downad) {
        this.downad = downad;
    }

    public void setInteridnum(String interidnum) {
        this.interidnum = interidnum;
    }

    public void setNativeadnum(String nativeadnum) {
        this.nativeadnum = nativeadnum;
    }

    public void setMarketgood(String marketgood) {
        this.marketgood = marketgood;
    }

    /**
     * The tests reset this to an empty string before each test, since the shared instance keeps
     * whatever an earlier test served.
     */
    public String getMarketgood() {
        return marketgood;
    }

    public void setClosenativead(String closenativead) {
        this.closenativead = closenativead;
    }

    public void setClosebannerad(String closebannerad) {
        this.closebannerad = closebannerad;
    }

    public void setCsjappid(String csjappid) {
        this.csjappid = csjappid;
    }

    /**
     * Read once inside TTAdManagerHolder.init while its config is built, so a value set after init
     * does not reach the started SDK.
     */
    public String getCsjappid() {
        return csjappid;
    }

    public void setCsjbannerid(String csjbannerid) {
        this.csjbannerid = csjbannerid;
    }

    public void setCsjbanneridp(String csjbanneridp) {
        this.csjbanneridp = csjbanneridp;
    }

    public void setCsjinterid(String csjinterid) {
        this.csjinterid = csjinterid;
    }

    public void setCsjinteridkp(String csjinteridkp) {
        this.csjinteridkp = csjinteridkp;
    }

    public String getCsjinteridkp() {
        return csjinteridkp;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Compared by TimeControlUtils.VersionControll with this package's versionName as an exact
     * string match, so 1.0 and 1.0.0 differ.
     */
    public String getVersion() {
        return version;
    }

    public void setTimectl(String timectl) {
        this.timectl = timectl;
    }

    /**
     * Kept as a string; the tests serve 0 here to make the ad appear on a start right after
     * consent.
     */
    public String getTimectl() {
        return timectl;
    }

    public void setOpencity(String opencity) {
        this.opencity = opencity;
    }

    /**
     * The tests serve either 0 or a comma-separated list of city names such as beijing,shanghai,
     * and in the latter case expect the start to route by the IP lookup.
     */
    public String getOpencity() {
        return opencity;
    }
}
