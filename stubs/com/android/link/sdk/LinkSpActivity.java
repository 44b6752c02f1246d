// Stand-in for the ad SDK's LinkSpActivity (com.android.link.sdk), which is not served: the splash
// ad screen. It shows a placeholder splash, hands the result on, then opens the game's activity.
package com.android.link.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class LinkSpActivity extends Activity {

    public abstract ueAdCallback getueAdCallback();

    public abstract String getMainActivityName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ueSdk.placeholder(this, "SPLASH AD"));
        final ueAdCallback callback = getueAdCallback();
        ueSdk.show(this, null, new ueAdCallback() {
            public void result(ueAdResult result, String s) {
                callback.result(result, s);
                startActivity(new Intent().setClassName(LinkSpActivity.this, getMainActivityName()));
                finish();
            }
        }, Provider.csj, ueAdResult.SHOW, null);
    }
}
