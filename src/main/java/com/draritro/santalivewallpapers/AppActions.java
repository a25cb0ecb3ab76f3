/*
 * Builds the about page's two outward intents. Rating opens the store listing of this package by
 * its market URI. Sharing puts an invite text that contains the store link into a send intent and
 * wraps it in a chooser.
 */
package com.draritro.santalivewallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Rate and share actions of the about page.
 */
public class AppActions {

    public static void rateApp(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // When no activity handles the market scheme, startActivity throws; this toast is
            // shown in place of the crash, and PagesTest checks for it.
            Toast.makeText(activity, activity.getString(R.string.txt_MarketNA), Toast.LENGTH_LONG).show();
        }
    }

    public static void shareApp(Activity activity) {
        String link = activity.getString(R.string.txt_market_url) + activity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link fills the placeholder of the message resource, so the shared text ends in the
        // store link of this package.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_friends_share_other_message, link));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.txt_Sharevia)));
    }
}
