/*
 * Holds the title and thumbnail views of one related-news row and fills them from a NewsItem. The
 * adapter creates it once per inflated row and stores it as the view tag. It sets item before each
 * bind() call, and bind() reaches the shared image cache and fragment through owner.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakarta.baca.R;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.TextStyleHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class RelativeNewsListAdapter$ViewHolder {
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    NewsItem item;
    final RelativeNewsListAdapter owner;

    RelativeNewsListAdapter$ViewHolder(RelativeNewsListAdapter adapter) {
        owner = adapter;
    }

    void bind() {
        TextStyleHelper.getInstance().applyStyle(title, new int[0]);
        title.setText(item.getTitle());
        List<NewsImageInfo> images = item.getImages();
        // Duplicates are dropped with contains, which relies on NewsImageInfo equality; for
        // example, images [a, a, b] give [a, b]. Afterwards only whether the list is empty and
        // which image comes first matter.
        List<NewsImageInfo> lstImage = new ArrayList<>();
        Iterator<NewsImageInfo> iterator = images.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            NewsImageInfo image = iterator.next();
            if (!lstImage.contains(image)) {
                lstImage.add(image);
            }
        } while (true);
        // With no image the view is hidden and nothing is loaded.
        if (lstImage.size() == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        // It is made visible explicitly because a recycled row may have been hidden
        // before.
        imageView.setVisibility(View.VISIBLE);
        // Only the first distinct image is loaded, and the same drawable resource is passed for
        // both fallback arguments.
        owner.imageCache.loadImage(owner.fragment, imageView, lstImage.get(0).getUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
    }
}
