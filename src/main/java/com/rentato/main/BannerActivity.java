/*
 * Shows SDK banner ads in a container built on an activity, and refreshes them on a timer.
 * initView must run first, usually from onCreate, because it creates the static mAdView that
 * showBanner passes to the SDK. Until then mAdView is still null. timerBanner then calls
 * showBanner again and again on a Timer thread. It uses the SDK's banner loop time as both the
 * first delay and the period.
 */
package com.rentato.main;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.unity3d.player.UnityPlayer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Banner显示示例类
 */

public class BannerActivity {

    private static String TAG = "BannerActivity";
    /**
     * Set only by initView and read by every showBanner call. Because it is static, all callers
     * share it.
     */
    public static LinearLayout mAdView;

    /**
     * 定时显示sdk的Banner
     */
    public static void timerBanner() {

        MainActivity.showLog(TAG, "timerBanner===" + ueSdk.getBannerLoopTime(Provider.csj));
        // The Timer runs showBanner on its own background thread, not the UI thread. The loop time
        // is fetched again for the delay and the period.
        new Timer().schedule(new TimerTask() {
            public void run() {
                showBanner();
            }
        }, ueSdk.getBannerLoopTime(Provider.csj), ueSdk.getBannerLoopTime(Provider.csj));

    }
    //调用sdk的banner展示接口
    public static void showBanner() {
        //需要显示到的容器,调用时候只要预先调用initview创建好就可以在需要的时候直接调用sdk的banner接口
        ueSdk.showBanner(UnityPlayer.currentActivity, mAdView, new ueAdCallback() {
            @Override
            public void result(ueAdResult code, String s) {
            }
        }, Provider.csj);
    }
    /**
     * 提前创建AdContainer,用于banner的一些试图效果，使用时候在oncreate中调用即可
     */
    public static void initView(Activity activity) {
        // Fallback width in pixels, used only when no WindowManager is available.
        int width = 720;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();

        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Takes the shorter screen side so the banner fits in either orientation. For example,
            // 1080x2340 and 2340x1080 both give 1080.
            width = displayMetrics.widthPixels > displayMetrics.heightPixels ? displayMetrics.heightPixels : displayMetrics.widthPixels;
        }

        LinearLayout mContaintView = new LinearLayout(activity);
        // The outer container spans the full width at the top of the content and centers the ad
        // view inside it.
        FrameLayout.LayoutParams containerLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mContaintView.setGravity(Gravity.CENTER);
        containerLayout.gravity = Gravity.TOP;
        activity.addContentView(mContaintView, containerLayout);

        mAdView = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        mContaintView.addView(mAdView, layoutParams);

    }
}
