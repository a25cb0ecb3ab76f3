/*
 * Binds a list of WallpaperItem entries to rows. Each row loads the item's thumbnail with Glide,
 * shows its size text and sets the download icon by whether the full-size file's name is already
 * found by FileUtils. Tapping the thumbnail or the download icon first checks the
 * write-external-storage permission. If it is missing, the request is made and the tap ends there;
 * otherwise FullscreenPreviewActivity starts with both links in its extras.
 */
package com.draritro.santalivewallpapers.promo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draritro.santalivewallpapers.FileUtils;
import com.draritro.santalivewallpapers.FullscreenPreviewActivity;
import com.draritro.santalivewallpapers.R;

import java.util.ArrayList;

public class WallpaperAdapter extends RecyclerView.Adapter {
    private ArrayList<WallpaperItem> items;
    /**
     * Serves as Glide's context and as the activity that permission checks, requests and the
     * preview launch go through.
     */
    private Activity activity ;

    public WallpaperAdapter(Activity activity, ArrayList<WallpaperItem> items) {
        this.items = items;
        this.activity = activity;
    }

    // Checks whether the file named by the last path segment of the link is already available locally
    private boolean isDownloaded(String linkToDownload) {
        boolean isdownloaded = false;
        String fileName = linkToDownload;
        try {
            // For "walls/snow/tree.jpg" the last part, "tree.jpg", becomes the lookup name; a link
            // made only of slashes splits into an empty array, so the length check keeps the whole
            // link.
            String[] nameArray = fileName.split("/");
            if (nameArray.length >0 ){
                fileName = nameArray[nameArray.length-1];
            }
            if (FileUtils.isFileAvailable(fileName, this.activity)) {
                isdownloaded = true;
            }

            return isdownloaded;
        } catch (Exception e) {
            return isdownloaded;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns the ItemViewHolder built by
        // inflateViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }

    public void bindItem(ItemViewHolder viewHolder, int position) {
         final WallpaperItem item = items.get(position);
        Glide.with(activity).load(item.getSmallUrl()).placeholder(R.drawable.loading_img).into(viewHolder.thumbnailView);
        // Both branches set the icon so a recycled row never keeps the previous item's state; the
        // file lookup runs on each bind.
        if (isDownloaded(item.getBigUrl()))
            viewHolder.downloadButton.setImageResource(R.drawable.icn_downloaded);
        else
            viewHolder.downloadButton.setImageResource(R.drawable.icn_download);
        viewHolder.sizeView.setText(item.getFileSize());
        viewHolder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0; after the request the click returns without opening the preview,
                // so the user taps again once access is granted.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    return;
                }


                // Both links are passed as bundle extras under the keys big_url and small_url, the
                // same keys the thumbnail listener uses.
                Intent intent = new Intent(activity, FullscreenPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("big_url", item.getBigUrl());
                bundle.putString("small_url", item.getSmallUrl());
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });


        // Thumbnail taps behave like download-icon taps: same permission gate, same preview
        // launch.
        viewHolder.thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                    return;
                }

                Intent intent = new Intent(activity, FullscreenPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("big_url", item.getBigUrl());
                bundle.putString("small_url", item.getSmallUrl());
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its private
     * fields stay reachable from bindItem.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbnailView;
        private ImageView downloadButton;
        private TextView sizeView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R.id.img_android);
            downloadButton = (ImageView) itemView.findViewById(R.id.imgDownload);
            sizeView = (TextView) itemView.findViewById(R.id.txtFileSize);
        }
    }
}
