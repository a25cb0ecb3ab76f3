/*
 * Checks what a plain start produces. There must be six pager pages in the order MainActivity
 * builds them, and the three grids must carry the matrix, part and circle list types. Crash
 * recovery must be installed: CrashHandler is the default handler and SafeLooper is looping on the
 * main thread.
 */
package com.draritro.santalivewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.draritro.santalivewallpapers.crash.CrashHandler;
import com.draritro.santalivewallpapers.crash.SafeLooper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class StartTest {

    @After
    public void tearDown() {
        Phone.closeAll();
    }

    @Test
    public void startShowsSixPagesWithCrashRecoveryInstalled() {
        MainActivity activity = Phone.start();

        String[] listTypes = {"matrix", "part", "circle"};
        for (int position = 0; position < 3; position++) {
            // Each page is made current first, because the pager creates fragments only for pages
            // near the current one.
            WallpaperFragment grid = Phone.page(activity, position);
            assertEquals(listTypes[position], grid.listType);
        }
        Class<?>[] others = {AppListFragment.class, InviteFriendsFragment.class, AboutAppFragment.class};
        for (int position = 3; position < 6; position++) {
            Fragment page = Phone.page(activity, position);
            assertEquals(others[position - 3], page.getClass());
        }

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // isLooping is read on the main thread, which is where SafeLooper runs.
        assertTrue(Phone.onMain(SafeLooper::isLooping));
    }
}
