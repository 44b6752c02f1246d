/*
 * Routes game requests to the ad helper classes and sends rewards back to native code. purchase
 * maps two fixed strings to the video and interstitial helpers and ignores any other id.
 * show_reward_video starts a rewarded video, and its reward later reaches mHandler as message 0,
 * which calls native_hook.
 */
package com.rentato.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueSdk;
import com.rentato.main.InterstitialActivity;
import com.rentato.main.MainActivity;
import com.rentato.main.RewardActivity;
import com.rentato.main.VideoActivity;

public class GameManager {

    public static void purchase(String productId){
        if("show video".equals(productId)){
            VideoActivity.showVideo();
        } else if ("show interstitial".equals(productId)) {
            InterstitialActivity.showInterstitial();
        }
    }

    public static native void native_purchase_complete();

    public static native void native_purchase(String productId);
    public static native void native_hook();

    public static void show_reward_video(String is_next_level){
        MainActivity.showLog("show_reward_video");
        RewardActivity.showRewardVideo();
    }
    /**
     * Ignores its argument and returns the SDK's loop-active state. That state is queried twice,
     * once for the log and once for the return value.
     */
    public static boolean show_reward_video1(String is_next_level){
        MainActivity.showLog("isShowRewardButton0===+"+ ueSdk.isLoopActive(Provider.csj));
        return  ueSdk.isLoopActive(Provider.csj);
    }

    // 收到激励视频奖励消息(what == 0)后通知游戏
    public static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Log.i("showRewardVideo", "handleMessage==" + msg.what);

            // Message 1 is only logged, and any value other than 0 or 1 is ignored.
            if (msg.what == 1) {
                Log.i("showRewardVideo", "isShowRewardButton1==" + msg.what);
            } else if (msg.what == 0) {

                GameManager.native_hook();
            }
        }
    };
}
