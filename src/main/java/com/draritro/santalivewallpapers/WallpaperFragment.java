/*
 * Builds hard-coded lists of animated holiday wallpaper entries and shows one of them in a
 * two-column RecyclerView grid through a WallpaperAdapter. onCreateView inflates the layout and
 * settles listType from the fragment arguments, then calls setupRecyclerView, which picks a
 * loader, builds the adapter and decides whether to attach it right away. The recyclerView,
 * adapter and adapterAttached fields carry that work over to setUserVisibleHint, which attaches
 * the stored adapter when the page becomes visible and detaches it when it is hidden. Visibility
 * calls that arrive before the first onCreateView only update the base Fragment state, because
 * both fields are still null then.
 */
package com.draritro.santalivewallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draritro.santalivewallpapers.promo.WallpaperAdapter;
import com.draritro.santalivewallpapers.promo.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows one of three fixed wallpaper lists in a two-column grid. The list is chosen
 * by listType when the view is built. The adapter is detached whenever setUserVisibleHint(false) is
 * called and attached again on setUserVisibleHint(true).
 */
public class WallpaperFragment extends Fragment {
    /**
     * Selects the list that setupRecyclerView loads. It is compared case-insensitively against
     * "matrix", "part" and "circle", and any other value ends up with the matrix list. It is
     * public, so code can set it directly. It keeps that value when getArguments() is null, because
     * onCreateView then leaves it untouched.
     */
    public String listType = "matrix";
    /**
     * Assigned in setupRecyclerView on every onCreateView, so it always points at the grid of the
     * most recently built view. It stays null before the first view exists, which is why
     * setUserVisibleHint checks it before use.
     */
    RecyclerView recyclerView;
    /**
     * Set on the first setupRecyclerView call and never cleared. Later calls still build a new
     * adapter and store it in the adapter field, but they do not hand it to the RecyclerView. The
     * newer adapter only reaches the view through setUserVisibleHint(true).
     */
    boolean adapterAttached = false;
    /**
     * Holds the most recently built adapter. It is the one setUserVisibleHint(true) re-attaches. It
     * stays null until setupRecyclerView has run.
     */
    WallpaperAdapter adapter;


    /**
     * Builds a fresh list of 9 entries on every call, with no caching, so each view build gets new
     * WallpaperItem objects. The list order is the order of the add calls below, and that is the
     * order handed to the adapter. It must keep returning an ArrayList, because setupRecyclerView
     * casts the result to that type.
     */
    private List<WallpaperItem> loadPartWallpapers() {
        // A concrete ArrayList is created here because the caller's cast depends on it. Changing
        // this to another List implementation would make setupRecyclerView throw
        // ClassCastException.
        List<WallpaperItem> wallpaperItems = new ArrayList<WallpaperItem>();

        // One local reference is reused for every entry. Each add stores the object the variable
        // points to at that moment, so assigning a new object afterwards leaves the entries
        // already in the list unchanged.
        WallpaperItem mWallpaper;

        // Each entry follows the same pattern: the second and third arguments name the same image
        // file, one under a small folder and one under a big folder, and the last argument is a
        // size written as text, such as "0.99 mb", not as a number.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/classic-santa-claus-with-gifts-animation-image_zpsnmksluah.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/classic-santa-claus-with-gifts-animation-image_zpsa9oakrxm.gif",
                "",
                "0.99 mb"
        );
        // Appends at the end, so this first entry lands at index 0 and shows in the first cell of
        // the grid's first row.
        wallpaperItems.add(mWallpaper);

        // Second entry, index 1. With two columns it fills the right cell of the first row.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/santa-claus-animated-gif-4_zpsc9asvclw.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/santa-claus-animated-gif-4_zps48fdlgkj.gif",
                "",
                "1.38 mb"
        );
        wallpaperItems.add(mWallpaper);

        // Third entry, index 2, which starts the second row of the grid.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-pug-dressed-as-raindeer-animated-gif_zpsymsstuik.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-pug-dressed-as-raindeer-animated-gif_zpskmunbg7i.gif",
                "",
                "1.67 mb"
        );
        wallpaperItems.add(mWallpaper);

        // Fourth entry, index 3. Its size text "2.59 mb" is the largest label in this list.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-santa-greeting-gif-14_zpsztxeq3zf.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-santa-greeting-gif-14_zpsm7qblyig.gif",
                "",
                "2.59 mb"
        );
        wallpaperItems.add(mWallpaper);

        // Fifth entry, index 4, starting the third row.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/santa-claus-animated-gif-5_zpstcql0g3a.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/santa-claus-animated-gif-5_zps7yzyxjoh.gif",
                "",
                "1.99 mb"
        );
        wallpaperItems.add(mWallpaper);

        // Sixth entry, index 5.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/classic-santa-christmas-gif-animation_zpsbfa3ipor.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/classic-santa-christmas-gif-animation_zpsr8nloavg.gif",
                "",
                "0.23 mb"
        );
        wallpaperItems.add(mWallpaper);

        // Seventh entry, index 6, starting the fourth row.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/santa-claus-animated-gif-3_zpsyvgg7xew.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/santa-claus-animated-gif-3_zpsjl5aah0n.gif",
                "",
                "0.49 mb"
        );
        wallpaperItems.add(mWallpaper);


        // Eighth entry, index 7, which completes the fourth row.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-17_zps0oqspopp.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-17_zpsrlejnp9v.gif",
                "",
                "1.95 mb"
        );
        wallpaperItems.add(mWallpaper);


        // Ninth and last entry, index 8. With 9 items in two columns the grid has 5 rows, and the
        // last row holds only this cell.
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merrychristmas-santa-claus-ecard-gif-animation_zps3etu0uou.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merrychristmas-santa-claus-ecard-gif-animation_zpsb70ljhcl.gif",
                "",
                "0.31 mb"
        );
        wallpaperItems.add(mWallpaper);

        // Returns the new list to setupRecyclerView, which only uses it when listType equals
        // "part", ignoring case.
        return wallpaperItems;
    }


    /**
     * Builds a fresh list of 24 entries on every call, in the same argument layout as the other
     * loaders. The numbered comments 1 to 24 match the add order, so entry n sits at index n - 1.
     * It is chosen only when listType equals "circle", ignoring case, and its ArrayList return
     * type is relied on by the cast in setupRecyclerView.
     */
    private List<WallpaperItem> loadCircleWallpapers() {
        // Kept as an ArrayList for the same cast in setupRecyclerView that the other loaders
        // depend on.
        List<WallpaperItem> wallpaperItems = new ArrayList<WallpaperItem>();

        // Reused for every entry. Each add keeps its own object, so later reassignments do not
        // touch earlier list slots.
        WallpaperItem mWallpaper;

        // 1
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-6_zpsuqmvjicm.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-6_zpseeomzhmn.gif",
                "",
                "0.30 mb"
        );
        // Entry 1 lands at index 0, the top-left cell of the grid.
        wallpaperItems.add(mWallpaper);

        // 2
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-gif-3_zps0jij5pqz.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-gif-3_zps61zakbem.gif",
                "",
                "0.66 mb"
        );
        // Entry 2, index 1, completes the first row of two cells.
        wallpaperItems.add(mWallpaper);

        // 3
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/have-a-merry-christmas-everyone-wishes-greetings-animated-gif-image_zpsfxf0zt8z.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/have-a-merry-christmas-everyone-wishes-greetings-animated-gif-image_zpssonticfl.gif",
                "",
                "0.98 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 4
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-new-year-card-colorful-fireworks-animated-gif-image-2_zpssjkvo8wi.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-new-year-card-colorful-fireworks-animated-gif-image-2_zpsd0h4e374.gif",
                "",
                "1.46 mb"
        );
        // Entry 4, index 3, completes the second row. Every even-numbered entry in this list ends
        // a row.
        wallpaperItems.add(mWallpaper);


        // 5
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-angel-greeting-gif-9_zpsmce76xab.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-angel-greeting-gif-9_zps2srxdzja.gif",
                "",
                "0.16 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 6
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-new-year-time-to-shine-animated-gif_zpsg6gpchd6.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-new-year-time-to-shine-animated-gif_zpsjf4qdhqs.gif",
                "",
                "0.27 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 7
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-new-yeaf-eiffel-tower-fireworks-animated-gif_zpsa6vhx5zj.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-new-yeaf-eiffel-tower-fireworks-animated-gif_zpsyxirqreq.gif",
                "",
                "1.32 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 8
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-new-year-sparkling-glitter-gold-animated-gif_zpsuilwjbyq.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-new-year-sparkling-glitter-gold-animated-gif_zpsnbieuflk.gif",
                "",
                "0.52 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 9
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-new-year-sparkler-gold-animated-gif_zpseyqwjym8.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-new-year-sparkler-gold-animated-gif_zps8q61o5wd.gif",
                "",
                "1.09 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 10
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-holidays-hip-informal-fire-snow-wishes-greeeting-card-animated-gif-image_zpslvhauiuy.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-holidays-hip-informal-fire-snow-wishes-greeeting-card-animated-gif-image_zpsdxv5gq5c.gif",
                "",
                "0.98 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 11
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-new-year-animated-gif-1_zpssdhd17iw.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-new-year-animated-gif-1_zps4xc9issx.gif",
                "",
                "0.15 mb"
        );
        // Entry 11, index 10, starts the sixth row of the grid.
        wallpaperItems.add(mWallpaper);


        // 12
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/wishing-you-a-very-merry-christmas-and-happy-new-year-animated-gif-image_zpsvtemompg.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/wishing-you-a-very-merry-christmas-and-happy-new-year-animated-gif-image_zpsqsboobcw.gif",
                "",
                "1.00 mb"
        );
        // Entry 12, index 11, ends the sixth row. The 24 entries fill exactly 12 full rows.
        wallpaperItems.add(mWallpaper);

        // 13
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/wishing-you-happy-holidays-greeting-card-animated-gif-image_zpsgwnsr6yo.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/wishing-you-happy-holidays-greeting-card-animated-gif-image_zpsmytgijml.gif",
                "",
                "0.81 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 14
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-18_zpsfh05v3rr.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-18_zps2ulw3pco.gif",
                "",
                "1.79 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 15
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greetings-burning-warm-fireplace-angel-christmas-lights-decorations-animated-gif-image_zpseztuhcqv.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greetings-burning-warm-fireplace-angel-christmas-lights-decorations-animated-gif-image_zps2gstpbel.gif",
                "",
                "0.75 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 16
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-15_zps8znm2v9x.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-15_zpsxwynvlzu.gif",
                "",
                "1.85 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 17
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-13_zps8o7rrndf.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-13_zpstafw9qbb.gif",
                "",
                "2.09 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 18
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-minions-greeting-gif-4_zpsdtd27kuz.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-minions-greeting-gif-4_zpsoropwxez.gif",
                "",
                "0.32 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 19
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-20_zps2ycizfgs.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-20_zpskkiqu3uc.gif",
                "",
                "0.36 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 20
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-12_zpseh0w8fod.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-12_zpsc6szqnwj.gif",
                "",
                "1.40 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 21
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-10_zpskujitcfn.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-10_zpsx8qasfbb.gif",
                "",
                "1.26 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 22
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-11_zpsekcwqbie.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-11_zpszdwmguk3.gif",
                "",
                "1.47 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 23
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-greeting-gif-1_zpsharem31w.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-greeting-gif-1_zpsik0q6xz2.gif",
                "",
                "1.43 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 24
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-gif_zpswrgjifcn.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-gif_zpsedshtn2r.gif",
                "",
                "1.51 mb"
        );
        // Entry 24 is the last, at index 23. With an even count of 24, no row in the grid is left
        // half full.
        wallpaperItems.add(mWallpaper);


        // Returns the list built above. Callers get a new list every time, so changing one
        // returned list does not affect later calls.
        return wallpaperItems;
    }


    /**
     * Builds a fresh list of 24 entries, numbered in add order by the comments below. This is the
     * list setupRecyclerView loads first, and it keeps that list when listType is "matrix" or
     * matches none of the known names. Like the other loaders, it must return an ArrayList for the
     * cast in setupRecyclerView to succeed.
     */
    private List<WallpaperItem> loadMatrixWallpapers() {
        // Kept as an ArrayList, because the result is cast to ArrayList before it reaches the
        // adapter.
        List<WallpaperItem> wallpaperItems = new ArrayList<WallpaperItem>();

        // Reused for every entry. Each add keeps a reference to its own object, so reassigning the
        // variable does not change earlier list slots.
        WallpaperItem mWallpaper;

        // 1
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-animated-tree-6_zpsfkqnfwma.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-animated-tree-6_zpsm2ciluse.gif",
                "",
                "1.37 mb"
        );
        // Entry 1 becomes index 0, the first cell shown for both the "matrix" setting and the
        // fallback case.
        wallpaperItems.add(mWallpaper);

        // 2
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-animated-tree-4_zpsvyh3okbe.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-animated-tree-4_zpsdpdiqbc5.gif",
                "",
                "1.34 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 3
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-animated-tree-1_zpse87shjyq.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-animated-tree-1_zpseyvzhubt.gif",
                "",
                "1.03 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 4
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-36_zpswtajph8j.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-36_zpshqfzibma.gif",
                "",
                "2.01 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 5
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/merry-christmas-animated-tree-2_zpsar1ds28d.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/merry-christmas-animated-tree-2_zps18hv14ul.gif",
                "",
                "0.06 mb"
        );
        // Entry 5, index 4, starts the third row. Its size text "0.06 mb" is the smallest in this
        // list.
        wallpaperItems.add(mWallpaper);

        // 6
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/happy-holidays-christmas-tree-1_zps73aujuot.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/happy-holidays-christmas-tree-1_zpsyqlnv1tj.gif",
                "",
                "0.13 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 7
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-31_zpsad6qeeuh.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-31_zpsllap0dd3.gif",
                "",
                "1.16 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 8
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-28_zpsaoy4lgeg.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-28_zpszysi857s.gif",
                "",
                "1.60 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 9
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-35_zpsiglk4yja.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-35_zpswa7ucdpy.gif",
                "",
                "0.37 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 10
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-29_zpsdv5ny7ki.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-29_zpspwjvvo43.gif",
                "",
                "0.92 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 11
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-38_zps3i5eyqgp.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-38_zpspwu00ncs.gif",
                "",
                "0.21 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 12
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-card-eve-snowy-animated-gif-3_zpsmpqank9r.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-card-eve-snowy-animated-gif-3_zpshasxe1wb.gif",
                "",
                "1.99 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 13
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-card-eve-snowy-animated-gif-2_zpsc6wwytpa.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-card-eve-snowy-animated-gif-2_zpsw6iexkc6.gif",
                "",
                "2.0 mb"
        );
        // Entry 13, index 12, starts the seventh row of the grid.
        wallpaperItems.add(mWallpaper);


        // 14
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-33_zpstottc1fp.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-33_zpscpchof9y.gif",
                "",
                "0.11 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 15
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-32_zps0bpcf6hz.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-32_zpslafe3a6n.gif",
                "",
                "0.41 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 16
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-25_zpsudzwgz4t.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-25_zpsertmixjs.gif",
                "",
                "0.69 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 17
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-card-eve-snowy-animated-gif-1_zpskcwqpia9.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-card-eve-snowy-animated-gif-1_zpsuutqrh36.gif",
                "",
                "1.25 mb"
        );
        wallpaperItems.add(mWallpaper);


        // 18
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-27_zpsjljtvwih.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-27_zpsbg7049l7.gif",
                "",
                "0.26 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 19
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-20_zpswxzvbpqa.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-20_zpsmxpii7jp.gif",
                "",
                "0.41 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 20
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-1_zpsdpim1iay.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-1_zpsiegw9m6j.gif",
                "",
                "0.64 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 21
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-24_zps9zmnhfnb.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-24_zps4nxlsubj.gif",
                "",
                "0.14 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 22
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-5_zpsptd7mcra.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-5_zpssng103f6.gif",
                "",
                "0.66 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 23
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-4_zpscdxrjiuz.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-4_zps5y5ownuh.gif",
                "",
                "0.53 mb"
        );
        wallpaperItems.add(mWallpaper);

        // 24
        mWallpaper = new WallpaperItem(
                "",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmassmall/christmas-tree-animated-gif-35_zpsiglk4yja.gif",
                "http://i835.photobucket.com/albums/zz272/sampleuser/xmaslivewall/xmasbig/christmas-tree-animated-gif-35_zpswa7ucdpy.gif",
                "",
                "0.37 mb"
        );
        // Entry 24, index 23, fills the right cell of the twelfth and last row.
        wallpaperItems.add(mWallpaper);


        // Returns the list. setupRecyclerView may call this loader twice in one build, and each
        // call yields a separate list.
        return wallpaperItems;
    }
    /**
     * Needs a view whose layout contains R.id.card_recycler_view. If it does not, findViewById
     * returns null and the next line throws. It runs once per onCreateView call and replaces the
     * recyclerView and adapter fields each time.
     */
    private void setupRecyclerView(View view) {

        // The lookup goes through the inflated view, not the activity, so it finds the grid inside
        // this fragment's own layout.
        recyclerView = (RecyclerView) view.findViewById(R.id.card_recycler_view);
        // Tells RecyclerView that the adapter's content does not change its own size, so it can
        // skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        // The span count of 2 gives two columns, and each item takes one span by default. For
        // example, 24 entries fill 12 rows, and 9 entries fill 5 rows with one empty cell.
        // getActivity() must be non-null here, which holds while onCreateView runs.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        // The layout manager must be set for RecyclerView to lay out any items once an adapter is
        // attached.
        recyclerView.setLayoutManager(mGridLayoutManager);

        // specify an adapter

        ArrayList<WallpaperItem> list = (ArrayList<WallpaperItem>) loadMatrixWallpapers();

        // The matrix list is loaded before this chain, so a listType matching none of the three
        // names keeps that list. One example is "tress", the default onCreateView uses when the key
        // is missing. The casts rely on every loader returning an ArrayList; a loader returning
        // another List type would throw ClassCastException here.
        if (listType.equalsIgnoreCase("matrix"))
            list = (ArrayList<WallpaperItem>) loadMatrixWallpapers();
        else if (listType.equalsIgnoreCase("part"))
            list = (ArrayList<WallpaperItem>) loadPartWallpapers();
        else if (listType.equalsIgnoreCase("circle"))
            list = (ArrayList<WallpaperItem>) loadCircleWallpapers();

        // A new adapter is built on every setup, even when one already exists. It receives the
        // activity rather than the application context, together with the list chosen above, and
        // it replaces the field that setUserVisibleHint(true) re-attaches.
        adapter = new WallpaperAdapter(getActivity(), list);

        // attach the adapter on the first setup, and on a rebuilt view while the page is visible
        if (!adapterAttached || getUserVisibleHint()) {
            // Set before attaching, so once the first setup has run, later setups attach only when
            // getUserVisibleHint() is true at that moment.
            adapterAttached = true;
            // A rebuilt view of a page that is not visible gets the adapter from a later
            // setUserVisibleHint(true).
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Inflates the layout, takes listType from getArguments() when it is available, then fills the
     * grid. listType must be settled before setupRecyclerView runs, because that is the only place
     * it is read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment machinery adds the returned view to
        // container itself. Passing true would add the view twice.
        View view = inflater.inflate(R.layout.wallpaper_fragment, container, false);
        // When getArguments() is non-null, the value stored under "listtype" replaces the field,
        // including the field's own default of "matrix". If the key is absent, the value becomes
        // "tress", which leads to the matrix list through the fallback in setupRecyclerView.
        if (getArguments() != null)
            listType = getArguments().getString("listtype", "tress");
        // Runs after listType is settled, so the list chosen matches the arguments given to the
        // fragment.
        setupRecyclerView(view);

        // The returned view becomes the fragment's root view. Its grid is the one now stored in
        // recyclerView.
        return view;
    }

    // attaches the adapter while visible and detaches it otherwise
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        // The base call must run first, because it stores the hint that getUserVisibleHint()
        // returns. setupRecyclerView reads that value on the next view build.
        super.setUserVisibleHint(isVisible);
        if (isVisible) {
            // Both fields are null if this is called before the first onCreateView. The hint is
            // then only recorded, and setupRecyclerView decides attachment when the view is built.
            if (recyclerView != null && adapter != null) {
                // Re-attaches the same adapter instance and its existing list, so no loader runs
                // again. The grid rebinds its items from position 0 of that list.
                recyclerView.setAdapter(adapter);
            }
        } else {
            // Detaching with null makes the RecyclerView remove and recycle its item views. The
            // adapter field is kept, so a later setUserVisibleHint(true) can attach it again without
            // rebuilding the list.
            if (recyclerView != null) {
                // Runs even when adapter is null. A null adapter clears the grid either way, so
                // the call has no further effect on an empty view.
                recyclerView.setAdapter(null);
            }
        }
    }


}
