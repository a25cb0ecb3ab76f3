/*
 * Holds the display and store data for one promoted app and supplies a built-in list of them.
 * getDefaultApps creates ten entries, each filled through setters with a package name, title,
 * description, an identical summary, an icon address and a sort order running from 1 to 10 in
 * insertion order. AppAdapter reads the package name to build its store link, the title and
 * description for row text and the image address for its icon load. Every call returns a new list
 * of new objects, so one caller changing the result does not affect what later calls get.
 */
package com.draritro.santalivewallpapers.promo;

import java.util.ArrayList;
import java.util.List;

public class AppInfo {

    /**
     * Used by AppAdapter to build the store page link when a row is tapped; nothing here checks
     * that it is non-empty.
     */
    private String packageName;
    /**
     * Title and description are shown as plain row text by AppAdapter.
     */
    private String title;
    private String description;
    private String imageUrl;
    private String summary;
    /**
     * Matches each entry's position in the default list, which is built in ascending sortOrder.
     */
    private int sortOrder;

    public static List<AppInfo> getDefaultApps() {
        List<AppInfo> packages = new ArrayList<>();

        // One local variable is reused, but each entry starts with a fresh AppInfo; setting fields
        // without a new instance would overwrite the object already added and leave the list
        // holding the same entry several times.
        AppInfo info = new AppInfo();
        info.setPackageName("com.example.appshortcutmaker");
        info.setDescription("Create Shortcuts for any apps, activities, Custom Icons and more.");
        info.setSortOrder(1);
        info.setSummary("Create Shortcuts for any apps, activities, Custom Icons and more.");
        info.setTitle("App Shortcut Maker");
        info.setImageUrl("http://i.imgur.com/W7Bh6Tg.png");
        packages.add(info);

        info = new AppInfo();
        info.setPackageName("com.example.recentapps");
        info.setDescription("Quickly access recent apps from notification with lot more options");
        info.setSortOrder(2);
        info.setSummary("Quickly access recent apps from notification with lot more options");
        info.setTitle("DIESEL : Most used apps");
        info.setImageUrl("http://i.imgur.com/SzuT1MA.png");
        packages.add(info);

        info = new AppInfo();
        info.setPackageName("com.example.notificationreminders");
        info.setDescription("Quick Notes on the go in just 3 seconds !!");
        info.setSortOrder(3);
        info.setSummary("Quick Notes on the go in just 3 seconds !!");
        info.setTitle("Notification Reminder : Quick Notes");
        info.setImageUrl("http://i.imgur.com/lo3fQ4R.png");
        packages.add(info);

        info = new AppInfo();
        info.setPackageName("com.example.screenoff");
        info.setDescription("Lock phone with cool animations, Save power button !!");
        info.setSortOrder(4);
        info.setSummary("Lock phone with cool animations, Save power button !!");
        info.setTitle("Screen off Pro");
        info.setImageUrl("http://i.imgur.com/rkCRkfk.png");
        packages.add(info);

        info = new AppInfo();
        info.setPackageName("com.example.childlocklauncher");
        info.setDescription("Give your phone to your kids without any worry");
        info.setSortOrder(5);
        info.setSummary("Give your phone to your kids without any worry");
        info.setTitle("Child Lock: Parental Control");
        info.setImageUrl("http://i.imgur.com/XqauDej.png");
        packages.add(info);


        info = new AppInfo();
        info.setPackageName("com.example.claro");
        info.setDescription("Automatically Changes wallpaper from personal gallery");
        info.setSortOrder(6);
        info.setSummary("Automatically Changes wallpaper from personal gallery");
        info.setTitle("CLARO : Wallpaper Changer");
        info.setImageUrl("http://i.imgur.com/kCbLO60.png");
        packages.add(info);


        info = new AppInfo();
        info.setPackageName("com.example.volumescheduler");
        info.setDescription("Simple and easy way to schedule and change the ringtones and volume levels");
        info.setSortOrder(7);
        info.setSummary("Simple and easy way to schedule and change the ringtones and volume levels");
        info.setTitle("Volume Scheduler");
        info.setImageUrl("http://i.imgur.com/7PWLsRk.png");
        packages.add(info);


        info = new AppInfo();
        info.setPackageName("com.example.bestaudiorecorder");
        info.setDescription("Best Voice Recorder gives you all basic functions with ease to use");
        info.setSortOrder(8);
        info.setSummary("Best Voice Recorder gives you all basic functions with ease to use");
        info.setTitle("Best Voice Recorder");
        info.setImageUrl("http://i.imgur.com/oRGvHnQ.png");
        packages.add(info);




        info = new AppInfo();
        info.setPackageName("com.example.torch");
        info.setDescription("Smallest size Flashlight app on playstore, Free and no ads.");
        info.setSortOrder(9);
        info.setSummary("Smallest size Flashlight app on playstore, Free and no ads.");
        info.setTitle("LED Flashlight - Smallest size");
        info.setImageUrl("http://i.imgur.com/QG80mRV.png");
        packages.add(info);


        info = new AppInfo();
        info.setPackageName("com.example.roundcornerlite");
        info.setDescription("Rounds the corners of your screen");
        info.setSortOrder(10);
        info.setSummary("Rounds the corners of your screen");
        info.setTitle("Round Corners");
        info.setImageUrl("http://i.imgur.com/Ya3Lflu.png");
        packages.add(info);


        // Ten entries, the first with sortOrder 1 and the last with sortOrder 10.
        return packages;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setSortOrder(int order) {
        this.sortOrder = order;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returned as stored; AppAdapter passes it straight to Glide, which shows the placeholder
     * drawable if loading fails.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
