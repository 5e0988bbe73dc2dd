/*
 * A full-window share popup that lists at most two app choices plus a trailing more entry in a
 * ShareGridAdapterForClickLikeButton grid. The constructor binds the layout and builds the list
 * once. toggle shows the popup centred in the anchor's window and dims the activity window, and
 * each dismiss restores it. The items are given this popup, whose package-private fields hold the
 * subject, link, image, id, dialog and listener.
 */
package com.valrora.baca.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.ShareGridAdapterForClickLikeButton;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.ShareApp;
import com.valrora.baca.model_helper.ShareAppRegistry;
import com.valrora.baca.util.ActivityUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SharePopupWindowForClickLikeButton extends PopupWindow {
    /**
     * Filled once by loadShareOptions; the adapter receives this same list.
     */
    private ArrayList<ShareItem> shareItems = new ArrayList<>();

    final String shareSubject;
    final String shareLink;
    final NewsImageInfo newsImage;
    long newsId;
    final Activity activity;
    private final LayoutInflater inflater;
    @BindView(R.id.share_grid)
    protected GridView mShareGrid;
    private ShareGridAdapterForClickLikeButton gridAdapter;

    ProgressDialog progressDialog;

    public SharePopupWindowForClickLikeButton(Activity activity, ViewGroup contentView, long id, String shareSubject, String shareLink, NewsImageInfo newsImageInfo) {
        this.activity = activity;
        this.shareSubject = shareSubject;
        this.shareLink = shareLink;
        this.newsImage = newsImageInfo;
        this.newsId = id;

        inflater = LayoutInflater.from(BacaApp.getApplication());

        // The parent only supplies layout params for the root; the view is not attached to it.
        View v = inflater.inflate(R.layout.popup_share_for_click_like_button, contentView, false);
        ButterKnife.bind(this, v);
        setContentView(v);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // A transparent background lets the popup handle outside touches on older platform
        // versions without changing the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        gridAdapter = new ShareGridAdapterForClickLikeButton(this.activity);
        mShareGrid.setAdapter(gridAdapter);
        progressDialog = ActivityUtil.createProgressDialog(this.activity);

        loadShareOptions();
    }

    @OnClick
    public void cancel() {
        dismiss();
    }

    private void loadShareOptions() {
        // Only two registry values add items here; every other value falls through the switch and
        // adds nothing.
        for (ShareApp app : ShareAppRegistry.getShareApps()) {
            switch (app) {
                case Whatsapp:
                    addWhatsAppOption();
                    break;
                case Facebook:
                    addFacebookOption();
                    break;
            }
        }
        // Always added, so the grid holds at least this entry; unlike SharePopupWindow, there is
        // no copy-link entry.
        addMoreOption();

        gridAdapter.setItems(shareItems);
    }

    private void addWhatsAppOption() {
        Intent waIntent = new Intent();
        waIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());

        // The package must be present and the explicit component must resolve; otherwise no entry
        // is added.
        if (isPackageInstalled("com.whatsapp") && isIntentResolvable(waIntent))
            shareItems.add(new WhatsAppShareListener(this, R.drawable.im_share_whats_app, R.string.share_whats_app, waIntent));
    }

    private void addFacebookOption() {
        // Only checks that the package is installed, as this option carries no intent.
        if (isPackageInstalled("com.facebook.katana")) {
            shareItems.add(new FacebookShareButtonListener(this, R.drawable.im_share_facebook, R.string.share_facebook));
        }
    }

    private void addMoreOption() {
        shareItems.add(new OtherShareButtonListener(this, R.drawable.im_share_more, R.string.share_more));
    }

    final String buildShareText() {
        // For app name A, subject S and link L the text is "#A S L".
        return MessageFormat.format("#{0} {1} {2}", activity.getString(R.string.app_name), shareSubject, shareLink);
    }

    private static boolean isIntentResolvable(Intent intent) {
        // True when any default-category activity matches the explicit component.
        return BacaApp.getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    private static boolean isPackageInstalled(String packageName) {
        PackageManager pm = BacaApp.getApplication().getPackageManager();
        try {
            // An absent package throws NameNotFoundException, which is mapped to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Called after super.dismiss, so the activity window loses its dim however the popup was
        // closed.
        setBackgroundAlpha(1f);
    }

    /**
     * Flips visibility: a hidden popup is shown centred in the anchor's window, which is then
     * dimmed, and a showing popup is dismissed. If showAtLocation throws, the dim is not applied.
     */
    public void toggle(View anchor) {
        try {
            if (!isShowing()) {
                showAtLocation(anchor, Gravity.CENTER, 0, 0);

                setBackgroundAlpha(0.5f);
            } else {
                dismiss();
            }
        } catch (Exception e) {

        }
    }

    private void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // bgAlpha 1f clears FLAG_DIM_BEHIND and 0.5f from toggle adds it; in both cases the alpha
        // is written into the attributes and applied with setAttributes.
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }

    ShareListener listener;
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }
}
