/*
 * Stand-in: the Google+ share builder of Play services, which no registry here serves, with the
 * members that InviteFriendsFragment calls. getIntent() builds an ACTION_SEND intent for the
 * Google+ app that carries the type, the text and the content URL.
 */
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class PlusShare {

    public static class Builder {

        private final Intent intent = new Intent(Intent.ACTION_SEND);

        public Builder(Activity activity) {
            intent.setPackage("com.google.android.apps.plus");
        }

        public Builder setType(String type) {
            intent.setType(type);
            return this;
        }

        public Builder setText(CharSequence text) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            intent.putExtra("content_url", contentUrl.toString());
            return this;
        }

        public Intent getIntent() {
            return intent;
        }
    }
}
