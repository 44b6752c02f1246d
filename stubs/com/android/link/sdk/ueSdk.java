// Stand-in for the ad SDK's ueSdk (com.android.link.sdk), which is not served. It shows no real
// ads: a set-up provider answers with a plain placeholder, anything else with ERROR.
package com.android.link.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.EnumSet;
import java.util.Set;

public class ueSdk {

    private static final Set<Provider> ready = EnumSet.noneOf(Provider.class);
    private static Context app;

    public static void initApp(Context context) {
        app = context.getApplicationContext();
    }

    public static void initAd(Context context, String appId, boolean debug, Provider provider) {
        if (app != null) {
            ready.add(provider);
        }
    }

    public static boolean isLoopActive(Provider provider) {
        return ready.contains(provider);
    }

    public static long getBannerLoopTime(Provider provider) {
        return 30000;
    }

    public static void showBanner(final Activity activity, final ViewGroup container, ueAdCallback callback, Provider provider) {
        show(activity, container == null ? "no banner container" : null, callback, provider, ueAdResult.SHOW, new Runnable() {
            public void run() {
                container.removeAllViews();
                container.addView(placeholder(activity, "AD"));
            }
        });
    }

    public static void showInsert(Activity activity, ueAdCallback callback, Provider provider) {
        show(activity, null, callback, provider, ueAdResult.SHOW, null);
    }

    public static void showVideo(Activity activity, ueAdCallback callback, Provider provider) {
        show(activity, null, callback, provider, ueAdResult.SHOW, null);
    }

    public static void displayRewardVideo(Activity activity, ueAdCallback callback, Provider provider) {
        show(activity, null, callback, provider, ueAdResult.REWARD, null);
    }

    /** A solid block where an ad would be. */
    static TextView placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 120, 60));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(100);
        return view;
    }

    /** Answers on the UI thread: ERROR with a reason when the ad cannot be shown. */
    static void show(Activity activity, String error, final ueAdCallback callback, Provider provider,
                     ueAdResult shown, final Runnable display) {
        if (error == null && activity == null) {
            error = "no activity";
        }
        if (error == null && !isLoopActive(provider)) {
            error = provider + " is not set up";
        }
        final ueAdResult result = error == null ? shown : ueAdResult.ERROR;
        final String message = error == null ? provider + " ad shown" : error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (result != ueAdResult.ERROR && display != null) {
                    display.run();
                }
                callback.result(result, message);
            }
        });
    }
}
