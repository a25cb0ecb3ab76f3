/*
 * Relaunches the app from scratch after a crash. It asks the package manager for this package's
 * launch intent, starts it and closes the activity it was given.
 */
package com.draritro.santalivewallpapers.crash;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's launch activity in a new, cleared task and finishes the crashed activity.
 */
public final class AppRestarter {

    public static void restart(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair replaces the old back
        // stack with the fresh launch activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
