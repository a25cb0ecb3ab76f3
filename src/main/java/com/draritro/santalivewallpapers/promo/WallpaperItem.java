/*
 * Carries one wallpaper's name, thumbnail link, full-size link, size note and size text, all set
 * once in the constructor, with getters only for the two links and the size text.
 */
package com.draritro.santalivewallpapers.promo;

public class WallpaperItem {
    private String fileName;
    private String smallUrl;
    private String bigUrl;
    private String sizeNote;
    private String fileSize;

    public WallpaperItem(String name, String small, String big, String sizeNote, String fileSize) {
        this.fileName = name;
        this.smallUrl = small;
        this.bigUrl = big;
        this.sizeNote = sizeNote;
        this.fileSize = fileSize;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getBigUrl() {
        return bigUrl;
    }

    public String getFileSize() {
        return fileSize;
    }
}
