/*
 * Lets the user arrange news or video categories between a draggable "my" grid and a grid of other
 * categories. The type argument picks which kinds FeatureModel loads. Both lists are wrapped as
 * DragDropItem for the adapters, and the CategoryItem objects are kept for lookup by id. When the
 * fragment is destroyed, the adapters' order is mapped back to categories and saved, and it is
 * logged when the user's order changed.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.adapter.CategoryGridAdapter;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.CategoryItem;
import com.valrora.baca.item.HumorCategoryType;
import com.valrora.baca.model_helper.AdTracker;
import com.valrora.baca.model_helper.FeatureModel;
import com.valrora.baca.util.BitmapLoader;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.PromptHelper;
import com.valrora.baca.util.ScreenUtil;
import com.valrora.baca.view.dragDropGrid.adapter.DragDropCategoryAdapter;
import com.valrora.baca.view.dragDropGrid.adapter.DragDropHost;
import com.valrora.baca.view.dragDropGrid.model.DragDropItem;
import com.valrora.baca.view.dragDropGrid.widget.DragDropGirdView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CategoryManagerFragment extends BaseFragment implements DragDropHost {

  @BindView(R.id.close)
  protected ViewGroup mClose;
  @BindView(R.id.cover_container)
  protected ViewGroup mCoverContainer;
  @BindView(R.id.edit)
  protected TextView mEdit;
  @BindView(R.id.cover_bg)
  protected ImageView mCoverBg;
  @BindView(R.id.my_category_grid)
  protected DragDropGirdView mMyCategoryGrid;
  @BindView(R.id.other_category_grid)
  protected GridView mOtherCategoryGrid;

  @BindView(R.id.content_scroll_view)
  protected ScrollView mContentScrollView;
  @BindView(R.id.tile_drag_shadow_overlay)
  protected ImageView mTileDragShadowOverlay;

  private FeatureModel categoryModel =  FeatureModel.getInstance();
  /**
   * Holds my categories followed by the other categories. It is used only to map adapter ids back
   * to CategoryItem objects when saving.
   */
  private List<CategoryItem> categories = new ArrayList<>();
  private int categoryType;
  /**
   * Set in onCreateView to News plus Trending for news, Video alone for video, and left null for
   * any other value, such as the -1 default.
   */
  private EnumSet<HumorCategoryType> categoryTypes = null;

  DragDropCategoryAdapter myCategoryAdapter;
  CategoryGridAdapter otherCategoryAdapter;

  @OnClick
  public void closeCover() {
    hideCover();
  }

  @OnClick
  public void close() {
    Activity activity = getActivity();

    if (activity != null) {
      activity.finish();
    }
  }

  // 切换两个栏目Grid的编辑状态
  @OnClick
  public void edit() {
    // The button text holds the edit state. While it reads the edit string, a click starts edit
    // mode in both adapters; any other text stops it.
    if (getResources().getString(R.string.edit).equals(mEdit.getText())) {
      myCategoryAdapter.startEditMode();
      otherCategoryAdapter.startEditMode();
      mEdit.setText(getResources().getString(R.string.finish));
    } else {
      mEdit.setText(getResources().getString(R.string.edit));
      myCategoryAdapter.stopEditMode();
      otherCategoryAdapter.stopEditMode();
    }

  }

  public static CategoryManagerFragment newInstance(Intent intent) {
    CategoryManagerFragment fragment = new CategoryManagerFragment();
    Bundle args = new Bundle();
    args.putInt("key_category_type", intent.getIntExtra("key_category_type", -1));
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    categoryType = getArguments().getInt("key_category_type", -1);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_category_manager, null);
    ButterKnife.bind(this, view);

    // The cover is shown only when PromptHelper grants it. If the decode returns null or runs out
    // of memory, the cover is hidden instead of failing the screen.
    if (PromptHelper.tryConsumeCategoryShadowGuide()) {
      try {
        Bitmap bit = BitmapLoader.decodeResource(R.drawable.category_manager_cover,
          ScreenUtil.screenWidth,
          ScreenUtil.screenHeight);
        if (bit == null) {
          hideCover();
        } else {
          mCoverContainer.setVisibility(View.VISIBLE);
          mCoverBg.setImageBitmap(bit);
        }
      } catch (OutOfMemoryError e) {
        hideCover();
      }
    } else {
      hideCover();
    }

    // 初始化我的栏目grid
    myCategoryAdapter = new DragDropCategoryAdapter(BacaApp.getApplication(), this, mMyCategoryGrid);
    myCategoryAdapter.setOnEditModeListener(new CategoryEditModeListener(CategoryManagerFragment.this));
    myCategoryAdapter.setOnDropListener(new CategoryDropListener(CategoryManagerFragment.this));
    myCategoryAdapter.setOnDragResultListener(new CategoryDragResultListener(CategoryManagerFragment.this));

    mMyCategoryGrid.getDragDropController().addListener(myCategoryAdapter);
    mMyCategoryGrid.setDragShadowOverlay(mTileDragShadowOverlay);
    mMyCategoryGrid.setAdapter(myCategoryAdapter);

    // 初始化其他栏目Grid
    otherCategoryAdapter = new CategoryGridAdapter(BacaApp.getApplication());
    mOtherCategoryGrid.setAdapter(otherCategoryAdapter);
    mOtherCategoryGrid.setOnItemClickListener(new CategoryItemClickListener(CategoryManagerFragment.this));

    HumorCategoryType categoryType = HumorCategoryType.fromValue(CategoryManagerFragment.this.categoryType);
    if (CategoryManagerFragment.this.categoryType == HumorCategoryType.News.getValue()) {
      categoryTypes = EnumSet.of(categoryType, HumorCategoryType.Trending);
    } else if (CategoryManagerFragment.this.categoryType == HumorCategoryType.Video.getValue()) {
      categoryTypes = EnumSet.of(categoryType);
    }
    List<CategoryItem> myCats = categoryModel.getMyCategories(categoryTypes);
    List<CategoryItem> otherCats = categoryModel.getOtherCategories(categoryTypes);
    // Because my categories come first, findCategoryById returns the "my" entry when an id is in
    // both lists.
    categories.addAll(myCats);
    categories.addAll(otherCats);

    // The adapters get wrappers that carry only the id and name, so reordering never changes the
    // CategoryItem objects.
    List<DragDropItem> myCatWrappers = new ArrayList<>();
    for (CategoryItem cat : myCats) {
      DragDropItem wrapper = new DragDropItem();
      wrapper.setId(cat.getId());
      wrapper.setName(cat.getName());
      myCatWrappers.add(wrapper);
    }

    List<DragDropItem> otherCatWrappers = new ArrayList<>();
    for (CategoryItem cat : otherCats) {
      DragDropItem wrapper = new DragDropItem();
      wrapper.setId(cat.getId());
      wrapper.setName(cat.getName());
      otherCatWrappers.add(wrapper);
    }

    myCategoryAdapter.setItems(myCatWrappers);
    otherCategoryAdapter.setItems(otherCatWrappers);

    // Posted so that it runs after the current UI work, when both grids already have their items.
    mOtherCategoryGrid.post(new ResetScrollRunnable(CategoryManagerFragment.this));

    return view;
  }

  @Override
  public DragDropGirdView getMyCategoryGrid() {
    return mMyCategoryGrid;
  }

  @Override
  public void onOrderChanged(ArrayList<DragDropItem> items) {
  }

  @Override
  public void onDestroy() {
    // Saving happens before super.onDestroy and needs both adapters that onCreateView created.
    saveCategoryOrder();
    super.onDestroy();
  }

  @Override
  public boolean handleBackPressed() {
    boolean handled = false;

    // Back first dismisses a visible cover and reports it as handled. Otherwise the caller handles
    // back.
    if (mCoverContainer.getVisibility() == View.VISIBLE) {
      hideCover();
      handled = true;
    }

    return handled;
  }

  private void hideCover() {
    mCoverContainer.setVisibility(View.GONE);
    // Clearing the drawable releases the full-screen cover bitmap once the cover is hidden.
    mCoverBg.setImageDrawable(null);
  }

  /**
   * Rebuilds both lists in the adapters' order and drops ids not found in categories. For example,
   * if the stored order is ids [1, 3] and the grid shows [3, 1], an AdjustCategoryOrder event is
   * logged with "news", "video" or an empty name, the time, and [3, 1] as JSON. The lists are
   * saved even when the order did not change.
   */
  private void saveCategoryOrder() {
    List<DragDropItem> myCats = myCategoryAdapter.getItems();
    int myCatsSize = myCats.size();
    List<CategoryItem> myOrderedCategories = new ArrayList<>();
    List<Long> myIds = new ArrayList<>();
    for(int i = 0; i < myCatsSize; i ++) {
      DragDropItem item = myCats.get(i);
      CategoryItem category = findCategoryById(item.getId());
      if (category != null) {
        myOrderedCategories.add(category);
        myIds.add(Long.valueOf(item.getId()));
      }
    }

    List<DragDropItem> otherCats = otherCategoryAdapter.getItems();
    int otherCatsSize = otherCats.size();
    List<CategoryItem> otherOrderedCategories = new ArrayList<>();
    for(int i = 0; i < otherCatsSize; i ++) {
      DragDropItem item = otherCats.get(i);
      CategoryItem category = findCategoryById(item.getId());
      if (category != null) {
        otherOrderedCategories.add(category);
      }
    }

    if (!CommonUtils.listsEqual(myOrderedCategories, categoryModel.getMyCategories(categoryTypes))) {
      String catName = "";
      if (categoryType == HumorCategoryType.News.getValue()) {
        catName = "news";
      } else if (categoryType == HumorCategoryType.Video.getValue()) {
        catName = "video";
      }
      AdTracker.logEvent("AdjustCategoryOrder", catName, System.currentTimeMillis(), CommonUtils.longListToJson(myIds));
    }
    categoryModel.saveCategories(myOrderedCategories, otherOrderedCategories);
  }

  /**
   * A linear search that returns the first category with the given id, or null when none matches.
   */
  private CategoryItem findCategoryById(long id) {
    CategoryItem ret = null;
    for(CategoryItem item : categories) {
      if (item.getId() == id) {
        ret = item;
        break;
      }
    }

    return ret;
  }
}
