/*
 * Wraps Glide so callers pass any owner object and get a load that is skipped when the owner is a
 * detached fragment or a finishing activity. Every url overload funnels into the five-argument
 * loadImage, which starts a Glide request for the owner, adds placeholder and error drawables when
 * their ids are not 0, and targets the view. The resource overload loads a drawable the same way
 * without them. A null view also skips the load. The class holds no state beyond its single
 * instance.
 */
package com.valrora.baca.cache;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.valrora.baca.app.BacaApp;

/**
 * Loads pictures into image views through Glide, tied to the life of the fragment, activity or
 * context that shows them. The several names are one operation: url, placeholder while loading,
 * error picture on failure.
 */
public final class ImageCache {
    private static final ImageCache instance = new ImageCache();

    private ImageCache() {
    }

    public static ImageCache getInstance() {
        return instance;
    }

    /** Glide's requests for the owner, or null when the owner is gone. */
    private static RequestManager with(Object owner) {
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            // A fragment with no activity is not attached, so no load is started for it.
            return fragment.getActivity() == null ? null : Glide.with(fragment);
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            // A finishing activity gets no new loads.
            return activity.isFinishing() ? null : Glide.with(activity);
        }
        if (owner instanceof Context) {
            return Glide.with((Context) owner);
        }
        // Any other owner, including null, falls back to the application's Glide requests, which
        // are not tied to any screen's lifecycle.
        return Glide.with(BacaApp.getApplication());
    }

    public void loadImage(Object owner, ImageView view, String url, int placeholderRes, int errorRes) {
        RequestManager manager = with(owner);
        if (manager == null || view == null) {
            return;
        }
        DrawableTypeRequest<String> request = manager.load(url);
        // A resource id of 0 means no drawable for that role, so the three-argument overload sets
        // neither placeholder nor error.
        if (placeholderRes != 0) {
            request.placeholder(placeholderRes);
        }
        if (errorRes != 0) {
            request.error(errorRes);
        }
        request.into(view);
    }

    public void loadImage(Object owner, ImageView view, String url, int placeholderRes) {
        // One id serves both roles: loadImage(o, v, url, R.drawable.x) shows x while loading and
        // also if the load fails.
        loadImage(owner, view, url, placeholderRes, placeholderRes);
    }

    public void loadImage(Object owner, ImageView view, String url) {
        loadImage(owner, view, url, 0, 0);
    }

    public void load(Object owner, ImageView view, String url, int placeholderRes, int errorRes) {
        loadImage(owner, view, url, placeholderRes, errorRes);
    }

    public void load(Object owner, ImageView view, String url) {
        loadImage(owner, view, url, 0, 0);
    }

    /** Loads a drawable resource. */
    public void load(Object owner, ImageView view, int drawableRes) {
        RequestManager manager = with(owner);
        if (manager != null && view != null) {
            manager.load(drawableRes).into(view);
        }
    }

    public void loadDefault(Object owner, ImageView view, int drawableRes) {
        // Same path as load with a resource id; the name adds no behaviour.
        load(owner, view, drawableRes);
    }

    public void display(Object owner, ImageView view, String url, int placeholderRes, int errorRes) {
        loadImage(owner, view, url, placeholderRes, errorRes);
    }

    public void displayImage(Object owner, ImageView view, String url, int placeholderRes, int errorRes) {
        loadImage(owner, view, url, placeholderRes, errorRes);
    }

    public void loadImageWithFallback(Object owner, ImageView view, String url, int placeholderRes, int fallbackRes) {
        // fallbackRes becomes the error drawable, so this matches the five-argument loadImage
        // exactly.
        loadImage(owner, view, url, placeholderRes, fallbackRes);
    }
}
