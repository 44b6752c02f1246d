/*
 * Hooks into the SDK's splash activity base: it supplies a callback that only logs the ad result
 * and its message, and names the activity class to open.
 */
package com.rentato.main;

import com.android.link.sdk.LinkSpActivity;
import com.android.link.sdk.ueAdCallback;
import com.android.link.sdk.ueAdResult;

public class AdsSplashActivity extends LinkSpActivity {

    @Override
    public ueAdCallback getueAdCallback() {
        return new ueAdCallback() {

            @Override
            public void result(ueAdResult ueAdResult, String s) {
                MainActivity.showLog("AdsActivity show ad == " + ueAdResult);
                MainActivity.showLog("AdsActivity show ad == " + s);
            }
        };
    }

    /**
     * This is a package-qualified class name, and it points at HealthActivity, not MainActivity.
     */
    @Override
    public String getMainActivityName() {
        //返回游戏的主Activity的名字，如com.product.MainActivity
        return "com.rentato.main.HealthActivity";//包名带类名，一般AdsActivity和Unity Activity在同一个包名文件夹，只需改成自己的类名
    }

}
