/*
 * Stand-in: the Google+ share builder of Play services, which no registry here serves, under the
 * obfuscated names that InviteFriendsFragment calls. a() builds an ACTION_SEND intent for the
 * Google+ app that carries the type, the text and the content URL.
 */
package com.google.android.gms.c.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class a_2 {

    private final Intent intent = new Intent(Intent.ACTION_SEND);

    public a_2(Activity activity) {
        intent.setPackage("com.google.android.apps.plus");
    }

    /** The content type. */
    public a_2 a(String type) {
        intent.setType(type);
        return this;
    }

    /** The text. */
    public a_2 a(CharSequence text) {
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return this;
    }

    /** The content URL. */
    public a_2 a(Uri contentUrl) {
        intent.putExtra("content_url", contentUrl.toString());
        return this;
    }

    public Intent a() {
        return intent;
    }
}
