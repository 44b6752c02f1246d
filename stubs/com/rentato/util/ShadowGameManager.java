// Stand-in for the game's native library behind GameManager's native methods, which is not part of
// this source: under Robolectric (robolectric.properties) native_hook only logs that the game was
// told of the reward.
package com.rentato.util;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GameManager.class)
public class ShadowGameManager {

    @Implementation
    protected static void native_hook() {
        Log.i("GameManager", "native_hook: game told of the reward");
    }
}
