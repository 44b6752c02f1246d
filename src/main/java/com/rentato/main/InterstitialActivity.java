/*
 * Asks the SDK to show an interstitial ad on the current Unity activity for Provider.csj. The
 * callback only logs the message string, and the result code is never acted on.
 */
package com.rentato.main;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.unity3d.player.UnityPlayer;

/**
 * Interstitial插屏广告显示示例类
 */
public class InterstitialActivity {
    public static void showInterstitial(){
        ueSdk.showInsert(UnityPlayer.currentActivity, new ueAdCallback() {

            @Override
            public void result(ueAdResult code, String s) {
                MainActivity.showLog("InterstitialActivity=="+s);
            }
        }, Provider.csj);
    }

}
