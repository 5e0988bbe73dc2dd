/*
 * An immutable entry in ImageNewsPagerAdapter's list. The image is kept even for the related page,
 * where instantiateItem ignores it and builds the related list instead.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsImageInfo;

/**
 * One page of the image-gallery pager: an image of the item, or the closing page that lists the
 * related news.
 */
class ImageNewsPage {
    final NewsImageInfo image;
    private final boolean relatedPage;

    ImageNewsPage(NewsImageInfo image, boolean relatedPage) {
        this.image = image;
        this.relatedPage = relatedPage;
    }

    boolean isRelatedPage() {
        return relatedPage;
    }
}
