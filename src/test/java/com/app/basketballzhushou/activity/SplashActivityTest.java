/*
 * Robolectric tests that launch SplashActivity against StubServers and check its start-up flow:
 * network toasts, the consent dialog and its links, consent flags in SharedPreUtils, SplashModle
 * filled from the fetched config, and routing to MainActivity1 or an ad. Each test edits the
 * served config or IP table, starts the activity, then drains the main looper until something
 * visible happens. Preferences and the SplashModle object carry over between launches within one
 * test.
 */
package com.app.basketballzhushou.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.basketballzhushou.R;
import com.app.basketballzhushou.modle.SplashModle;
import com.app.basketballzhushou.utils.TimeControlUtils;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.utilslib.utils.SharedPreUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.StubServers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Kept so a test can drive later lifecycle steps, as the back-key test does.
     */
    private ActivityController<SplashActivity> controller;

    /**
     * StubServers.start runs only once per JVM. dir is pointed back at the shared data folder so
     * an earlier test's temporary folder is not served, and marketgood is cleared because the
     * static SplashModle keeps values across tests.
     */
    @Before
    public void setUp() throws Exception {
        StubServers.start();
        StubServers.dir = new File("stubs/data");
        SplashModle.getSplashModle().setMarketgood("");
    }

    /** Serves the stubs' config with these keys changed. */
    private void serve(String... keyValues) throws Exception {
        // Reads the base config JSON, overwrites the given pairs and writes the result to a
        // temporary folder; serve("opencity", "0") serves the base config with opencity set to 0.
        // Arguments must come in pairs, since an odd count reads past the array's end.
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/config.txt")), UTF_8));
        for (int i = 0; i < keyValues.length; i += 2) {
            config.put(keyValues[i], keyValues[i + 1]);
        }
        Files.write(new File(folder.getRoot(), "config.txt").toPath(), config.toString().getBytes(UTF_8));
        // Each serve also resets the IP table to a China, Beijing answer for the loopback caller,
        // so an ipTable call must come after serve.
        ipTable("127.0.0.1,China,Beijing,Beijing");
        StubServers.dir = folder.getRoot();
    }

    private void ipTable(String line) throws Exception {
        // Replaces the whole table with one address,country,regionName,city line; StubServers
        // answers 404 for a caller not listed.
        Files.write(new File(folder.getRoot(), "ip.csv").toPath(), line.getBytes(UTF_8));
    }

    private SplashActivity launch() {
        // setup runs create through visible, so any consent dialog or network toast already exists
        // when this returns.
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /** A start after consent, as 同意 stores it, run until the splash hands over, shows an ad or asks a permission. */
    private SplashActivity startWithConsent() throws Exception {
        // Storing yinsi and the current time lets the activity skip the consent dialog; for this
        // time, TimeControlUtils.getTimes(time, 0) is already true while getTimes(time, 1) stays
        // false for a day.
        SharedPreUtils.putBoolean("yinsi", true);
        SharedPreUtils.putLong("time", TimeControlUtils.getCurrentTime());
        SplashActivity activity = launch();
        waitFor(() -> activity.isFinishing() || ad(activity) != null || shadowOf(activity).getLastRequestedPermission() != null);
        return activity;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks the condition before each 50 ms sleep and drain, for at most 200 rounds or 10 s;
        // on timeout it returns quietly, so callers assert the state afterwards.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View ad(SplashActivity activity) {
        ViewGroup container = activity.findViewById(R.id.splash_container);
        // Null when the container is empty or its first child is another kind of view, so tests
        // treat non-null as an ad showing.
        return container.getChildCount() > 0 && container.getChildAt(0) instanceof NativeExpressADView ? container.getChildAt(0) : null;
    }

    private static void assertOpensMain(SplashActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a later call sees another start
        // or null; a splash that started nothing fails here with a NullPointerException.
        assertEquals(MainActivity1.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static TextView text(SplashActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * With no active network, a toast is expected and the consent dialog must never appear.
     */
    @Test
    public void startWithoutNetworkToastsAndAsksNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        launch();
        assertEquals("抱歉~没有网络！请在设置中打开网络~", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Robolectric's default active network is a connected mobile one, so NetworkStateUtil.isWifi
     * is false and the data warning is expected.
     */
    @Test
    public void startOnMobileDataWarns() {
        launch();
        assertEquals("您当前不是wifi网络,请谨慎使用流量,土豪随意~", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fresh preferences hold no yinsi, so the consent dialog is expected with its four texts.
     */
    @Test
    public void firstStartShowsConsentDialog() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("《隐私政策》", ((TextView) dialog.findViewById(R.id.yinsi)).getText().toString());
        assertEquals("《用户协议》", ((TextView) dialog.findViewById(R.id.yhxy)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.cancer)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.sure)).getText().toString());
    }

    /**
     * The idle is needed because the notice's button dismissal is posted to the main looper; the
     * consent dialog must stay up behind it.
     */
    @Test
    public void declineShowsNoticeAndContinueStays() {
        SplashActivity activity = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.cancer).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户须知", shadowOf(notice).getTitle().toString());
        assertEquals("退出应用", notice.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertTrue(consent.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * The three flags are checked right after the click, so the click must write them; the served
     * appidQ arrives only after the config fetch, hence the wait.
     */
    @Test
    public void agreeStoresConsentAndFetchesConfig() throws Exception {
        serve("appidQ", "agreed");
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        assertTrue(SharedPreUtils.getBoolean("yinsi") && SharedPreUtils.getBoolean("yinsi2") && SharedPreUtils.getBoolean("umeng"));
        assertTrue(TimeControlUtils.getCurrentTime() - SharedPreUtils.getLong("time") < 5);
        waitFor(() -> SplashModle.getSplashModle().getAppidQ().equals("agreed"));
        assertEquals("agreed", SplashModle.getSplashModle().getAppidQ());
    }

    /**
     * version is not overridden here, so its 1.0 comes from the base config file.
     */
    @Test
    public void laterStartSkipsDialogAndConfigFillsSplashModle() throws Exception {
        serve("nativedtkpQ", "later", "csjinteridkp", "later2", "opencity", "0");
        startWithConsent();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("later", SplashModle.getSplashModle().getNativedtkpQ());
        assertEquals("later2", SplashModle.getSplashModle().getCsjinteridkp());
        assertEquals("1.0", SplashModle.getSplashModle().getVersion());
    }

    /**
     * The base config leads to MainActivity1 with istime false; serving timectl 0, or a version of
     * 0.9, brings the ad instead.
     */
    @Test
    public void adRulesFollowVersionAndTimectl() throws Exception {
        serve("opencity", "0");
        assertOpensMain(startWithConsent());
        assertFalse(SplashActivity.istime);
        serve("opencity", "0", "timectl", "0");
        assertTrue(ad(startWithConsent()) != null);
        serve("opencity", "0", "version", "0.9");
        assertTrue(ad(startWithConsent()) != null);
    }

    /**
     * First no config.txt exists and the server answers 404, then a config with only an empty
     * openall is served; ttad is cleared between the starts so that each start must set it.
     */
    @Test
    public void configThatCannotBeFetchedOrReadGoesToAds() throws Exception {
        StubServers.dir = folder.getRoot();
        startWithConsent();
        assertTrue(SharedPreUtils.getBoolean("ttad"));
        SharedPreUtils.putBoolean("ttad", false);
        Files.write(new File(folder.getRoot(), "config.txt").toPath(), "{\"openall\": \"\"}".getBytes(UTF_8));
        startWithConsent();
        assertTrue(SharedPreUtils.getBoolean("ttad"));
    }

    /**
     * Beijing goes to main with isverson true, Shenzhen shows the ad, an address abroad goes to
     * main with isverson false, and an unlisted caller (404) goes to main with isverson true.
     */
    @Test
    public void ipLookupRoutes() throws Exception {
        serve("opencity", "beijing,shanghai");
        assertOpensMain(startWithConsent());
        assertTrue(SplashActivity.isverson);
        ipTable("127.0.0.1,China,Guangdong,Shenzhen");
        assertTrue(ad(startWithConsent()) != null);
        ipTable("127.0.0.1,United States,Virginia,Ashburn");
        assertOpensMain(startWithConsent());
        assertFalse(SplashActivity.isverson);
        ipTable("10.0.0.1,China,Guangdong,Shenzhen");
        assertOpensMain(startWithConsent());
        assertTrue(SplashActivity.isverson);
    }

    /**
     * Over two starts, each SDK tag must have logged exactly once, so the second start must not
     * initialise the SDKs again.
     */
    @Test
    public void sdksStartOnceAfterConsent() throws Exception {
        serve("opencity", "0", "version", "0.9");
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitFor(() -> SharedPreUtils.getBoolean("ttad"));
        startWithConsent();
        assertEquals(1, ShadowLog.getLogsForTag("GDTAdSdk").size());
        assertEquals(1, ShadowLog.getLogsForTag("UMConfigure").size());
        assertEquals(1, ShadowLog.getLogsForTag("TTAdSdk").size());
        assertTrue(ShadowLog.getLogsForTag("GDTAdSdk").get(0).msg.endsWith("1110000002"));
    }

    /**
     * With yinsi2 set, the start asks for READ_PHONE_STATE and clears yinsi2, so the request is
     * not repeated; a denied answer must still lead to the ad.
     */
    @Test
    public void phoneStatePermissionAskedOnceThenAd() throws Exception {
        serve("opencity", "0", "timectl", "0", "openall", "robolectric");
        SharedPreUtils.putBoolean("yinsi2", true);
        SplashActivity activity = startWithConsent();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(SharedPreUtils.getBoolean("yinsi2"));
        activity.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> ad(activity) != null);
        assertTrue(ad(activity) != null);
    }

    /**
     * After the ad is tapped, the countdown ends at a manual skip instead of closing, so only a
     * click on the skip view opens MainActivity1.
     */
    @Test
    public void gdtAdCountsDownAndSkipsAfterTap() throws Exception {
        serve("opencity", "0", "timectl", "0");
        SplashActivity activity = startWithConsent();
        ad(activity).performClick();
        assertEquals("下载确认", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        waitFor(() -> text(activity, R.id.skip_view).getText().toString().equals("4秒后跳过"));
        assertFalse(text(activity, R.id.skip_view).isEnabled());
        waitFor(() -> text(activity, R.id.skip_view).getText().toString().equals("手动点击跳过"));
        assertEquals(View.VISIBLE, text(activity, R.id.tv_run).getVisibility());
        assertFalse(activity.isFinishing());
        assertTrue(text(activity, R.id.skip_view).isEnabled());
        text(activity, R.id.skip_view).performClick();
        assertOpensMain(activity);
    }

    /**
     * An empty nativedtkpQ is expected to lead to the full-video ad before MainActivity1; with
     * csjinteridkp also empty, a code-id toast appears and the start still ends in main.
     */
    @Test
    public void noGdtAdFallsBackToPangleThenMain() throws Exception {
        serve("opencity", "0", "timectl", "0", "nativedtkpQ", "");
        assertOpensMain(startWithConsent());
        assertTrue(ShadowToast.showedToast("FullVideoAd complete"));
        serve("opencity", "0", "timectl", "0", "nativedtkpQ", "", "csjinteridkp", "");
        assertOpensMain(startWithConsent());
        assertEquals("code id is empty", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A marketgood of robolectric puts the full-video ad first; with its code id empty, the
     * com.qq.e ad shows instead.
     */
    @Test
    public void pangleAdForMarketgoodBrandFallsBackToGdt() throws Exception {
        serve("opencity", "0", "timectl", "0", "marketgood", "robolectric");
        assertOpensMain(startWithConsent());
        assertTrue(ShadowToast.showedToast("FullVideoAd complete"));
        serve("opencity", "0", "timectl", "0", "marketgood", "robolectric", "csjinteridkp", "");
        assertTrue(ad(startWithConsent()) != null);
    }

    /**
     * TTAdManagerHolder.init passes the empty csjappid as app id; the start must then reach main
     * without the full-video ad.
     */
    @Test
    public void failedPangleStartGoesToMain() throws Exception {
        serve("opencity", "0", "timectl", "0", "marketgood", "robolectric", "csjappid", "");
        assertOpensMain(startWithConsent());
        assertFalse(ShadowToast.showedToast("FullVideoAd show"));
    }

    /**
     * Each link's intent carries an address in the web extra; MyADWebActivity built from it loads
     * that address, and its WebView is the content frame's first child because it is set as the
     * content view.
     */
    @Test
    public void consentLinksOpenWebPages() {
        SplashActivity activity = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.yinsi).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        WebView web = (WebView) ((ViewGroup) Robolectric.buildActivity(MyADWebActivity.class, privacy).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://policy.example/privacy.txt", shadowOf(web).getLastLoadedUrl());
        ShadowDialog.getLatestDialog().findViewById(R.id.yhxy).performClick();
        assertEquals("https://policy.example/terms.txt", shadowOf(activity).getNextStartedActivity().getStringExtra("web"));
    }

    /**
     * With no tap on the ad, the countdown's end must finish the splash and start MainActivity1,
     * which stays open.
     */
    @Test
    public void countdownEndOpensMainActivity1() throws Exception {
        serve("opencity", "0", "timectl", "0");
        SplashActivity activity = startWithConsent();
        waitFor(activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity1.class.getName(), main.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(MainActivity1.class, main).setup().get().isFinishing());
    }

    /**
     * Destroying the splash must store FIRST1 and stop the countdown, which shows as time staying
     * unchanged over 1.5 s with the looper drained before and after.
     */
    @Test
    public void backKeyDoesNothingAndLeavingStoresFirst1AndStopsCountdown() throws Exception {
        serve("opencity", "0", "timectl", "0");
        SplashActivity activity = startWithConsent();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(SharedPreUtils.getBoolean("FIRST1"));
        shadowOf(Looper.getMainLooper()).idle();
        int time = activity.time;
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(time, activity.time);
    }
}
