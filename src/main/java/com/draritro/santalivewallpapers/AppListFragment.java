/*
 * Lists the default promoted apps: onCreateView passes AppInfo.getDefaultApps() and the host
 * activity to an AppAdapter and attaches it to the RecyclerView from the inflated layout. The
 * activity and default preferences fields are filled only during view creation.
 */
package com.draritro.santalivewallpapers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draritro.santalivewallpapers.promo.AppAdapter;
import com.draritro.santalivewallpapers.promo.AppInfo;

/**
 * Shows the apps from AppInfo.getDefaultApps() in a one-column grid.
 */
public class AppListFragment extends Fragment {

    Activity activity;
    SharedPreferences preferences;
    private RecyclerView appList;

    // Creates the fragment's view
    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.list_ads_activity, container, false);

        activity = getActivity();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        appList = (RecyclerView) rootView.findViewById(R.id.viewAppListNew);

        AppAdapter appAdapter = new AppAdapter(AppInfo.getDefaultApps(), activity);

        // The RecyclerView's size comes from the layout, not its items, so adapter changes skip
        // re-measuring.
        appList.setHasFixedSize(true);
        // A span count of 1 gives one app per row.
        appList.setLayoutManager(new GridLayoutManager(activity, 1));
        appList.setAdapter(appAdapter);

        return rootView;
    }

}
