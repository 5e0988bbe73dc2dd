package com.valrora.baca.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

/**
 * Wires an inflated video row to its holder in Butter Knife style. The constructor fills the
 * holder's text, image, container and progress fields by id. It attaches listeners to three views:
 * the dislike icon, the delete strip and the top bar, which opens the detail screen. The cover's
 * play click is not bound here; the holder sets it in bindView for each item. unbind nulls every
 * field and detaches the three listeners, so a second call throws.
 */
public class FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding<T extends FavoriteNewsListAdapter$ViewHolderVideo>
        implements Unbinder {
    /**
     * The holder being bound; its null state marks bindings that are already cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can detach these views' listeners.
     */
    private View hateIconView;
    private View deleteLayoutView;
    private View topBarView;

    public FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding(final T target, View view) {
        this.target = target;
        target.media = Utils.findRequiredViewAsType(view, R.id.media, "field 'media'", TextView.class);
        target.timeText = Utils.findRequiredViewAsType(view, R.id.time_text, "field 'timeText'", TextView.class);
        target.commentCount = Utils.findRequiredViewAsType(view, R.id.comment_count, "field 'commentCount'", TextView.class);
        target.videoContainer = Utils.findRequiredViewAsType(view, R.id.video_container, "field 'videoContainer'", ViewGroup.class);
        target.videoImage = Utils.findRequiredViewAsType(view, R.id.video_image, "field 'videoImage'", ImageView.class);
        // The cover is looked up as a plain View with no cast, matching the holder field's type.
        target.videoImageCover = Utils.findRequiredView(view, R.id.video_image_cover, "field 'videoImageCover'");
        target.videoPlay = Utils.findRequiredViewAsType(view, R.id.video_play, "field 'videoPlay'", ImageView.class);
        target.videoDuration = Utils.findRequiredViewAsType(view, R.id.video_duration, "field 'videoDuration'", TextView.class);
        // The player container receives either a WebView or nothing; the YouTube fragment itself
        // is found by player_view.
        target.youtubeFragmentContainer = Utils.findRequiredViewAsType(view, R.id.youtube_fragment_container, "field 'youtubeFragmentContainer'", FrameLayout.class);
        target.videoTitle = Utils.findRequiredViewAsType(view, R.id.video_title, "field 'videoTitle'", TextView.class);
        target.videoProgress = Utils.findRequiredViewAsType(view, R.id.video_progress, "field 'videoProgress'", ProgressBar.class);
        // This view is both the hateIcon field and the hateNews click target.
        View view1 = Utils.findRequiredView(view, R.id.hate_icon, "field 'hateIcon' and method 'hateNews'");
        target.hateIcon = Utils.castView(view1, R.id.hate_icon, "field 'hateIcon'", ViewGroup.class);
        this.hateIconView = view1;
        view1.setOnClickListener(new FavoriteVideoHateNewsListener(this, target));
        // The delete strip is likewise both a field and the delete click target.
        view1 = Utils.findRequiredView(view, R.id.delete_layout, "field 'deleteLayout' and method 'delete'");
        target.deleteLayout = Utils.castView(view1, R.id.delete_layout, "field 'deleteLayout'", ViewGroup.class);
        this.deleteLayoutView = view1;
        view1.setOnClickListener(new FavoriteVideoDeleteListener(this, target));
        target.mainLayout = Utils.findRequiredViewAsType(view, R.id.main_layout, "field 'mainLayout'", ViewGroup.class);
        // Only the top bar opens the detail screen. The parameter is reassigned here, so this must
        // stay the last lookup from the row root.
        view = Utils.findRequiredView(view, R.id.top_bar, "method 'openNewsDetail'");
        this.topBarView = view;
        view.setOnClickListener(new FavoriteVideoOpenNewsDetailListener(this, target));
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind throws rather than touching views that are already cleared.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.media = null;
        t.timeText = null;
        t.commentCount = null;
        t.videoContainer = null;
        t.videoImage = null;
        t.videoImageCover = null;
        t.videoPlay = null;
        t.videoDuration = null;
        t.youtubeFragmentContainer = null;
        t.videoTitle = null;
        t.videoProgress = null;
        t.hateIcon = null;
        t.deleteLayout = null;
        t.mainLayout = null;
        // Listeners are detached before their references are dropped.
        this.hateIconView.setOnClickListener(null);
        this.hateIconView = null;
        this.deleteLayoutView.setOnClickListener(null);
        this.deleteLayoutView = null;
        this.topBarView.setOnClickListener(null);
        this.topBarView = null;
        // Cleared last so the check above only trips after a full unbind.
        this.target = null;
    }
}
