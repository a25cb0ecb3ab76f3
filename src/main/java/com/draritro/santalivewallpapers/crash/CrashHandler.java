package com.draritro.santalivewallpapers.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

/**
 * Shows an uncaught exception on the UI thread of the most recently created activity, until it is
 * destroyed. It goes to the CrashCallback if one is set, otherwise to a dialog.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

  private Activity activity;
  private CrashCallback callback;
  /**
   * onActivityCreated keeps the activity and onActivityDestroyed lets it go. These callbacks must be
   * registered with the Application before a crash, or activity is still null when uncaughtException
   * runs.
   */
  private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      CrashHandler.this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      if (CrashHandler.this.activity == activity) {
        CrashHandler.this.activity = null;
      }
    }
  };

  public Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
    return lifecycleCallbacks;
  }

  public void setCallback(CrashCallback callback) {
    this.callback = callback;
  }

  @Override
  public void uncaughtException(final Thread thread, final Throwable throwable) {
    // The callback or dialog runs later on the UI thread of a live activity; with none, the crash
    // is only logged. The log line below is written right away.
    if (activity != null) {
      activity.runOnUiThread(new Runnable() {

        @Override
        public void run() {
          if (callback != null) {
            callback.onCrash(throwable, activity);
          } else {
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setTitle("Crash");
            dialog.setMessage(throwable.getMessage());
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Recover", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Recovery dismisses the dialog first, then restarts through AppRestarter.
                AppRestarter.restart(activity);
              }
            });
            dialog.show();
          }
        }
      });
    }
    Log.e("FireCrasher.err", thread.getName(), throwable);
  }

}
