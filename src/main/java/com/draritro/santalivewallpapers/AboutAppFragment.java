/*
 * Builds the about screen and answers taps on it. onCreateView inflates the layout, registers this
 * fragment as the click listener on the rate and share buttons, the developer link and three
 * social icons, and writes the installed version name into the version label. onClick picks an
 * action by the tapped view's id: the four links go through openUrl to a viewing app, and share
 * and rate go to AppActions with the hosting activity.
 */
package com.draritro.santalivewallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Fragment for about us screen. In this page user can get information of the developer. Also, In this page, user rate app and share app.
 */

public class AboutAppFragment extends Fragment implements View.OnClickListener {

    //ITEM VIEW
    Button rateButton, shareButton;
    TextView developerLink;
    ImageView facebookIcon, twitterIcon, googlePlusIcon;

    /**
     * Profile addresses for the three social icons, passed unchanged to openUrl.
     */
    String googlePlusUrl = "https://plus.google.com/u/0/b/100000000000000000000/100000000000000000000/posts";
    String twitterUrl = "https://twitter.com/example_dev";
    String facebookUrl = "https://www.facebook.com/exampleapps";

    /**
     * Open URL with internet browser
     *
     * @param url      Url
     * @param activity Activity
     */
    public static void openUrl(String url, Activity activity) {
        // Sends the parsed address as an ACTION_VIEW intent, so the installed app that handles its
        // scheme (usually a browser for http) opens it; the activity supplies the context a static
        // method lacks.
        Uri uri = Uri.parse(url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    // Creates the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.aboutapp_layout, container, false);

        // Each lookup below casts to a widget type, so the layout must hold a view of that type
        // under each id.
        rateButton = (Button) rootView.findViewById(R.id.btnRateUs);
        rateButton.setOnClickListener(this);

        // Share App
        shareButton = (Button) rootView.findViewById(R.id.btnShare);
        shareButton.setOnClickListener(this);

        // Developer Link
        developerLink = (TextView) rootView.findViewById(R.id.txtYogeshDama);
        developerLink.setOnClickListener(this);

        // FacebookIcon
        facebookIcon = (ImageView) rootView.findViewById(R.id.imgFB);
        facebookIcon.setOnClickListener(this);

        // TweeterIcon
        twitterIcon = (ImageView) rootView.findViewById(R.id.imgTweeter);
        twitterIcon.setOnClickListener(this);

        // Google PlusIcon
        googlePlusIcon = (ImageView) rootView.findViewById(R.id.imgGPlus);
        googlePlusIcon.setOnClickListener(this);

        TextView txtView = (TextView) rootView.findViewById(R.id.txtVersion);
        try {
            // Flag 0 asks only for basic package info, which already holds versionName.
            String pkgName = getActivity().getApplicationContext().getPackageName();
            txtView.setText("Version: "
                    + getActivity().getApplicationContext().getPackageManager()
                    .getPackageInfo(pkgName, 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Used when the package manager cannot find this app's own package.
            txtView.setText("Version: ?");
        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Ids not listed are ignored.
        switch (v.getId()) {
            case R.id.imgFB:
                openUrl(facebookUrl, getActivity());
                break;
            case R.id.imgTweeter:
                openUrl(twitterUrl, getActivity());
                break;
            case R.id.imgGPlus:
                openUrl(googlePlusUrl, getActivity());
                break;
            case R.id.txtYogeshDama:
                openUrl("http://www.developer.example", getActivity());
                break;
            case R.id.btnShare:
                AppActions.shareApp(getActivity());
                break;
            case R.id.btnRateUs:
                AppActions.rateApp(getActivity());
                break;
        }

    }
}
