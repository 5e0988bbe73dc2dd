/*
 * Fills one cell of the trending grid and opens the news list for it when clicked. It extends
 * GridViewHolder, whose item and position fields the adapter sets before bindView. bindView sizes
 * the image and name area from the screen width and sets the name. It then loads the thumbnail or
 * full image, or a default drawable when there is no image info.
 */
package com.valrora.baca.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.TrendingNewsListActivity;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.util.ScreenUtil;

public class TrendingGridAdapter$ViewHolderTrending extends GridViewHolder {

    @BindView(R.id.trending_image)
    protected ImageView trendingImage;
    @BindView(R.id.trending_name)
    protected TextView trendingName;
    @BindView(R.id.name_container)
    protected ViewGroup nameContainer;

    final TrendingGridAdapter adapter;

    protected TrendingGridAdapter$ViewHolderTrending(TrendingGridAdapter adapter) {
        super(adapter);

        this.adapter = adapter;
    }

    @OnClick
    public void openNewsDetail() {
        // Uses the stored position, which bindHolder refreshes on every getView, so it matches the
        // cell's current entry.
        TrendingNewsListActivity.start(adapter.fragment, item.getId(), item.getName(), position, item.getPageId(), item.getPageIndex());
    }

    void bindView() {
        // Sized for three columns; the name area takes a third of the image height
        trendingImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.screenWidth / 3));
        // Integer division: a 1080 px width gives a 360 px image height and a 120 px minimum name
        // height.
        nameContainer.setMinimumHeight(ScreenUtil.screenWidth / 3 / 3);

        float nameSizeFactor = 3.0f;
        // In pixels: 1080 / 3 / 3 * 0.375 gives 45 px text.
        trendingName.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (ScreenUtil.screenWidth / 3.0F / nameSizeFactor * 0.375));

        trendingName.setText(item.getName());

        NewsImageInfo newsImageInfo = item.getImageInfo();
        if (newsImageInfo == null) {
            // With no image info, only the default drawable is shown; it is also passed twice as
            // the fallback below.
            adapter.imageCache.loadDefault(adapter.fragment, trendingImage, R.drawable.trending_default);
        } else {
            String imageUrl = newsImageInfo.getUrl();
            // A thumbnail URL, when present, replaces the full image URL.
            if (newsImageInfo.hasThumbnail()) {
                imageUrl = newsImageInfo.getThumbnailUrl();
            }
            adapter.imageCache.loadImageWithFallback(adapter.fragment, trendingImage, imageUrl, R.drawable.trending_default, R.drawable.trending_default);
        }
    }
}
