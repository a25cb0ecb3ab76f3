/*
 * Stand-in: Glide 3.7.0 under the obfuscated names that the app's adapters call. Every call is
 * handed on to the real Glide: a(Activity) and b(Context) are Glide.with, then a(String) load,
 * a(int) placeholder, a() crossFade, b(int) error and a(ImageView) into.
 */
package com.a.a;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class e_2 {

    private final RequestManager manager;
    private DrawableRequestBuilder<String> request;

    private e_2(RequestManager manager) {
        this.manager = manager;
    }

    public static e_2 a(Activity activity) {
        return new e_2(Glide.with(activity));
    }

    public static e_2 b(Context context) {
        return new e_2(Glide.with(context));
    }

    public e_2 a(String url) {
        request = manager.load(url);
        return this;
    }

    public e_2 a(int placeholderId) {
        request = request.placeholder(placeholderId);
        return this;
    }

    public e_2 a() {
        request = request.crossFade();
        return this;
    }

    public e_2 b(int errorId) {
        request = request.error(errorId);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
