/*
 * Shows an image-gallery news item in the search list and handles two clicks on it: one opens the
 * hate popup, the other opens the image detail screen. bindData reads item, news and position,
 * which are inherited, so they must be set before it runs. It fills the title, source and comment
 * count. It then removes duplicate images and picks one of three image layouts from the remaining
 * count and the news id. Every image load goes through adapter.imageLoader with the same default
 * thumbnail drawable for both drawable arguments.
 */
package com.valrora.baca.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.ImageNewsDetailActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.NewsImageInfo;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.DateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 新闻搜索的ViewHolder
 */

public class SearchNewsListAdapter$ViewHolderImageGallery extends NewsViewHolderBase {

  @BindView(R.id.time_text)
  protected TextView timeText;               //时间
  @BindView(R.id.comment_container)
  protected ViewGroup commentContainer;      //评论容器
  @BindView(R.id.comment_count)
  protected TextView commentCount;           //评论数量
  @BindView(R.id.image_container)
  protected ViewGroup imageContainer;        //图片容器
  @BindView(R.id.image_type1_container)
  protected ViewGroup imageType1Container;   //1张图片的容器

  @BindView(R.id.image_type2_container)
  protected ViewGroup imageType2Container;   //3张图片的容器(样式2)

  @BindView(R.id.image_type3_container)
  protected ViewGroup imageType3Container;   //3张图片的容器(样式3)
  @BindView(R.id.image_type1_image1)
  protected ImageView imageType1Image1;
  @BindView(R.id.image_type2_image1)
  protected ImageView imageType2Image1;
  @BindView(R.id.image_type2_image2)
  protected ImageView imageType2Image2;
  @BindView(R.id.image_type2_image3)
  protected ImageView imageType2Image3;
  @BindView(R.id.image_type3_image1)
  protected ImageView imageType3Image1;
  @BindView(R.id.image_type3_image2)
  protected ImageView imageType3Image2;
  @BindView(R.id.image_type3_image3)
  protected ImageView imageType3Image3;

  @BindView(R.id.image_count)
  protected TextView imageCountText;         //PIC数量
  @BindView(R.id.news_title)
  protected TextView newsTitle;              //新闻标题
  @BindView(R.id.hate_icon)
  protected ViewGroup hateIcon;              //hate按钮
  @BindView(R.id.media)
  protected TextView media;                  //来源


  /**
   * Used for shared state and services: the hideEmptyComment flag, imageLoader, context,
   * newsReadRecorder and showHatePopup.
   */
  final SearchNewsListAdapter adapter;

  protected SearchNewsListAdapter$ViewHolderImageGallery(SearchNewsListAdapter adapter) {
    super(adapter);
    this.adapter = adapter;
  }

  /**
   * hate新闻的逻辑
   */
  @OnClick
  public void hateNews(View view) {
    // bindData always makes the hate icon INVISIBLE, but the click binding on it remains.
    this.adapter.showHatePopup(view, item);
  }

  @Override
  void bindData() {
    // The text style is applied before the title text is set.
    TextStyleHelper.getInstance().applyStyle(this.newsTitle);

    this.commentCount.setText(String.valueOf(this.item.getCommentCount()));
    // Comment visibility is changed only when the flag is set. When it is not, the container keeps
    // whatever visibility it already had.
    if(this.adapter.hideEmptyComment) {
      // Uses <= 0, so a negative count is treated as empty; for example, 0 sets the container to
      // GONE and 3 sets it to VISIBLE.
      if(this.item.getCommentCount() <= 0) {
        this.commentContainer.setVisibility(View.GONE);
      } else {
        this.commentContainer.setVisibility(View.VISIBLE);
      }
    }

    // The source text is written on every bind.
    this.media.setText(this.item.getMedia());

    //不使用hate功能
    this.hateIcon.setVisibility(View.INVISIBLE);
    //不使用时间
    this.timeText.setVisibility(View.GONE);
    // The formatted publish time is still written although the view was just set GONE, so it has
    // no visible effect here.
    this.timeText.setText(DateUtil.formatTime(this.item.getPublishTime()));

    //点击后，文字灰化
    this.newsTitle.setText(Html.fromHtml(this.news.getTitle()));
    // The title text comes from news, but the read flag comes from item: read rows get the
    // black30p colour and unread rows plain black.
    if(item.isRead()) {
      newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(R.color.black30p));
    } else {
      newsTitle.setTextColor(BacaApp.getApplication().getResources().getColor(android.R.color.black));
    }

    // getImages must not return null, because uniqueList iterates the list directly.
    List<NewsImageInfo> images = this.item.getImages();
    //对图片做一次去重
    images = this.uniqueList(images);

    // Counted after duplicates are removed. For example, images [A, B, A] give 2, so the row takes
    // the single-image branch, and the count text shows 2.
    int imageCount = images.size();
    this.imageCountText.setText(String.valueOf(imageCount));

    /**
     * 按新闻id判断图片的显示类型
     * 3张及以上:
     * id能被3整除时只显示第1张大图
     * 否则id能被2整除时用样式2显示前3张
     * 其余用样式3显示前3张
     */
    this.imageContainer.setVisibility(View.VISIBLE);
    if(imageCount >= 3) {
      // The check for 3 comes first. Id 6 gives a single large image (6 % 3 == 0), id 10 gives
      // style 2 (10 % 3 == 1 and 10 % 2 == 0), and id 7 gives style 3.
      if(this.item.getNewsId() % 3L == 0L) {
        this.imageType1Container.setVisibility(View.VISIBLE);
        this.imageType2Container.setVisibility(View.GONE);
        this.imageType3Container.setVisibility(View.GONE);

        NewsImageInfo image1 = images.get(0);
        // With three or more images the single-image layout loads the full URL; the branch for
        // fewer than three loads the thumbnail URL instead.
        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType1Image1, image1.getUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
      } else if(this.item.getNewsId() % 2L == 0L) {
        this.imageType1Container.setVisibility(View.GONE);
        this.imageType2Container.setVisibility(View.VISIBLE);
        this.imageType3Container.setVisibility(View.GONE);

        // Only the first three images are shown, although imageCountText shows the full
        // deduplicated count.
        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType2Image1, images.get(0).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType2Image2, images.get(1).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType2Image3, images.get(2).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
      } else {
        this.imageType1Container.setVisibility(View.GONE);
        this.imageType2Container.setVisibility(View.GONE);
        this.imageType3Container.setVisibility(View.VISIBLE);

        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType3Image1, images.get(0).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType3Image2, images.get(1).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType3Image3, images.get(2).getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
      }
    } else {
      /**
       * 不足3张图的情况
       * 0张时隐藏图片容器，否则只显示第1张
       */
      if(imageCount == 0) {
        // Only the outer container is hidden; the inner type containers keep the visibility they
        // had, but that doesn't show while the parent is GONE.
        this.imageContainer.setVisibility(View.GONE);
      } else {
        this.imageType1Container.setVisibility(View.VISIBLE);
        this.imageType2Container.setVisibility(View.GONE);
        this.imageType3Container.setVisibility(View.GONE);

        NewsImageInfo image1 = images.get(0);
        this.adapter.imageLoader.loadImage(this.adapter.context, this.imageType1Image1, image1.getThumbnailUrl(), R.drawable.im_news_default_image_thumbnail, R.drawable.im_news_default_image_thumbnail);
      }
    }
  }

  //这段代码是为了对图片做一次去重处理
  private List<NewsImageInfo> uniqueList(List<NewsImageInfo> list) {
    // Keeps the first occurrence of each image in its original order, and detects duplicates with
    // List.contains, that is NewsImageInfo.equals. The cost grows with the square of the list
    // size.
    List<NewsImageInfo> newList = new ArrayList<>();
    Iterator<NewsImageInfo> iterator = list.iterator();
    while(iterator.hasNext()) {
      NewsImageInfo image = iterator.next();
      if(!newList.contains(image)) {
        newList.add(image);
      }
    }
    return newList;
  }

  /**
   * 打开ImageNewsDetail
   */
  @OnClick
  public void openImageNewsDetail() {
    // Unlike the joke holder's openNewsDetail, this handler does not call adapter.onItemClick or
    // setLastClickPosition before recording and starting the activity.
    this.adapter.newsReadRecorder.record(this.news);

    ImageNewsDetailActivity.start(this.adapter.context, this.item.getNewsId(), this.position, this.item.getPageId(), this.item.getPageIndex());
  }
}
