/*
 * Holds the views of one interview grid cell and fills them from the SelectableItem the adapter
 * assigns. The adapter sets item before calling bind. bind then reads the adapter's columnCount,
 * imageCache and fragment to size and load the image, and shows or hides the selected marker.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakarta.baca.R;
import com.valrora.baca.item.InterestTag;
import com.valrora.baca.util.ActivityUtil;

public class SplashInterviewGridAdapter$ViewHolder {

    @BindView(R.id.item_image)
    protected ImageView itemImage;
    @BindView(R.id.state_image)
    protected ImageView stateImage;

    @BindView(R.id.name)
    protected TextView name;

    final SplashInterviewGridAdapter adapter;

    /**
     * Replaced by the adapter's bindHolder each time the cell is reused; bind dereferences it, so
     * it must be set first.
     */
    SelectableItem item;

    protected SplashInterviewGridAdapter$ViewHolder(SplashInterviewGridAdapter adapter) {
        this.adapter = adapter;
    }

    final void bind() {
        InterestTag interestTag =  item.getItem();
        name.setText(interestTag.getName());

        // Smaller images when the grid has three columns
        if(adapter.columnCount == 3) {
            // 75 dp square for three columns, 100 dp square for any other column count.
            itemImage.setLayoutParams(new RelativeLayout.LayoutParams(ActivityUtil.dpToPx(75.0F),ActivityUtil.dpToPx(75.0F)));
        } else {
            itemImage.setLayoutParams(new RelativeLayout.LayoutParams(ActivityUtil.dpToPx(100.0F),ActivityUtil.dpToPx(100.0F)));
        }

        adapter.imageCache.loadImage(adapter.fragment, itemImage, interestTag.getImageUrl(), R.drawable.ic_interview_default);

        // GONE rather than INVISIBLE, so the marker takes no layout space while the item is
        // unselected.
        if(item.isSelected()) {
            stateImage.setVisibility(View.VISIBLE);
        } else {
            stateImage.setVisibility(View.GONE);
        }
    }
}
