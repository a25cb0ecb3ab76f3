/*
 * Fills a RecyclerView with promoted app rows from a list of AppInfo. Each row shows a title, a
 * description and an icon loaded by Glide over a tinted background. Every row uses one color slot
 * picked at random in the constructor, taking the dark shade on odd positions and the light shade
 * on even ones. Tapping the row or its install button goes through openMarketPage.
 */
package com.draritro.santalivewallpapers.promo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.draritro.santalivewallpapers.R;

import java.util.List;
import java.util.Random;

public class AppAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so the item count and bindings follow whatever the caller's list holds at
     * bind time.
     */
    private List<AppInfo> apps;
    private Context context;
    int colorIndex = 0;
    /**
     * Light and dark arrays are paired by index and hold nine entries each; colorIndex is drawn
     * from darkColors.length, so a shorter lightColors would push lightColors[colorIndex] out of
     * bounds.
     */
    private final String[] lightColors = {
            "#e57373",
            "#ba68c8",
            "#9575cd",
            "#7986cb",
            "#4db6ac",
            "#66bb6a",
            "#9ccc65",
            "#8d6e63",
            "#90a4ae",

    };
    private final String[] darkColors = {
            "#ef5350",
            "#ab47bc",
            "#7e57c2",
            "#5c6bc0",
            "#26a69a",
            "#4caf50",
            "#8bc34a",
            "#795548",
            "#78909c",
    };

    public AppAdapter(List<AppInfo> myDataset, Context ctx) {
        apps = myDataset;
        this.context = ctx;
        // nextInt(9) yields 0 to 8, fixed for the adapter's life.
        colorIndex = new Random().nextInt(darkColors.length);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.app_item_ads, parent, false);
        return new AppViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AppInfo app = apps.get(position);
        // The cast holds because onCreateViewHolder always returns an AppViewHolder.
        AppViewHolder vh = (AppViewHolder) holder;
        vh.nameView.setText(app.getTitle());
        vh.descriptionView.setText(app.getDescription());
        // The same drawable shows while loading and when loading fails.
        Glide.with(context).load(app.getImageUrl()).placeholder(R.drawable.placeholder_icon).crossFade().error(R.drawable.placeholder_icon).into(vh.iconView);
        // With colorIndex 2, position 3 gets darkColors[2] and position 4 gets lightColors[2];
        // both branches set the color, so recycled rows never keep an old shade.
        if (isOddPosition(position))
            vh.containerView.setBackgroundColor(Color.parseColor(darkColors[colorIndex]));
        else {
            vh.containerView.setBackgroundColor(Color.parseColor(lightColors[colorIndex]));
        }
        final String packagename = app.getPackageName();
        vh.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarketPage(packagename);
            }
        });
        vh.installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarketPage(packagename);
            }
        });
    }


    /**
     * Builds a market details URI from the package name and fires ACTION_VIEW; if no activity
     * handles it, the ActivityNotFoundException becomes a long toast instead of a crash.
     */
    public void openMarketPage(String packagename) {
        Uri uri = Uri.parse("market://details?id=" + packagename);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, context.getString(R.string.txt_MarketNA), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Finds the row's child views once per inflated layout so binding only sets content.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        LinearLayout containerView;
        TextView nameView, descriptionView;
        ImageView iconView;
        Button installButton;

        public AppViewHolder(View itemView) {
            super(itemView);
            containerView = (LinearLayout) itemView.findViewById(R.id.viewItem);
            nameView = (TextView) itemView.findViewById(R.id.txtItemAppName);
            descriptionView = (TextView) itemView.findViewById(R.id.txtItemAppDescription);
            iconView = (ImageView) itemView.findViewById(R.id.imgItemAppIcon);
            installButton = (Button) itemView.findViewById(R.id.imgItemInstall);
        }
    }

    boolean isOddPosition(int position) {
        // Tests the low bit, so 0 is even and 1, 3 and 5 are odd.
        return (position & 1) != 0;
    }
}
