/*
 * Shows a rewarded video on the current Unity activity and reacts to its result. A REWARD result
 * posts message 0 to GameManager's handler, which then calls native code. An ERROR result shows a
 * short toast, and any other result is only logged.
 */
package com.rentato.main;

import android.util.Log;
import android.widget.Toast;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;
import com.android.link.sdk.ueSdk;
import com.rentato.util.GameManager;
import com.unity3d.player.UnityPlayer;

/**
 * reward video广告显示示例类
 */
public class RewardActivity {
    public static void showRewardVideo(){
        ueSdk.displayRewardVideo(UnityPlayer.currentActivity, new ueAdCallback() {
            @Override
            public void result(ueAdResult code, String s) {

                Log.i("showRewardVideo", "ueAdResult==" + code);
                Log.i("showRewardVideo", "s==" + s);

                if(ueAdResult.REWARD==code){
                    //发送消息给handler
                    Log.i("showRewardVideo", "equals==");
                    // The native notification then runs from the handler's looper, not directly
                    // inside this SDK callback.
                    GameManager.mHandler.sendEmptyMessage(0);
                } else if(ueAdResult.ERROR==code){
                    Toast.makeText(UnityPlayer.currentActivity, "暂时无法加载广告，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }
        }, Provider.csj);
    }

}
