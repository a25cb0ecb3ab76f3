/*
 * Checks crash recovery from end to end in Robolectric, with the main looper on its own thread. An
 * exception on the main thread must leave SafeLooper looping and show a Crash dialog, and its
 * positive button must restart the app. A CrashCallback must receive crashes from both the main
 * thread and a worker thread, and no dialog may show. An exception thrown before any activity
 * exists is only logged under FireCrasher.err.
 */
package com.draritro.santalivewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.draritro.santalivewallpapers.crash.CrashCallback;
import com.draritro.santalivewallpapers.crash.CrashHandler;
import com.draritro.santalivewallpapers.crash.SafeLooper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class CrashTest {

    @After
    public void tearDown() {
        Phone.closeAll();
    }

    /** Throws on the main thread, then waits for a message posted after it. */
    private static void crashOnMain(String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException(message);
        });
        // The main queue runs in order, so this empty task runs only after the throwing one;
        // returning therefore means the crash has already been handled.
        Phone.onMain(() -> { });
    }

    @Test
    public void mainThreadCrashShowsTheDialogAndRecoverRestartsTheApp() throws Exception {
        MainActivity activity = Phone.start();
        crashOnMain("boom");
        // SafeLooper must still be looping after the exception, so the main thread keeps serving
        // later tasks.
        assertTrue(Phone.onMain(SafeLooper::isLooping));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Crash", shadowOf(dialog).getTitle().toString());
        // The dialog body is the exception's message, here boom.
        assertEquals("boom", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // Dialog views are touched only on the main thread, so the click is run there through
        // Phone.
        Phone.onMain(() -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick());
        assertFalse(dialog.isShowing());
        Intent restart = Phone.nextStarted();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Only the two restart flags are masked out, because the launch intent may carry other
        // flags as well.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callbackGetsCrashesFromEveryThreadInsteadOfTheDialog() throws Exception {
        MainActivity activity = Phone.start();
        // The default handler is the CrashHandler that SantaApplication installed; once a callback
        // is set, crashes go to the callback instead of the dialog.
        List<String> messages = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        ((CrashHandler) Thread.getDefaultUncaughtExceptionHandler()).setCallback(new CrashCallback() {
            @Override
            public void onCrash(Throwable throwable, Activity crashed) {
                messages.add(throwable.getMessage());
                activities.add(crashed);
            }
        });

        crashOnMain("main");
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker");
        });
        worker.start();
        worker.join();
        // The worker's crash is reported on its own thread, so the test polls until both messages
        // have arrived.
        Phone.await(() -> messages.size() == 2);

        // The order is fixed: crashOnMain returns only after the main crash was handled, and the
        // worker starts after that.
        assertEquals(List.of("main", "worker"), messages);
        // Both reports name the started MainActivity, even the one from the worker thread.
        assertEquals(List.of(activity, activity), activities);
        // No dialog of any kind appears while a callback is set.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void crashBeforeAnyActivityIsLogged() throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("early");
        });
        worker.start();
        worker.join();

        // This test starts no activity, so the handler can only log. Exactly one entry under this
        // tag must carry the thrown exception.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FireCrasher.err");
        assertEquals(1, logged.size());
        assertEquals("early", logged.get(0).throwable.getMessage());
    }
}
