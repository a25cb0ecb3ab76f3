package com.draritro.santalivewallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the app as a phone would, in looperMode INSTRUMENTATION_TEST: the main looper has its own
 * thread, where SafeLooper loops and the activities are built.
 */
final class Phone {

    static void onMain(Runnable task) {
        InstrumentationRegistry.getInstrumentation().runOnMainSync(task);
        InstrumentationRegistry.getInstrumentation().waitForIdleSync();
    }

    static <T> T onMain(Callable<T> task) {
        AtomicReference<T> result = new AtomicReference<>();
        onMain(() -> {
            try {
                result.set(task.call());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return result.get();
    }

    static MainActivity start() {
        return onMain(() -> Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Swipes the pager to a page and returns that page's fragment. */
    @SuppressWarnings("unchecked")
    static <T> T page(MainActivity activity, int position) {
        return onMain(() -> {
            ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
            pager.setCurrentItem(position, false);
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
        while (!onMain(condition)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static Intent nextStarted() {
        return app().getNextStartedActivity();
    }
}
