// Stand-in for the ad SDK's Provider (com.android.link.sdk), which is not served: the ad networks.
package com.android.link.sdk;

public enum Provider {
    csj
}
