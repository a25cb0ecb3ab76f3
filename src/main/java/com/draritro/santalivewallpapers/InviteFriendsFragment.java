/*
 * Offers four ways to invite friends to this app. onCreateView registers this fragment as the
 * click listener on the Facebook, WhatsApp, Google Plus and generic share buttons, and onClick
 * maps each id to a shareVia method. Each method builds its link from the market URL string plus
 * the package name and starts an activity, so the fragment must be attached. Three buttons also
 * get touchListener for pressed feedback; the Google Plus button gets none.
 */
package com.draritro.santalivewallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.plus.PlusShare;

/**
 * We can share apps with various social media such as Google Plus, Facebook, Whatsapp and other application as well.
 */
public class InviteFriendsFragment extends Fragment implements View.OnClickListener {

    /**
     * Host activity, stored in onCreateView and used for the package name and the Plus builder.
     */
    Activity activity;

    /**
     * v is cast to ImageButton, so this listener must only be attached to image buttons.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                // DST_IN keeps the icon's pixels scaled by the filter's alpha, so 150 of 255
                // leaves it at about 59% opacity while pressed; the RGB part has no effect in this
                // mode.
                case MotionEvent.ACTION_DOWN:
                    // change to clicked state
                    ((ImageButton) v).getDrawable().setColorFilter(
                            Color.argb(150, 155, 155, 155),
                            PorterDuff.Mode.DST_IN);
                    break;
                // Cancel shares the up branch so a press dragged off the button is restored too;
                // invalidate redraws without the filter.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // set to normal state
                    ((ImageButton) v).getDrawable().clearColorFilter();
                    ((ImageButton) v).invalidate();
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener still gets the
            // tap.
            return false;
        }
    };

    // Creates the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_invite_friends, container, false);
        activity = getActivity();

        ImageButton facebook = (ImageButton) rootView
                .findViewById(R.id.invite_friends_facebookNew);
        facebook.setOnTouchListener(touchListener);
        facebook.setOnClickListener(this);

        ImageButton whatsApp = (ImageButton) rootView
                .findViewById(R.id.invite_friends_whatsappNew);
        whatsApp.setOnTouchListener(touchListener);
        whatsApp.setOnClickListener(this);

        ImageButton other = (ImageButton) rootView
                .findViewById(R.id.invite_friends_otherNew);
        other.setOnTouchListener(touchListener);
        other.setOnClickListener(this);

        ((ImageButton) rootView.findViewById(R.id.invite_friends_GooglePlusNew))
                .setOnClickListener(this);

        return rootView;
    }

    /**
     * Targets the WhatsApp contact picker by component name; if starting it throws, for example
     * when that app is not installed, the same text goes to a system chooser instead.
     */
    public void shareViaWhatsApp(View v) {
        String link = getResources().getString(R.string.txt_market_url) + activity.getPackageName();
        // The message resource is a format pattern that takes the store link as its argument.
        String txt = String.format(getResources().getString(R.string.invite_friends_share_other_message), link);

        try {
            Intent intentWhatsApp = new Intent(Intent.ACTION_SEND);
            intentWhatsApp.setType("text/plain");
            intentWhatsApp.putExtra(Intent.EXTRA_TEXT, txt);
            intentWhatsApp.setClassName("com.whatsapp",
                    "com.whatsapp.ContactPicker");
            startActivity(intentWhatsApp);
        } catch (Exception e) {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, txt);
            String title = getResources().getString(R.string.invite_friends_share_chooser);
            Intent chooser = Intent.createChooser(intent, title);
            startActivity(chooser);

        }
    }


    /**
     * Uses the fragment's own startActivity, so unlike the static openUrl in AboutAppFragment it
     * needs no activity argument.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }


    public void shareViaChooser(View v) {
        String link = getResources().getString(R.string.txt_market_url)
                + activity.getPackageName();
        String txt = String.format(
                getResources().getString(R.string.invite_friends_share_other_message), link);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, txt);

        String title = getString(R.string.txt_Sharevia);
        Intent chooser = Intent.createChooser(intent, title);
        startActivity(chooser);
    }

    public void shareViaFacebook(View v) {
        // Opens the Facebook URL string with this app's package name appended.
        openUrl(getString(R.string.txt_url_facebook) + activity.getPackageName());
    }

    public void shareViaGooglePlus(View v) {
        // PlusShare.Builder turns the invite text and store link into an intent for the Google
        // Plus share screen, started with request code 0.
        Intent shareIntent = new PlusShare.Builder(activity)
                .setType("text/plain")
                .setText(getString(R.string.txt_TryApp))
                .setContentUrl(Uri.parse(getString(R.string.txt_market_url) + activity.getPackageName()))
                .getIntent();
        startActivityForResult(shareIntent, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_friends_facebookNew:
                shareViaFacebook(v);
                break;
            case R.id.invite_friends_GooglePlusNew:
                shareViaGooglePlus(v);
                break;
            case R.id.invite_friends_whatsappNew:
                shareViaWhatsApp(v);
                break;
            case R.id.invite_friends_otherNew:
                shareViaChooser(v);
                break;
        }

    }
}
