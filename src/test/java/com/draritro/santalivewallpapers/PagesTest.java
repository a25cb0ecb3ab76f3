/*
 * Drives the non-grid pages of the pager through Phone and checks the intents and toasts they
 * produce. Started intents are read back in click order with nextStarted. Each test first lets
 * intents be recorded without resolving them. It then calls checkActivities(true), after which
 * Robolectric resolves every started intent and throws ActivityNotFoundException when nothing
 * handles it. The pages must turn that exception into a toast or a chooser.
 */
package com.draritro.santalivewallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
public class PagesTest {

    @After
    public void tearDown() {
        Phone.closeAll();
    }

    /**
     * The expected links are built from the package name, so the store link must carry this
     * package as its id.
     */
    private static final String PACKAGE = "com.draritro.santalivewallpapers";
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=" + PACKAGE;
    /**
     * The full line that every generic invite must produce: the message with the store link filled
     * in.
     */
    private static final String INVITE_TEXT = "Try these Christmas GIF wallpapers: " + STORE_LINK;

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Phone.start();
    }

    /**
     * Clicks run on the main thread, where SafeLooper runs and views may be touched.
     */
    private static void click(View root, int id) {
        Phone.onMain(() -> root.findViewById(id).performClick());
    }

    /**
     * Unwraps a chooser intent. It checks the action and the title, then returns the intent
     * inside, so the caller can check the shared text.
     */
    private static Intent chosen(Intent chooser, String title) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void moreAppsListsTenAppsThatOpenTheStore() throws Exception {
        AppListFragment page = Phone.page(activity, 3);
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.viewAppListNew);
        assertEquals(10, list.getAdapter().getItemCount());

        View[] rows = new View[3];
        // Only the first three rows are read, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        for (int position = 0; position < 3; position++) {
            rows[position] = list.findViewHolderForAdapterPosition(position).itemView;
        }
        assertEquals("App Shortcut Maker", ((TextView) rows[0].findViewById(R.id.txtItemAppName)).getText());
        ImageView icon = (ImageView) rows[0].findViewById(R.id.imgItemAppIcon);
        // Icons load asynchronously, so the test waits until the first icon has its drawable.
        Phone.await(() -> icon.getDrawable() != null);
        int light = ((ColorDrawable) rows[0].getBackground()).getColor();
        int dark = ((ColorDrawable) rows[1].getBackground()).getColor();
        // Row backgrounds alternate between two colours: rows 0 and 2 share one colour and row 1
        // has the other.
        assertNotEquals(light, dark);
        assertEquals(light, ((ColorDrawable) rows[2].getBackground()).getColor());

        // Tapping a whole row and tapping a row's install button both open the store listing of
        // that row's package, as a market URI.
        Phone.onMain(() -> rows[0].performClick());
        assertEquals("market://details?id=com.example.appshortcutmaker", Phone.nextStarted().getDataString());
        click(rows[1], R.id.imgItemInstall);
        assertEquals("market://details?id=com.example.recentapps", Phone.nextStarted().getDataString());

        // From here on, intents must resolve. Robolectric has no store installed, so the same
        // button now shows the toast instead of crashing.
        Phone.app().checkActivities(true);
        click(rows[1], R.id.imgItemInstall);
        assertEquals("No app store is available on this device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inviteFriendsSharesThroughEachButton() throws Exception {
        View page = ((InviteFriendsFragment) Phone.page(activity, 4)).getView();

        // Each button starts exactly one intent, and the intents are read back in the order of the
        // clicks.
        click(page, R.id.invite_friends_facebookNew);
        Intent facebook = Phone.nextStarted();
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        // The store link is appended as the u parameter exactly as it is, with no encoding.
        assertEquals("https://www.facebook.com/sharer/sharer.php?u=" + STORE_LINK, facebook.getDataString());

        click(page, R.id.invite_friends_whatsappNew);
        Intent whatsApp = Phone.nextStarted();
        // This invite targets the contact picker component directly and carries the same invite
        // line.
        assertEquals("com.whatsapp.ContactPicker", whatsApp.getComponent().getClassName());
        assertEquals(INVITE_TEXT, whatsApp.getStringExtra(Intent.EXTRA_TEXT));

        click(page, R.id.invite_friends_GooglePlusNew);
        Intent googlePlus = Phone.nextStarted();
        assertEquals("com.google.android.apps.plus", googlePlus.getPackage());
        assertEquals("Try this app", googlePlus.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
        // This share goes to one app by its package name. It sends a short text, and the store
        // link travels in a separate content_url extra.
        assertEquals(STORE_LINK, googlePlus.getStringExtra("content_url"));

        click(page, R.id.invite_friends_otherNew);
        // The generic button wraps the invite line in a chooser titled Share via.
        assertEquals(INVITE_TEXT, chosen(Phone.nextStarted(), "Share via").getStringExtra(Intent.EXTRA_TEXT));

        // A phone with a chooser and without WhatsApp: the invite goes through the chooser.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // The chooser activity is registered with a default-category filter, so the chooser intent
        // resolves once checking is on.
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.addActivityIfNotPresent(chooser);
        packageManager.addIntentFilterForActivity(chooser, filter);
        Phone.app().checkActivities(true);
        // With checking on, the direct intent to the contact picker cannot resolve, so the invite
        // falls back to a chooser titled Invite friends via.
        click(page, R.id.invite_friends_whatsappNew);
        assertEquals(INVITE_TEXT, chosen(Phone.nextStarted(), "Invite friends via").getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pressedInviteButtonIsDimmedUntilReleased() {
        View page = ((InviteFriendsFragment) Phone.page(activity, 4)).getView();
        ImageButton other = (ImageButton) page.findViewById(R.id.invite_friends_otherNew);
        long now = SystemClock.uptimeMillis();
        // A press must give the button's drawable a colour filter, and the release must clear it;
        // both events are dispatched on the main thread.
        Phone.onMain(() -> other.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertNotNull(other.getDrawable().getColorFilter());
        Phone.onMain(() -> other.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0)));
        assertNull(other.getDrawable().getColorFilter());
    }

    @Test
    public void aboutShowsTheVersionAndOpensLinks() {
        View page = ((AboutAppFragment) Phone.page(activity, 5)).getView();
        // The version label shows the version name, here 1.0.
        assertEquals("Version: 1.0", ((TextView) page.findViewById(R.id.txtVersion)).getText().toString());

        // links and urls are parallel arrays: clicking links[i] must open urls[i].
        int[] links = {R.id.imgFB, R.id.imgTweeter, R.id.imgGPlus, R.id.txtYogeshDama};
        String[] urls = {"https://www.facebook.com/exampleapps", "https://twitter.com/example_dev",
                "https://plus.google.com/u/0/b/100000000000000000000/100000000000000000000/posts",
                "http://www.developer.example"};
        for (int i = 0; i < links.length; i++) {
            click(page, links[i]);
            assertEquals(urls[i], Phone.nextStarted().getDataString());
        }

        click(page, R.id.btnRateUs);
        assertEquals("market://details?id=" + PACKAGE, Phone.nextStarted().getDataString());
        click(page, R.id.btnShare);
        // Sharing from the about page sends the same invite line as the invite page's generic
        // button.
        assertEquals(INVITE_TEXT, chosen(Phone.nextStarted(), "Share via").getStringExtra(Intent.EXTRA_TEXT));

        // As on the more apps page, with resolution on and no store present, rating falls back to
        // the toast.
        Phone.app().checkActivities(true);
        click(page, R.id.btnRateUs);
        assertEquals("No app store is available on this device", ShadowToast.getTextOfLatestToast());
    }
}
