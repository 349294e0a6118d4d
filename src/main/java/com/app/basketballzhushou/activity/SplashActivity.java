/*
 * Runs the launch screen: it checks the network, asks for consent to the user agreement and
 * privacy policy on first run, fetches a remote JSON config into the shared SplashModle object,
 * and then decides whether to show an ad before opening MainActivity1. The decision runs from
 * iniData2, optionally through getIPCity, to ADControl, and ends in either iniAD (ads) or iniNOAD
 * (straight to MainActivity1). iniAD goes through checkAndRequestPermission and then loads either
 * a native express ad (iniNevAd) or a full-screen video ad (loadInsertAD). Each ad path falls back
 * to the other through the isTXspnoad and isTTspnoad flags. The static flags istime and isverson
 * are written along the way.
 */
package com.app.basketballzhushou.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.basketballzhushou.R;
import com.app.basketballzhushou.modle.IPModel;
import com.app.basketballzhushou.modle.SplashModle;
import com.app.basketballzhushou.toutiaoad.TTAdManagerHolder;
import com.app.basketballzhushou.toutiaoad.TToast;
import com.app.basketballzhushou.utils.Constant;
import com.app.basketballzhushou.utils.TimeControlUtils;
import com.app.basketballzhushou.utils.util.DownloadConfirmHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mygeneral.utils.AsyncHttpClientUtil;
import com.mygeneral.utils.GsonUtil;
import com.mygeneral.utils.NetworkStateUtil;
import com.mygeneral.utils.ToastUtil;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.umeng.commonsdk.UMConfigure;
import com.utilslib.utils.SharedPreUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告-开屏
 */
public class SplashActivity extends Activity implements NativeExpressAD.NativeExpressADListener  {
    /**
     * Holds the native express ad view once it loads; the skip button empties and hides it.
     */
    private ViewGroup container;
    /**
     * Public IP geolocation endpoint whose JSON reply getIPCity parses into IPModel for the
     * country, region and city checks.
     */
    public static final String sGetAddrUrl = "http://ip-api.com/json/";
    private View app_logo;
    // 广告配置数据
    private SplashModle open;
    private Handler handler = new Handler(Looper.getMainLooper());
    public static int anInt;
    /**
     * Set when the user taps the skip label, so the countdown reaching zero does not start
     * MainActivity1 and finish a second time.
     */
    private boolean iskipView;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    private boolean isonADClicked;
    /**
     * Ad gate shared across the process: starts from TimeControlUtils.getTimes in onCreate, can be
     * rewritten by ADControl and getIPCity, and is read by the permission result, onNoAD and the
     * failed-config path.
     */
    public static boolean istime;
    private TextView skipView;
    private TextView tv_run;
    /**
     * Set true when a brand or version check in ADControl passes or the city gate forces ads, and
     * false for a non-China IP.
     */
    public static boolean isverson;
    /**
     * True when the config's marketgood string contains the lower-cased device brand; it selects
     * the full-screen video ad over the native ad. At construction it reads whatever SplashModle
     * holds then, so iniAD recomputes it once the config has arrived.
     */
    private boolean isCSJqp = SplashModle.getSplashModle().getMarketgood().contains(getDeviceBrand().toLowerCase());
    private boolean isTTsp;
    /**
     * Set when the full-screen video ad fails, so a later native-ad failure in onNoAD goes to
     * MainActivity1 instead of retrying the video.
     */
    private boolean isTTspnoad;
    /**
     * Set when the native ad fails, so a later video-ad error goes to MainActivity1 instead of
     * retrying the native ad.
     */
    private boolean isTXspnoad;
    /**
     * Cached Build.BRAND, assigned only after the config parses. ADControl and getIPCity run after
     * that point, so they always see it set.
     */
    private String deviceBrand;
    /**
     * Placeholder image behind the ad slot; hidden once a native ad arrives.
     */
    private ImageView splashHolder;

    /**
     * Tells onRequestPermissionsResult to go straight to MainActivity1 instead of loading an ad.
     */
    private boolean ischeckAndRequestPermission1;

    /**
     * Requests one native express ad at full width and automatic height with the nativedtkpQ id
     * from the config. Because this activity is the listener, the result comes back through
     * onADLoaded or onNoAD.
     */
    public void iniNevAd() {
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        nativeExpressAD = new NativeExpressAD(this, adSize, open.getNativedtkpQ(), this);
        nativeExpressAD.loadAD(1);
    }

    /**
     * Preference key set by iniYinSiAD. Callers check it first, so the ad and analytics SDKs are
     * initialised from this screen only while it is unset.
     */
    public static String TTAd ="ttad";
    /**
     * Preference key written true when the user accepts the consent dialog.
     */
    public static String UMENG ="umeng";
    /**
     * Releases the native ad view, drops queued handler messages and stops the countdown.
     * Cancelling the task and timer is harmless even if onADLoaded never scheduled them.
     */
    @Override
    public void onDestroy() {
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        handler.removeCallbacksAndMessages(null);
        // Written on every destroy, whichever path led here.
        SharedPreUtils.putBoolean("FIRST1",true);
        task.cancel();
        timer.cancel();
        super.onDestroy();
    }
    public static int orientation = 1;
    /**
     * Countdown seconds shown on the skip label; starts at 5 and drops by one per timer tick.
     */
    int time = 5;
    /**
     * Scheduled only from onADLoaded; once cancelled, this Timer cannot schedule anything again.
     */
    private Timer timer = new Timer();
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // The Timer runs on its own background thread, so view updates must be posted to the
            // UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With the start value of 5, the first tick shows "4秒后跳过" and the fifth tick
                    // brings time to 0.
                    time--;
                    skipView.setText(String.valueOf(time) + "秒后跳过");
                    // The listener is reattached on every tick. A tap at any point marks the skip,
                    // clears the ad and opens MainActivity1.
                    skipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iskipView=true;
                            container.removeAllViews();
                            container.setVisibility(View.GONE);
                            startActivity(new Intent(SplashActivity.this,MainActivity1.class));
                            finish();
                        }
                    });
                    // At zero the timer stops, the label switches to manual skip and the tv_run
                    // button appears. The screen moves on by itself only if the ad was not clicked
                    // and skip was not tapped; otherwise the user has to tap.
                    if (time <= 0){
                        skipView.setEnabled(true);
                        timer.cancel();
                        skipView.setText("手动点击跳过");
                        tv_run.setVisibility(View.VISIBLE);
                        tv_run.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(SplashActivity.this,MainActivity1.class));
                                finish();
                            }
                        });
                        if (!isonADClicked && !iskipView){
                            startActivity(new Intent(SplashActivity.this,MainActivity1.class));
                            finish();
                        }
                    }
                }
            });
        }
    };
    /**
     * Preference key set on consent and cleared by the first permission check, so READ_PHONE_STATE
     * is asked for at most once after each consent.
     */
    private String YINSI2 = "yinsi2";
    /**
     * Preference key marking that consent was given; it decides between the dialog and the config
     * fetch.
     */
    private String YINSI = "yinsi";

    /**
     * Without a network connection only a toast is shown, and none of the views, the config object
     * or the ad flow are set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash1);
        if (NetworkStateUtil.checkNetworkState(this)){
            if (!NetworkStateUtil.isWifi(this)){
                ToastUtil.toastShow(this,"您当前不是wifi网络,请谨慎使用流量,土豪随意~");
            }
            open = SplashModle.getSplashModle();
            container = findViewById(R.id.splash_container);
            app_logo = findViewById(R.id.app_logo);
            skipView = findViewById(R.id.skip_view);
            tv_run = findViewById(R.id.tv_run);
            splashHolder = findViewById(R.id.splash_holder);
            // Sets the initial ad gate from a fixed number and 365. The config-driven paths below
            // may override it, and it is used as-is when the config cannot be fetched.
            istime = TimeControlUtils.getTimes(1695173206,365);
            // Returning users who already consented skip the dialog and go straight to the config
            // fetch.
            if (SharedPreUtils.getBoolean(YINSI)){
                iniData2(configUrl);
            } else {
                YSDialog(this);
            }
        }else {

            Toast.makeText(this,"抱歉~没有网络！请在设置中打开网络~",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows the consent dialog. The two links open the privacy policy and the user agreement in
     * MyADWebActivity via the "web" extra, cancel asks for confirmation in Notice, and sure
     * records consent and starts the config fetch.
     */
    public void YSDialog(final Activity context) {
        final Dialog dia = new Dialog(context, R.style.edit_AlertDialog_style);
        dia.setContentView(R.layout.layout_yinsi);
        TextView yinsi = dia.findViewById(R.id.yinsi);
        TextView yhxy = dia.findViewById(R.id.yhxy);
        Button cancel = dia.findViewById(R.id.cancer);
        Button sure = dia.findViewById(R.id.sure);
        dia.show();
        dia.setCanceledOnTouchOutside(true);
        Window window = dia.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Places the dialog 40 pixels down from its gravity point; onWindowAttributesChanged
        // applies the change to the window that is already showing.
        lp.x = 0;
        lp.y = 40;
        dia.onWindowAttributesChanged(lp);
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,MyADWebActivity.class);
                intent.putExtra("web","https://policy.example/privacy.txt");
                context.startActivity(intent);
            }
        });
        yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,MyADWebActivity.class);
                intent.putExtra("web","https://policy.example/terms.txt");
                context.startActivity(intent);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Notice();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dia.cancel();
                // Consent sets YINSI so later launches skip the dialog, arms YINSI2 for a single
                // permission request, and records the UMENG flag.
                SharedPreUtils.putBoolean(YINSI,true);
                SharedPreUtils.putBoolean(YINSI2,true);
                SharedPreUtils.putBoolean(UMENG,true);
                // Stores the consent moment; ADControl adds the config's timectl to it to decide
                // when ads may start.
                SharedPreUtils.putLong("time", TimeControlUtils.getCurrentTime());
                iniData2(configUrl);
            }
        });
    }

    /**
     * Records the TTAd flag, then initialises the native ad SDK with appidQ, the analytics SDK and
     * the full-screen video ad holder. It is reached only after consent.
     */
    private void iniYinSiAD() {
        SharedPreUtils.putBoolean(TTAd,true);
        GDTAdSdk.init(SplashActivity.this, SplashModle.getSplashModle().getAppidQ());
        UMConfigure.init(this, Constant.UMENGKEY, "Other", UMConfigure.DEVICE_TYPE_PHONE, "Umeng");
        TTAdManagerHolder.init(getApplicationContext());
    }
    /**
     * Asks the user to confirm leaving. "继续使用" just closes this dialog and the consent dialog
     * stays open; "退出应用" finishes the activity and ends the process.
     */
    private void Notice() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户须知")
                .setMessage("如果您选择不同意用户协议与隐私政策将退出应用回到桌面")
                .setPositiveButton("继续使用", null)
                .setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                        System.exit(0);
                    }
                })
                .create();
        dialog.show();
        Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        btnPositive.setTextColor(this.getResources().getColor(R.color.colorPrimary));
        Button btnNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        btnNeutral.setTextColor(this.getResources().getColor(R.color.colorPrimary));
        btnNegative.setTextColor(this.getResources().getColor(R.color.colorPrimary));
    }
    /**
     * Remote config document; its body must be a JSON object holding every key read in iniData2.
     */
    String configUrl = "https://config.example/config.txt";
    /**
     * Fetches the config and copies each field into the shared SplashModle. getString throws
     * JSONException if any key is missing, and both that case and an empty body fall through to
     * onFailure. Example: an opencity of "0" skips the IP lookup and goes straight to ADControl.
     */
    private void iniData2(String url){
        AsyncHttpClientUtil.getInstance().get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform default charset.
                String msg = new String(responseBody);
                if (!msg.isEmpty()) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(msg);
                        String openall = jsonObject.getString("openall");
                        String openaddm = jsonObject.getString("openaddm");
                        String openadbb = jsonObject.getString("openadbb");
                        String openadurl = jsonObject.getString("openadurl");
                        String appid = jsonObject.getString("appid");
                        String bannerid = jsonObject.getString("bannerid");
                        String splashid = jsonObject.getString("splashid");
                        String interid = jsonObject.getString("interid");
                        String nativedtkp = jsonObject.getString("nativedtkp");
                        String nativedtnr = jsonObject.getString("nativedtnr");
                        String nativestxw = jsonObject.getString("nativestxw");
                        String appidQ = jsonObject.getString("appidQ");
                        String banneridQ = jsonObject.getString("banneridQ");
                        String splashidQ = jsonObject.getString("splashidQ");
                        String interidQ = jsonObject.getString("interidQ");
                        String nativedtkpQ = jsonObject.getString("nativedtkpQ");
                        String nativedtnrQ = jsonObject.getString("nativedtnrQ");
                        String nativestxwQ = jsonObject.getString("nativestxwQ");
                        String opena = jsonObject.getString("opena");
                        String openb = jsonObject.getString("openb");
                        String openc = jsonObject.getString("openc");
                        String opend = jsonObject.getString("opend");
                        String opene = jsonObject.getString("opene");
                        String openf = jsonObject.getString("openf");
                        String openi = jsonObject.getString("openi");
                        String adurldm = jsonObject.getString("adurldm");
                        String adurlbb = jsonObject.getString("adurlbb");
                        String adurl = jsonObject.getString("adurl");
                        String gzhurl = jsonObject.getString("gzhurl");
                        String downad = jsonObject.getString("downad");
                        String interidnum = jsonObject.getString("interidnum");
                        String nativeadnum = jsonObject.getString("nativeadnum");
                        String marketgood = jsonObject.getString("marketgood");
                        String closenativead = jsonObject.getString("closenativead");
                        String closebannerad = jsonObject.getString("closebannerad");
                        String csjappid = jsonObject.getString("csjappid");
                        String csjbannerid = jsonObject.getString("csjbannerid");
                        String csjbanneridp = jsonObject.getString("csjbanneridp");
                        String csjinterid = jsonObject.getString("csjinterid");
                        String csjinteridkp = jsonObject.getString("csjinteridkp");
                        String version = jsonObject.getString("version");

                        // timectl is later parsed as a long in ADControl. A non-numeric value
                        // throws NumberFormatException there, which the JSONException handler here
                        // does not catch.
                        String timectl = jsonObject.getString("timectl");
                        String opencity = jsonObject.getString("opencity");

                        open.setOpenall(openall);
                        open.setOpenaddm(openaddm);
                        open.setOpenadbb(openadbb);
                        open.setOpenadurl(openadurl);
                        open.setAppid(appid);
                        open.setBannerid(bannerid);
                        open.setSplashid(splashid);
                        open.setInterid(interid);
                        open.setNativedtkp(nativedtkp);
                        open.setNativedtnr(nativedtnr);
                        open.setNativestxw(nativestxw);
                        open.setAppidQ(appidQ);
                        open.setBanneridQ(banneridQ);
                        open.setSplashidQ(splashidQ);
                        open.setInteridQ(interidQ);
                        open.setNativedtkpQ(nativedtkpQ);
                        open.setNativedtnrQ(nativedtnrQ);
                        open.setNativestxwQ(nativestxwQ);
                        open.setOpena(opena);
                        open.setOpenb(openb);
                        open.setOpenc(openc);
                        open.setOpend(opend);
                        open.setOpene(opene);
                        open.setOpenf(openf);
                        open.setOpeni(openi);
                        open.setAdurldm(adurldm);
                        open.setAdurlbb(adurlbb);
                        open.setAdurl(adurl);
                        open.setGzhurl(gzhurl);
                        open.setOpenDownad(downad);
                        open.setInteridnum(interidnum);
                        open.setNativeadnum(nativeadnum);
                        open.setMarketgood(marketgood);
                        open.setClosebannerad(closebannerad);
                        open.setClosenativead(closenativead);

                        // Cached before ADControl or getIPCity can run, since both compare against
                        // the brand.
                        deviceBrand = getDeviceBrand();
                        open.setCsjappid(csjappid);
                        open.setCsjbannerid(csjbannerid);
                        open.setCsjbanneridp(csjbanneridp);
                        open.setCsjinterid(csjinterid);
                        open.setCsjinteridkp(csjinteridkp);
                        open.setVersion(version);

                        open.setTimectl(timectl);
                        open.setOpencity(opencity);

                        // Any opencity value other than "0" turns on the IP-based region check.
                        if (!open.getOpencity().equals("0")){
                            getIPCity(SplashActivity.this);
                        }else {
                            ADControl();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Every getString call comes before the setters, so a parse error leaves
                        // SplashModle unchanged and falls back to the failure path.
                        onFailure(statusCode, headers, responseBody, e);
                    }

                } else {
                    onFailure(statusCode, headers, responseBody, null);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Without a usable config, the istime value from onCreate decides: if true,
                // initialise the SDKs if TTAd is unset and go to ads; if false, go straight to
                // MainActivity1.
                if (istime){
                    if (SharedPreUtils.getBoolean(TTAd)){

                    }else {
                        iniYinSiAD();
                    }
                    iniAD();
                }else {
                    iniNOAD();
                }
            }
        });
    }

    /**
     * Decides between ads and no ads. If istime is false, the brand must appear in opena and the
     * current time must reach the consent time plus timectl. If istime is true, VersionControll
     * decides: when it passes, the same delay applies and may set istime to false; when it fails,
     * ads are shown at once. Example: a stored time of 1000 and a timectl of 500 give 1500, so a
     * current time of 1499 means no ads and 1500 means ads.
     */
    private void ADControl() {
        if (!istime) {
            if (open.getOpena().toLowerCase().contains(deviceBrand.toLowerCase())) {
                isverson = true;
                long agreedTime = SharedPreUtils.getLong("time");
                long adDelay = Long.parseLong(open.getTimectl());
                // Both values are combined as-is, so timectl must be in the same unit as
                // TimeControlUtils.getCurrentTime and the stored consent time.
                long adStartTime = agreedTime + adDelay;
                if (TimeControlUtils.getCurrentTime() >= adStartTime) {
                    istime = true;
                    if (SharedPreUtils.getBoolean(TTAd)) {

                    } else {
                        iniYinSiAD();
                    }
                    iniAD();
                } else {
                    iniNOAD();
                }
            } else {
                iniNOAD();
            }

        } else {
            if (TimeControlUtils.VersionControll(SplashActivity.this)) {
                isverson = true;
                long agreedTime = SharedPreUtils.getLong("time");
                long adDelay = Long.parseLong(open.getTimectl());
                long adStartTime = agreedTime + adDelay;
                if (TimeControlUtils.getCurrentTime() >= adStartTime) {
                    istime = true;
                    if (SharedPreUtils.getBoolean(TTAd)) {

                    } else {
                        iniYinSiAD();
                    }
                    iniAD();
                } else {
                    // Before the delay has passed, the static gate is turned off, which also stops
                    // the permission-result path from loading an ad.
                    istime = false;
                    iniNOAD();
                }
            } else {
                // When the version check does not pass, ads are shown with no delay check.
                if (SharedPreUtils.getBoolean(TTAd)) {

                } else {
                    iniYinSiAD();
                }
                iniAD();
            }
        }
    }

    /**
     * Looks up the public IP's location. A country other than "china" gets no ads and clears both
     * flags. A city or region contained in opencity goes to ADControl. Any other Chinese location
     * forces ads. An empty reply or a request failure falls back to ADControl.
     */
    public void getIPCity(final Context context) {
        AsyncHttpClientUtil.getInstance().get(sGetAddrUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String msg = new String(responseBody);
                if (!msg.isEmpty()) {
                    IPModel ipModel = GsonUtil.buildGson().fromJson(msg, IPModel.class);
                    String regionName = ipModel.getRegionName();
                    String city = ipModel.getCity();
                    String country = ipModel.getCountry();
                    if (country.toLowerCase().equals("china")) {
                        // Matching is a lower-case substring test, so an empty city or region name
                        // matches any opencity, because every string contains "".
                        if (open.getOpencity().toLowerCase().contains(city.toLowerCase()) || open.getOpencity().toLowerCase().contains(regionName.toLowerCase())) {
                            ADControl();
                        } else {
                            istime = true;
                            isverson = true;
                            if (SharedPreUtils.getBoolean(TTAd)) {

                            } else {
                                iniYinSiAD();
                            }
                            iniAD();
                        }
                    } else {
                        isverson = false;
                        istime = false;
                        iniNOAD();
                    }
                } else {
                    ADControl();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                ADControl();
            }
        });
    }

    /**
     * Returns the brand string set by the device maker. Callers lower-case it before comparing it
     * with the config lists. It is static so the field initialiser of isCSJqp can call it.
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * No-ad exit: opens MainActivity1 and removes this screen from the back stack.
     */
    private void iniNOAD(){
        startActivity(new Intent(SplashActivity.this,MainActivity1.class));
        finish();
    }

    private void iniAD(){
        // Recomputed here because the value taken at construction may predate the config download.
        isCSJqp = SplashModle.getSplashModle().getMarketgood().contains(getDeviceBrand().toLowerCase());
        // Runtime permissions exist from API 23. Older releases skip the check and always take the
        // full-screen video path, whatever isCSJqp says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            loadInsertAD(this);
        }
    }

    /**
     * Asks for READ_PHONE_STATE only if YINSI2 is still set, istime is true and openall contains
     * the device brand. YINSI2 is then cleared, so only the first ad launch after consent can ask.
     * With nothing to request, the ad type is chosen from isCSJqp; otherwise the result arrives in
     * onRequestPermissionsResult under code 1024.
     */
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (SharedPreUtils.getBoolean(YINSI2) && istime && SplashModle.getSplashModle().getOpenall().toLowerCase().contains(getDeviceBrand().toLowerCase())){
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
            }
        }
        SharedPreUtils.putBoolean(YINSI2, false);
        if (lackedPermission.size() == 0) {
            if (isCSJqp){
                loadInsertAD(this);
            }else {
                iniNevAd();
            }

        } else {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }
    private void checkAndRequestPermission1() {
        ischeckAndRequestPermission1=true;
        List<String> lackedPermission = new ArrayList<>();
        SharedPreUtils.getBoolean(YINSI2);
        SharedPreUtils.putBoolean(YINSI2, false);
        if (lackedPermission.size() == 0) {
            startActivity(new Intent(SplashActivity.this,MainActivity1.class));
            finish();

        } else {
            // 请求所缺少的权限，结果在onRequestPermissionsResult中处理
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * An empty results array counts as all granted, which Android can deliver when the request is
     * interrupted.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * On grant, an ad loads, unless ischeckAndRequestPermission1 is set, in which case
     * MainActivity1 opens. On denial an ad still loads if istime is true, so refusing the
     * permission does not block ads; otherwise MainActivity1 opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==1024 && hasAllPermissionsGranted(grantResults)) {
            if (ischeckAndRequestPermission1){
                startActivity(new Intent(SplashActivity.this,MainActivity1.class));
                finish();
            }else {
                if (isCSJqp){
                    loadInsertAD(this);
                }else {
                    iniNevAd();
                }
            }
        } else {
            if (istime){
                if (isCSJqp){
                    loadInsertAD(this);
                }else {
                    iniNevAd();
                }
            } else {
                startActivity(new Intent(SplashActivity.this,MainActivity1.class));
                finish();
            }
        }
    }

    /**
     * The native ad failed. This acts only while istime is true: if the video ad has already
     * failed it opens MainActivity1, otherwise it marks the native failure and tries the video ad.
     */
    @Override
    public void onNoAD(AdError adError) {
        if (istime){
            if(isTTspnoad){
                startActivity(new Intent(SplashActivity.this, MainActivity1.class));
                finish();
            }else {
                isTXspnoad=true;
                loadInsertAD(this);
            }
        }

    }

    /**
     * Hides the placeholder, starts the countdown, swaps any earlier ad view for the first ad in
     * the list and renders it. The request in iniNevAd asks for one ad.
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        splashHolder.setVisibility(View.INVISIBLE);
        // The first delay is time read as milliseconds (5 ms at the start), so the first tick
        // comes almost at once and then one every 1000 ms.
        timer.schedule(task, time,1000);
        Log.e("原生广告","原生广告");
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        nativeExpressADView = list.get(0);
        container.addView(nativeExpressADView);
        // 调用render方法后sdk才会开始展示广告
        nativeExpressADView.render();
        // DownloadConfirmHelper.USE_CUSTOM_DIALOG decides whether download prompts from this ad
        // use that helper's listener.
        if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
            // 使用自定义的二次确认弹窗
            nativeExpressADView.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
        }
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    /**
     * Recorded so the countdown reaching zero does not leave the screen while the user is dealing
     * with the ad.
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        isonADClicked=true;
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    /**
     * Returns false without calling super, so Activity's default key-down handling is bypassed for
     * every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Static handle to the most recently created full-screen ad loader.
     */
    public static TTAdNative mTTAdNative;
    /**
     * Loads a full-screen video ad with the csjinteridkp code id and shows it once cached. If
     * TTAdManagerHolder reports a failed init, it goes straight to MainActivity1. On a load error
     * it falls back to the native ad, or to MainActivity1 if the native ad has already failed.
     */
    public void loadInsertAD(final Activity context) {
        if (TTAdManagerHolder.isinitTTfail){
            context.startActivity(new Intent(context,MainActivity1.class));
            context.finish();
        }else {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()

                    .setAdLoadType(TTAdLoadType.LOAD)
                    .setCodeId(SplashModle.getSplashModle().getCsjinteridkp())
                    .build();
            // 请求全屏视频广告
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                // Keeps the loaded ad so its listeners are attached before the cached callback
                // shows it.
                public TTFullScreenVideoAd mttFullVideoAd;
                public boolean mIsLoaded;

                @Override
                public void onError(int code, String message) {
                    // Marked before the fallback, so if the native ad then fails too, onNoAD opens
                    // MainActivity1 instead of coming back here.
                    isTTspnoad=true;
                    if (isTXspnoad){
                        context.startActivity(new Intent(context,MainActivity1.class));
                        context.finish();
                    }else {
                        iniNevAd();
                    }
                    TToast.show(context, message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    mttFullVideoAd = ad;
                    mIsLoaded = false;
                    mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                            TToast.show(context, "FullVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            TToast.show(context, "FullVideoAd bar click");
                        }

                        // Closing the video ad leaves the splash screen for MainActivity1.
                        @Override
                        public void onAdClose() {
                                context.startActivity(new Intent(context, MainActivity1.class));
                                context.finish();
                            TToast.show(context, "FullVideoAd close");
                        }

                        @Override
                        public void onVideoComplete() {
                            context.startActivity(new Intent(context, MainActivity1.class));
                            context.finish();
                            TToast.show(context, "FullVideoAd complete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            TToast.show(context, "FullVideoAd skipped");
                            context.startActivity(new Intent(context, MainActivity1.class));
                            context.finish();
                        }
                    });

                    mttFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        // Makes the first progress callback of a download act only once, until
                        // onIdle resets the flag.
                        boolean mHasShowDownloadActive = false;

                        @Override
                        public void onIdle() {
                            mHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            // On the first progress report, MainActivity1 is opened without
                            // finishing this screen, and a toast explains how to pause.
                            if (!mHasShowDownloadActive) {
                                context.startActivity(new Intent(context, MainActivity1.class));
                                mHasShowDownloadActive = true;
                                TToast.show(context, "下载中，点击下载区域暂停", Toast.LENGTH_LONG);
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            TToast.show(context, "下载暂停，点击下载区域继续", Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                            TToast.show(context, "下载失败，点击下载区域重新下载", Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                            TToast.show(context, "下载完成，点击下载区域重新下载", Toast.LENGTH_LONG);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("DML", "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
                            TToast.show(context, "安装完成，点击下载区域打开", Toast.LENGTH_LONG);
                        }
                    });
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // Shows the ad only once its video is cached, and tags the display with the
                    // GAME_GIFT_BONUS scene constant.
                    mIsLoaded = true;

                    // 在视频缓存成功的回调里展示视频广告
                    ttFullScreenVideoAd.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

                }

                // The no-argument cached callback does nothing; the overload above that takes the
                // ad is the one that shows it.
                @Override
                public void onFullScreenVideoCached() {}
            });
        }
    }



}
