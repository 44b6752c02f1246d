// Stand-in for the ad SDK's ueAdResult (com.android.link.sdk), which is not served: how an ad ended.
package com.android.link.sdk;

public enum ueAdResult {
    SHOW, REWARD, ERROR
}
