/*
 * Asks the SDK to show a video ad on the current Unity activity for Provider.csj. The callback
 * logs only the message string and ignores the result code.
 */
package com.rentato.main;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.unity3d.player.UnityPlayer;

/**
 * 视频显示示例类
 */
public class VideoActivity {
    public static void showVideo(){
        ueSdk.showVideo(UnityPlayer.currentActivity, new ueAdCallback() {

            @Override
            public void result(ueAdResult code, String s) {
                MainActivity.showLog("VideoActivity=="+s);
            }
        }, Provider.csj);
    }

}
