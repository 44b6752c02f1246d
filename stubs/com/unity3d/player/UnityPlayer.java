// Stand-in for Unity's UnityPlayer, which is not served: an empty player view that, as the engine
// does, makes the activity that hosts it the current one. No game runs in it.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }
}
