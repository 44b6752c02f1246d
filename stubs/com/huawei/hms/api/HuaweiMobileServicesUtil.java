// Stand-in for Huawei Mobile Services' HuaweiMobileServicesUtil, which is not served: it only keeps
// the application it is given.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {

    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
