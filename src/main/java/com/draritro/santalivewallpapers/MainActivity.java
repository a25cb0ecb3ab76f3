/*
 * Builds the main screen as a ViewPager whose page count and titles both come from the page_titles
 * string array. The first three positions become WallpaperFragment grids, each told its list
 * through the "listtype" argument. Positions 3 and 4 become the app list and invite friends pages,
 * and every later position becomes the about page.
 */
package com.draritro.santalivewallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * A pager of the three wallpaper grids, the other apps, invite friends and about pages.
 */
public class MainActivity extends FragmentActivity {

    private static final String[] LIST_TYPES = {"matrix", "part", "circle"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final String[] titles = getResources().getStringArray(R.array.page_titles);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions 0 to 2 map in order to matrix, part and circle; for example, position
                // 1 gets a grid whose listtype argument is part.
                if (position < LIST_TYPES.length) {
                    Bundle arguments = new Bundle();
                    arguments.putString("listtype", LIST_TYPES[position]);
                    WallpaperFragment fragment = new WallpaperFragment();
                    fragment.setArguments(arguments);
                    return fragment;
                }
                if (position == 3) return new AppListFragment();
                if (position == 4) return new InviteFriendsFragment();
                // Every position from 5 upward gets the about page, so only the length of the
                // titles array limits how many pages exist.
                return new AboutAppFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }
}
