/*
 * Runs at process start to set up the ad SDK, Huawei Mobile Services and Umeng analytics, and
 * offers a static exit hook. initApp must come before initAd. The static context is assigned
 * before initUmeng because initUmeng passes it to UMConfigure.
 */
package com.rentato.main;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.link.sdk.Provider;
import com.android.link.sdk.ueSdk;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

/**
 * Application示例,请确认你的项目是否需要继承该类
 */
public class MainApplication extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        ueSdk.initApp(this);//必须先调用initApp接口
        ueSdk.initAd(this,"YOUR_CSJ_APP_ID", false, Provider.csj);//具体看需求

        context = getApplicationContext();
        HuaweiMobileServicesUtil.setApplication(this);
        initUmeng();
    }

    /**
     * Only command 4 has an effect: it finishes the current Unity activity and then ends the
     * process. Any other value is just logged.
     */
    public static void ExitGame(int command){
        Log.i("exit", "ExitGame=="+command);
        //收到退出指令时结束应用
        if(command == 4){
            UnityPlayer.currentActivity.finish();
            System.exit(0);
        }
    }

    private void initUmeng() {
        // 初始化SDK
        String appkey = "YOUR_UMENG_APP_KEY";
        String channel = "huawei";
        String appSecret = null;
        int deviceType = UMConfigure.DEVICE_TYPE_PHONE;
        UMConfigure.init(context, appkey, channel, deviceType, appSecret);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
