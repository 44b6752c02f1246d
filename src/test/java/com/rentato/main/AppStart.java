/*
 * Walks the app's start-up chain under Robolectric and prints each step. It resolves the launcher
 * intent, builds that activity, and taps Agree on any new alert dialog. It then lets four seconds
 * of main-looper time pass and follows whatever activity was started next.
 */
package com.rentato.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.wocccc.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does: the manifest's application, then its launcher activity, and each
 * screen it hands over to. Run only by the README's start command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        AlertDialog shown = null;
        // At most three screens are followed. The walk stops early once a screen starts nothing,
        // because getNextStartedActivity then returns null.
        for (int screen = 0; screen < 3 && intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // shown holds the last dialog handled, so a dialog left over from an earlier screen is
            // not tapped again. While no dialog has appeared, both values are null and the check
            // stops before isShowing.
            if (dialog != shown && dialog.isShowing()) {
                shown = dialog;
                for (int id : new int[] {R.id.tv_title, R.id.tv_yinsi, R.id.tv_cancle, R.id.tv_agree}) {
                    System.out.println("  dialog: " + ((TextView) dialog.findViewById(id)).getText());
                }
                System.out.println("  tap: 同意");
                dialog.findViewById(R.id.tv_agree).performClick();
            }
            // Moves the main looper clock four seconds ahead, so tasks posted with delays up to
            // that run before the next started activity is read.
            ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
