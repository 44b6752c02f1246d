// Stand-in for the ad SDK's ueAdCallback (com.android.link.sdk), which is not served.
package com.android.link.sdk;

public interface ueAdCallback {
    void result(ueAdResult ueAdResult, String s);
}
