/*
 * Builds a full-window grid of share choices for one news item. The constructor inflates and binds
 * the layout and attaches a ShareGridAdapter. loadShareOptions then walks the apps from
 * ShareAppRegistry, adds a ShareItem for each app that passes its install checks, appends
 * copy-link and more entries, and hands the list to the adapter. Each item is given this popup,
 * whose package-private fields hold the subject, link, image info, id and progress dialog.
 */
package com.valrora.baca.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.ShareGridAdapter;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.ShareApp;
import com.valrora.baca.model_helper.ShareAppRegistry;
import com.valrora.baca.util.ActivityUtil;

import java.text.MessageFormat;
import java.util.ArrayList;

public class SharePopupWindow extends PopupWindow {
    /**
     * Filled once by loadShareOptions in registry order; the adapter receives this same list.
     */
    private ArrayList<ShareItem> shareItems = new ArrayList<>();

    /**
     * These are package-private, so other classes in this package can read them, and the share
     * items are handed this popup.
     */
    final String shareSubject;
    final String shareLink;
    final NewsImageInfo newsImage;
    long newsId;
    final Activity activity;
    private final LayoutInflater inflater;
    @BindView(R.id.share_grid) protected GridView mShareGrid;
    private ShareGridAdapter gridAdapter;

    ProgressDialog progressDialog;

    public SharePopupWindow(Activity activity, ViewGroup contentView, long id, String shareSubject, String shareLink, NewsImageInfo newsImageInfo) {
        this.activity = activity;
        this.shareSubject = shareSubject;
        this.shareLink = shareLink;
        this.newsImage = newsImageInfo;
        this.newsId = id;

        inflater = LayoutInflater.from(BacaApp.getApplication());

        // The parent supplies layout params for the inflated root without attaching it; the window
        // itself is then sized to match its parent.
        View v = inflater.inflate(R.layout.popup_share, contentView, false);
        ButterKnife.bind(this, v);
        setContentView(v);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // An empty ColorDrawable gives the popup a background, which PopupWindow needs on older
        // platform versions to handle outside touches.
        setBackgroundDrawable(new ColorDrawable());

        gridAdapter = new ShareGridAdapter(this.activity);
        mShareGrid.setAdapter(gridAdapter);
        progressDialog = ActivityUtil.createProgressDialog(this.activity);

        // Runs last, after the adapter is attached, so setItems reaches a grid that is already
        // wired.
        loadShareOptions();
    }

    @OnClick public void cancel() {
        dismiss();
    }

    private void loadShareOptions() {
        for (ShareApp app : ShareAppRegistry.getShareApps()) {
            // A registry value with no case here adds nothing.
            switch (app) {
                case Whatsapp:
                    addWhatsAppOption();
                    break;
                case Bbm:
                    addBbmOption();
                    break;
                case Line:
                    addLineOption();
                    break;
                case Facebook:
                    addFacebookOption();
                    break;
                case Messenger:
                    addMessengerOption();
                    break;
                case Path:
                    addPathOption();
                    break;
            }
        }
        // These two are added unconditionally, so the grid always ends with copy link and then
        // more, even when no app matched.
        addCopyLinkOption();
        addMoreOption();

        gridAdapter.setItems(shareItems);
    }

    private void addLineOption() {
        Intent shareIntent = new Intent();
        shareIntent.setComponent(new ComponentName("jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivity"));
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());

        // Both checks must pass: the package must exist, and the explicit component must resolve
        // as a default-category activity; otherwise the option is left out.
        if (isPackageInstalled("jp.naver.line.android") && isIntentResolvable(shareIntent))
            shareItems.add(new LineShareListener(this, R.drawable.im_share_line, R.string.share_line, shareIntent));
    }

    /**
     * Follows the same pattern as the other app options: an explicit component, a plain-text send
     * action and the shared text, then the two checks.
     */
    private void addWhatsAppOption() {
        Intent waIntent = new Intent();
        waIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"));
        waIntent.setAction(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        waIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());

        if (isPackageInstalled("com.whatsapp") && isIntentResolvable(waIntent))
            shareItems.add(new WhatsAppContactShareListener(this, R.drawable.im_share_whats_app, R.string.share_whats_app, waIntent));
    }

    private void addBbmOption() {
        Intent shareIntent = new Intent();
        shareIntent.setComponent(new ComponentName("com.bbm", "com.bbm.ui.activities.ShareActivity"));
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());

        if (isPackageInstalled("com.bbm") && isIntentResolvable(shareIntent))
            shareItems.add(new BbmShareListener(this, R.drawable.im_share_bbm, R.string.share_bbm, shareIntent));
    }

    private void addMessengerOption() {
        Intent shareIntent = new Intent();
        shareIntent.setComponent(new ComponentName("com.facebook.orca", "com.facebook.messenger.intents.ShareIntentHandler"));
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());

        if (isPackageInstalled("com.facebook.orca") && isIntentResolvable(shareIntent))
            shareItems.add(new MessengerShareListener(this, R.drawable.im_share_messenger, R.string.share_messenger, shareIntent));
    }

    private void addFacebookOption() {
        // Only the install check applies here, since no intent is built for this option.
        if (isPackageInstalled("com.facebook.katana")) {
            shareItems.add(new FacebookShareListener(this, R.drawable.im_share_facebook, R.string.share_facebook));
        }
    }

    private void addPathOption() {
        Intent pathIntent = new Intent();
        pathIntent.setComponent(new ComponentName("com.path", "com.path.activities.EntryPointActivity"));
        pathIntent.setAction(Intent.ACTION_SEND);
        pathIntent.setType("text/plain");
        pathIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());

        if (isPackageInstalled("com.path") && isIntentResolvable(pathIntent))
            shareItems.add(new PathShareListener(this, R.drawable.im_share_path, R.string.share_path, pathIntent));
    }

    private void addMoreOption() {
        shareItems.add(new OtherShareListener(this, R.drawable.im_share_more, R.string.share_more));
    }

    private void addCopyLinkOption() {
        shareItems.add(new CopyLinkShareListener(this, R.drawable.im_share_copy_link, R.string.share_copy_link));
    }

    /**
     * With app name A, subject S and link L this gives "#A S L"; a null subject or link is written
     * as the text null.
     */
    final String buildShareText() {
        return MessageFormat.format("#{0} {1} {2}", activity.getString(R.string.app_name), shareSubject, shareLink);
    }

    /**
     * True when at least one activity with the default category matches the intent.
     */
    private static boolean isIntentResolvable(Intent intent) {
        return BacaApp.getApplication().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, and that is turned into
     * false.
     */
    private static boolean isPackageInstalled(String packageName) {
        PackageManager pm = BacaApp.getApplication().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }
}
