/*
 * Robolectric tests for the app's flow: application start, splash hand-off, the privacy consent
 * dialog and its policy link, the Unity host with its banner, and ad calls made through
 * GameManager. The stub ad SDK posts every answer to the main looper, so tests idle the looper
 * before checking results. Results are checked mostly through ShadowLog messages, and System.exit
 * is caught with a temporary SecurityManager.
 */
package com.rentato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueSdk;
import com.rentato.util.GameManager;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.wocccc.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Scans every message logged under the tag for a substring, which tells the tests which
     * callbacks ran.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs every task already queued on the main looper, which is where the stub SDK posts its ad
     * callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() drives the activity through create, start and resume and makes it visible, so all of
     * its onCreate work has run.
     */
    private static MainActivity game() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static HealthActivity firstLaunch() {
        return Robolectric.buildActivity(HealthActivity.class).setup().get();
    }

    /** Runs the action and returns the status it passed to System.exit, or -1. */
    private static int exitStatus(Runnable action) {
        // A one-element array, so the anonymous SecurityManager can write the status back. It
        // stays -1 when the action never calls exit.
        int[] status = {-1};
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything, so exit is the only thing blocked. checkExit throws
        // to keep System.exit from ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {}

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            action.run();
        } catch (SecurityException exited) {
            // the process ends here
        } finally {
            // Restored in finally, so later tests get the old manager even if the action throws
            // something else.
            System.setSecurityManager(old);
        }
        return status[0];
    }

    /**
     * MainApplication.context must be the very Application that Robolectric created. csj must also
     * be ready, and in the stub that needs initApp to have run before initAd.
     */
    @Test
    public void appStartSetsUpAdsContextAndUmeng() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertSame(RuntimeEnvironment.getApplication(), MainApplication.context);
        assertTrue(ueSdk.isLoopActive(Provider.csj));
        assertEquals("YOUR_UMENG_APP_KEY", UMConfigure.sAppkey);
        assertEquals("huawei", UMConfigure.sChannel);
    }

    /**
     * The stub answers SHOW after one idle. The test expects that result logged under the
     * MainActivity tag, then HealthActivity started by class name and the splash finishing.
     */
    @Test
    public void splashHandsResultOnThenOpensHealthActivityByName() {
        AdsSplashActivity splash = Robolectric.buildActivity(AdsSplashActivity.class).setup().get();
        idle();
        assertTrue(logged("MainActivity", "AdsActivity show ad == SHOW"));
        assertEquals(HealthActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentDialogAgreeIsStoredAndMainActivityFollows() {
        HealthActivity health = firstLaunch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("隐私政策", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        Spanned tip = (Spanned) ((TextView) dialog.findViewById(R.id.tv_yinsi)).getText();
        // 《隐私政策》 is six characters with its brackets, so the blue span must end at its index plus
        // 6. The clickable span must start at that same index.
        int at = tip.toString().indexOf("《隐私政策》");
        ForegroundColorSpan blue = tip.getSpans(0, tip.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, blue.getForegroundColor());
        assertEquals(at + 6, tip.getSpanEnd(blue));
        assertEquals(at, tip.getSpanStart(tip.getSpans(0, tip.length(), ClickableSpan.class)[0]));

        // Four seconds of looper time pass first so that a delayed start would show up. None may
        // happen until Agree is tapped.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull("waits for consent", shadowOf(health).getNextStartedActivity());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertFalse(dialog.isShowing());
        // Consent is kept as the boolean agree in the private preferences file pp.
        assertTrue(health.getSharedPreferences("pp", Context.MODE_PRIVATE).getBoolean("agree", false));
        assertEquals(MainActivity.class.getName(), shadowOf(health).getNextStartedActivity().getComponent().getClassName());
        assertTrue(health.isFinishing());

        // The second launch reads that flag. The latest dialog is still the same object, which
        // proves no new dialog was built.
        HealthActivity next = firstLaunch();
        assertSame("no dialog on the next launch", dialog, ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentCancelEndsProcessAndAsksAgainNextLaunch() {
        HealthActivity health = firstLaunch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancel must call System.exit(0) and leave agree false. The next launch must then build a
        // new dialog.
        assertEquals(0, exitStatus(() -> dialog.findViewById(R.id.tv_cancle).performClick()));
        assertFalse(health.getSharedPreferences("pp", Context.MODE_PRIVATE).getBoolean("agree", false));
        firstLaunch();
        assertTrue("asked again", ShadowAlertDialog.getLatestAlertDialog() != dialog);
    }

    @Test
    public void policyLinkOpensBundledPageInWebView() throws Exception {
        HealthActivity health = firstLaunch();
        TextView tip = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_yinsi);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);

        // The intent that the clickable span started is fed to a real WebViewActivity. The
        // expected title is the literal string title. The asset must exist, because
        // AssetManager.open throws when a file is missing.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(health).getNextStartedActivity()).setup().get();
        assertEquals("title", page.getTitle().toString());
        // The WebView is the only child of the content frame, since WebViewActivity sets it as the
        // whole content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(web).getLastLoadedUrl());
        page.getAssets().open("privacy_policy.html").close();
    }

    /**
     * The UnityPlayer constructor records its hosting activity. The banner container must already
     * be attached, and the timer must log the stub's fixed 30000 ms loop time.
     */
    @Test
    public void gameScreenHostsUnityAndStartsBannerTimer() {
        MainActivity main = game();
        assertSame(main, UnityPlayer.currentActivity);
        assertTrue(BannerActivity.mAdView.isAttachedToWindow());
        assertTrue(logged("BannerActivity", "timerBanner===30000"));
    }

    /**
     * In landscape the banner's width must equal the screen height, the shorter side. The banner
     * only holds its placeholder after idle, because the stub posts the view insertion.
     */
    @Test
    @Config(qualifiers = "land")
    public void bannerIsShownAcrossTheShorterScreenSide() {
        MainActivity main = game();
        BannerActivity.showBanner();
        idle();
        assertEquals(1, BannerActivity.mAdView.getChildCount());
        DisplayMetrics screen = main.getResources().getDisplayMetrics();
        assertTrue(screen.widthPixels > screen.heightPixels);
        assertEquals(screen.heightPixels, BannerActivity.mAdView.getLayoutParams().width);
    }

    /**
     * purchase routes by string, and "show interstitial" must reach the interstitial ad and log
     * its csj result.
     */
    @Test
    public void interstitialResultIsLogged() {
        game();
        GameManager.purchase("show interstitial");
        idle();
        assertTrue(logged("MainActivity", "InterstitialActivity==csj ad shown"));
    }

    /**
     * A null id and a bare "show" must trigger no ad, which is checked by the absence of any
     * "Activity==" log. "show video" must trigger one.
     */
    @Test
    public void videoShowsOnlyForItsExactId() {
        game();
        GameManager.purchase(null);
        GameManager.purchase("show");
        idle();
        assertFalse(logged("MainActivity", "Activity=="));
        GameManager.purchase("show video");
        idle();
        assertTrue(logged("MainActivity", "VideoActivity==csj ad shown"));
    }

    /**
     * show_reward_video1 must report the reward ad as ready. A REWARD answer must then reach
     * native_hook, which the test shadow turns into a log line.
     */
    @Test
    public void rewardVideoTellsTheGameAndButtonFollowsSdk() {
        game();
        assertTrue(GameManager.show_reward_video1("1"));
        GameManager.show_reward_video("1");
        idle();
        assertTrue(logged("GameManager", "native_hook"));
    }

    /**
     * A plain message 1 on GameManager's handler must not call native_hook.
     */
    @Test
    public void rewardErrorAndMessageOneDoNotReachTheGame() throws Exception {
        game();
        GameManager.mHandler.sendEmptyMessage(1);
        idle();
        assertFalse(logged("GameManager", "native_hook"));

        // Clearing the stub's private ready set makes every provider unready, so the SDK answers
        // ERROR. The user then gets a toast and the game gets nothing.
        Field ready = ueSdk.class.getDeclaredField("ready");
        ready.setAccessible(true);
        ((Set<?>) ready.get(null)).clear();
        assertFalse(GameManager.show_reward_video1("1"));
        GameManager.show_reward_video("1");
        idle();
        assertEquals("暂时无法加载广告，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(logged("GameManager", "native_hook"));
    }

    /**
     * ExitGame(1) only logs and leaves the activity running, so the status stays -1. ExitGame(4)
     * finishes the activity and exits with 0.
     */
    @Test
    public void exitGameEndsOnlyOnCodeFour() {
        MainActivity main = game();
        assertEquals(-1, exitStatus(() -> MainApplication.ExitGame(1)));
        assertFalse(main.isFinishing());
        assertTrue(logged("exit", "ExitGame==1"));
        assertEquals(0, exitStatus(() -> MainApplication.ExitGame(4)));
        assertTrue(main.isFinishing());
    }
}
