/*
 * Runs every test action on the real main-looper thread and waits for it. onMain posts a task,
 * waits for it and then for the looper to go idle, and rethrows any failure on the test thread;
 * the Callable form returns a value through the same path. start builds activities this way and
 * records their controllers until closeAll tears them down. page switches the pager, await polls a
 * condition, and app and nextStarted read what was started.
 */
package com.draritro.santalivewallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the app as a phone would, in looperMode INSTRUMENTATION_TEST: the main looper has its own
 * thread, where SafeLooper loops and the activities are built.
 */
final class Phone {

    /**
     * Shared by all tests in the process. closeAll empties it after tearing the activities down,
     * so each test begins with none.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /**
     * Runs a task on the main thread and waits until the main looper is idle again. Robolectric's
     * runOnMainSync is not used: it dispatches the queue itself, beside SafeLooper's loop. A failure
     * in the task is thrown here rather than reaching CrashHandler.
     */
    static void onMain(Runnable task) {
        CountDownLatch done = new CountDownLatch(1);
        // The failure is carried back to the waiting test thread. Catching it here also keeps it
        // from reaching SafeLooper and CrashHandler.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                failure.set(t);
            }
            // Counted down after the catch, so the waiting thread is released whether or not the
            // task threw.
            done.countDown();
        });
        try {
            // A single ten-second deadline covers both the latch and the idle wait that follows.
            long end = System.currentTimeMillis() + 10_000;
            assertTrue("main thread timed out", done.await(10, TimeUnit.SECONDS));
            // Work that the task posted to the main queue must also run before the caller looks at
            // results, so the loop sleeps 1 ms between checks until the looper is idle.
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                assertTrue("main thread busy", System.currentTimeMillis() < end);
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            // The interruption is rethrown as an assertion error, so callers need no throws clause
            // for InterruptedException.
            throw new AssertionError(e);
        }
        if (failure.get() != null) throw new AssertionError(failure.get());
    }

    static <T> T onMain(Callable<T> task) {
        AtomicReference<T> result = new AtomicReference<>();
        onMain(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                // Checked exceptions from the Callable are wrapped, so the Runnable form records
                // them and rethrows them as failures.
                throw new AssertionError(e);
            }
        });
        // The value was set before the latch was released, so it is visible here once onMain
        // returns.
        return result.get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return onMain(() -> {
            // setup drives the new activity through create, start, resume and visible, all on the
            // main thread.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            STARTED.add(controller);
            return controller.get();
        });
    }

    static MainActivity start() {
        return start(MainActivity.class, null);
    }

    /**
     * Closes the started activities, as leaving the app does. Glide then drops their image loads,
     * whose answers would otherwise reach the main thread while Robolectric resets it for the next
     * test, and leave it a frame that is never due.
     */
    static void closeAll() {
        onMain(() -> {
            for (ActivityController<?> controller : STARTED) controller.pause().stop().destroy();
            STARTED.clear();
        });
    }

    /** Swipes the pager to a page and returns that page's fragment. */
    @SuppressWarnings("unchecked")
    static <T> T page(MainActivity activity, int position) {
        return onMain(() -> {
            ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
            // false turns off the smooth scroll, so the page becomes current at once.
            pager.setCurrentItem(position, false);
            // FragmentPagerAdapter tags each page fragment as android:switcher:<pager
            // id>:<position>; for example, page 3 is found under the pager id followed by :3.
            return (T) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        });
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Waits up to ten seconds for work on other threads, such as a download. */
    static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        // The condition is read on the main thread, where the state it looks at is changed.
        while (!onMain(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Polls every 20 ms until the ten-second deadline has passed.
            Thread.sleep(20);
        }
    }

    static Intent nextStarted() {
        // Each call removes and returns the oldest started intent not yet read, or null when none
        // is left.
        return app().getNextStartedActivity();
    }
}
