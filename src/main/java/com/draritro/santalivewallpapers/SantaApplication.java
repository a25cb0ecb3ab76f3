/*
 * Runs once per process before any activity. A single CrashHandler instance serves lifecycle
 * tracking, the other threads and SafeLooper, so every crash report reaches the same handler and
 * the same record of activities.
 */
package com.draritro.santalivewallpapers;

import android.app.Application;

import com.draritro.santalivewallpapers.crash.CrashHandler;
import com.draritro.santalivewallpapers.crash.SafeLooper;

/**
 * Installs crash recovery before any activity is created: the CrashHandler tracks activities, is the
 * default handler for other threads, and gets what SafeLooper catches on the main thread.
 */
public class SantaApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler crashHandler = new CrashHandler();
        registerActivityLifecycleCallbacks(crashHandler.getLifecycleCallbacks());
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        SafeLooper.setUncaughtExceptionHandler(crashHandler);
        // Called last, after SafeLooper has been given its handler; StartTest and CrashTest check
        // on the main thread that SafeLooper is looping.
        SafeLooper.postLoop();
    }
}
