/*
 * Hosts the game: the activity makes a UnityPlayer its whole content view, then has BannerActivity
 * lay its banner over it and start the banner timer.
 */
package com.rentato.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * 游戏主Activity，承载UnityPlayer并显示banner
 */
public class MainActivity extends Activity {

    /**
     * Also serves as the default tag for the one-argument showLog.
     */
    private static String TAG = "MainActivity";
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // The banner container goes on top of the player, so it must be built after setContentView.
        BannerActivity.initView(this);
        BannerActivity.timerBanner();
    }

    /**
     * Static, so any class can log at info level without holding an activity.
     */
    public static void showLog(String msg) {
        showLog(TAG, msg);
    }

    public static void showLog(String tag, String msg) {
        Log.i(tag, msg);
    }
}
