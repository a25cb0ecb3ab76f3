/*
 * Hook given an uncaught throwable and the activity to show it on.
 */
package com.draritro.santalivewallpapers.crash;

import android.app.Activity;

public abstract class CrashCallback {
  public abstract void onCrash(Throwable throwable, Activity activity);
}
