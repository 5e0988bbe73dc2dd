/*
 * Reads app-link data from the hosting activity's launch intent when the fragment is created and
 * passes it to two link handlers. Each handler parses one URI shape and posts a callback carrying
 * the news id and URI through TaskExecutor. Afterwards, deferred app-link data is fetched
 * asynchronously. Both handlers swallow every exception, so an absent or malformed link just leads
 * to no dispatch. Views are bound and the AdLoader is created only in onCreateView, so adLoader
 * stays null until the view exists.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakarta.baca.R;
import com.valrora.baca.cache.ImageCache;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.model_helper.AdLoader;
import com.valrora.baca.model_helper.NativeAdCache;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.view.BacaCircleImageView;

import java.util.List;

public class LauncherFragment extends BaseFragment {
    AccountHelper accountHelper = AccountHelper.getInstance();
    ImageCache imageCache = ImageCache.getInstance();
    private NativeAdCache nativeAdCache = NativeAdCache.getInstance();

    @BindView(R.id.background) protected ImageView mBackground;
    @BindView(R.id.avatar) protected BacaCircleImageView mAvatar;
    @BindView(R.id.name) protected TextView mName;

    @BindView(R.id.ad_image) protected ImageView mAdImage;

    @BindView(R.id.close) protected TextView mClose;

    AdLoader adLoader;
    Long pendingId = null;
    String pendingUrl;

    public static LauncherFragment newInstance(Intent intent) {
        LauncherFragment fragment = new LauncherFragment();
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // getActivity returns null when the fragment is not attached, and then all link work is
        // skipped.
        if (activity != null) {
            com.facebook.applinks.AppLinkData targetData = null;
            // If parsing the intent throws, targetData stays null, and both handlers then fail on
            // getTargetUri and return quietly.
            try {
                targetData = com.facebook.applinks.AppLinkData.createFromAlApplinkData(activity.getIntent());
            } catch (Exception e) {

            }
            // Both handlers see the same data, but a URI matches at most one, since one needs
            // scheme "baca" and the other "http".
            handleAdLink(targetData);
            handleWebLink(targetData);
            // The time is captured before the asynchronous fetch and handed to the callback
            // together with this fragment and the activity.
            long startTime = System.currentTimeMillis();
            com.facebook.applinks.AppLinkData.fetchDeferredAppLinkData(activity, new AppLinkCallback(this, startTime, activity));
        }
    }

    // Handles links of the form baca://advertisement/news/{id}
    private void handleAdLink(com.facebook.applinks.AppLinkData targetData) {
        try {
            Uri targetUri = targetData.getTargetUri();
            if ("baca".equals(targetUri.getScheme().toLowerCase())) {
                if ("advertisement".equals(targetUri.getAuthority().toLowerCase())) {
                    List<String> segments = targetUri.getPathSegments();
                    if ("news".equals(segments.get(0).toLowerCase())) {
                        long newsID = Long.parseLong(segments.get(1).trim());
                        TaskExecutor.runOnMainThread(false, new AdvertisementCallback(this, newsID, targetUri));
                    }
                }
            }
        } catch (Exception e) {

        }
    }


    // Handles web links whose first path segment is a news id
    final void handleWebLink(com.facebook.applinks.AppLinkData targetData) {
        try {
            Uri targetUri = targetData.getTargetUri();
            if ("http".equals(targetUri.getScheme().toLowerCase())) {
                if ("newsportal.example".equals(targetUri.getAuthority().toLowerCase())) {
                    List<String> segments = targetUri.getPathSegments();
                    long newsID = Long.parseLong(segments.get(0).trim());
                    TaskExecutor.runOnMainThread(false, new WebLinkCallback(this, newsID, targetUri));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_launcher, null);

        // Fills the @BindView fields from the inflated view, so those fields can be used only
        // after this call.
        ButterKnife.bind(this, view);

        // A new AdLoader is built on each view creation, wired to a callback holding this
        // fragment.
        adLoader = new AdLoader(new AdLoaderCallback(this));

        return view;
    }
}
