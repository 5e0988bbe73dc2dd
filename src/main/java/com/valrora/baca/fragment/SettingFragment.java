/*
 * Builds the settings screen and keeps it in step with the shared TextStyleHelper singleton. Click
 * handlers toggle the notification flags, confirm and clear the cache, start an update check
 * behind a progress dialog, open feedback and the privacy page, and pick the font size or country
 * from wheel dialogs. onCreateView binds views and fills the font size choices, which onStart and
 * onSetFontSize both read. onStart refreshes the toggles, cache size, version text and font label,
 * and registers settingsListener; onStop removes it, so change callbacks only arrive while the
 * fragment is started.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakarta.baca.R;
import com.valrora.baca.activity.FeedBackActivity;
import com.valrora.baca.adapter.FontSizeItem;
import com.valrora.baca.model_helper.AppLaunchManager;
import com.valrora.baca.model_helper.CountryItem;
import com.valrora.baca.model_helper.SettingsListener;
import com.valrora.baca.model_helper.TextStyleHelper;
import com.valrora.baca.util.ActivityUtil;
import com.valrora.baca.view.wheelView.common.WheelImageItem;
import com.valrora.baca.view.wheelView.dialog.WheelListDialog;
import com.valrora.baca.view.wheelView.dialog.WheelPickerDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment {

	@BindView(R.id.action_bar_back_icon)
	protected ViewGroup mBack;
	@BindView(R.id.action_bar_title)
	protected TextView mTitle;
	@BindView(R.id.setting_clear_cache_value)
	protected TextView mCacheSizeText;
	@BindView(R.id.setting_update_version)
	protected TextView mUpdateVersionText;
	@BindView(R.id.setting_notification_toggle_button)
	protected ToggleButton mNotificationButton;
	@BindView(R.id.setting_reply_notification_toggle_button)
	protected ToggleButton mReplyNotificationButton;
	@BindView(R.id.setting_country_set_value)
	protected TextView mCountryValue;
	@BindView(R.id.country_set_container)
	protected ViewGroup mCountrySetContainer;

	@BindView(R.id.setting_font_size_value)
	protected TextView mFontSizeValue;

	/**
	 * Shared singleton that holds the user's settings; every handler below reads and writes
	 * through it.
	 */
	TextStyleHelper settingsManager = TextStyleHelper.getInstance();
	private AppLaunchManager updateManager = AppLaunchManager.getInstance();

	/**
	 * Choices for the font dialog; each item's value is a font size as text, compared against
	 * getFontSize() turned into a string.
	 */
	private List<FontSizeItem> fontSizeItems = new ArrayList<>();

	@OnClick
	public void back() {
		Activity activity = getActivity();
		// getActivity() is null once the fragment is detached, so the click does nothing then.
		if (activity != null) {
			activity.finish();
		}
	}

	@OnClick
	public void onNotificationToggle(ToggleButton button) {
		// A ToggleButton flips its checked state before its click listener runs, so this is
		// already the new state the user chose.
		boolean isChecked = button.isChecked();
		settingsManager.setNotificationEnabled(isChecked);
	}

	@OnClick
	public void onReplyNotificationToggle(ToggleButton button) {
		boolean isChecked = button.isChecked();
		settingsManager.setReplyNotificationEnabled(isChecked);
	}

	@OnClick
	public void onClearCacheClick(View view) {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// The clear only happens through ClearCacheConfirmListener, after the user confirms.
			ActivityUtil.showConfirmDialog(activity,
					getStringRes(R.string.setting_confirm_clear_cache_title),
					getStringRes(R.string.setting_confirm_clear_cache_content),
					new ClearCacheConfirmListener(this),
					new ClearCacheCancelListener(this));
		}
	}

	@OnClick
	public void onCheckUpdate(View view) {
		// While an update is downloading, a second check is not started; the user only sees a
		// toast.
		if (updateManager.isDownloading()) {
			FragmentActivity activity = getActivity();
			if (activity != null) {
				Toast.makeText(activity, getStringRes(R.string.is_downloading),
						Toast.LENGTH_LONG).show();
			}
		} else {
			// The progress dialog is shown before the check starts; dismissProgress is the
			// package-visible way to close it.
			showProgress();
			AppLaunchManager.getInstance().checkUpdate(this, true);
			AppLaunchManager.getInstance().setCheckUpdateCallback(new CheckUpdateCallback(this));
		}
	}

	@OnClick
	public void feedBack() {
		FeedBackActivity.start(this, false);
	}

	@OnClick
	public void onSetFontSize() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			WheelPickerDialog<FontSizeItem> dialog = new WheelPickerDialog<>(
					activity);

			dialog.setOnSelectListener(new FontSizeSelectListener(this));

			// Last match wins, and the item stays null when no value matches, e.g. a stored size
			// of 10 matches the "10" item, while 12 matches none.
			FontSizeItem selectedFontItem = null;
			for (FontSizeItem fontSizeItem : fontSizeItems) {
				if (fontSizeItem.getValue().equals("" + settingsManager.getFontSize())) {
					selectedFontItem = fontSizeItem;
				}
			}
			dialog.withTitle(getStringRes(R.string.setting_font_size)).withItems(fontSizeItems)
					.withNegativeText(getResources().getString(R.string.no))
					.withPositiveText(getResources().getString(R.string.yes))
					.withSelectedItem(selectedFontItem).display();
		}
	}

	@OnClick
	public void setCountryCode() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			List<CountryItem> countries = settingsManager.getCountries();

			List<WheelImageItem> countryItems = new ArrayList<>();
			for (CountryItem item : countries) {
				// Each flag is looked up as a drawable named country_ plus the country code;
				// getIdentifier returns 0 when no such drawable exists.
				countryItems.add(new WheelImageItem(item.getId(), getAppResources()
						.getIdentifier("country_" + item.getCode(), "drawable",
								"com.jakarta.baca"), item.getName()));
			}

			WheelListDialog<WheelImageItem> dialog = new WheelListDialog<>(
					activity);
			dialog.setOnSelectListener(new CountrySelectListener(this));
			// Stays 0, the first row, when no item's id matches the current country.
			int selectedCountryIndex = 0;
			int size = countryItems.size();
			for (int i = 0; i < size; i++) {
				WheelImageItem item = countryItems.get(i);
				if (item.getId() == settingsManager.getCountry().getId()) {
					selectedCountryIndex = i;
				}
			}
			dialog.withTitle(getStringRes(R.string.setting_country)).withItems(countryItems)
					.withConfirmText(getStringRes(R.string.yes))
					.withConfirmTextColor(getAppResources().getColor(R.color.blue))
					.withVisibleItemCount(5)
					.withCyclic(true).withSelectedIndex(selectedCountryIndex).display();
		}
	}

	@OnClick
	public void showPrivacy() {
		// Any failure to open the page, such as no app able to handle ACTION_VIEW, is caught and
		// ignored, so the click just has no effect.
		try {
			Intent i = new Intent(android.content.Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://reader-app.example/home/privacy"));
			startActivity(i);
		} catch (Throwable e) {
		}
	}

	public static SettingFragment newInstance() {
		return new SettingFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout params from the XML are not applied
		// against the container.
		View view = inflater.inflate(R.layout.fragment_setting, null);
		ButterKnife.bind(this, view);

		// Country selection is only enabled for another app flavour
		if ("com.fenreto.mena".equals("com.jakarta.baca")) {
			mCountrySetContainer.setVisibility(View.VISIBLE);
			if (settingsManager.getCountry() != null) {
				mCountryValue.setText(settingsManager.getCountry().getName());
			}
		}

		mBack.setVisibility(View.VISIBLE);
		mTitle.setText(getStringRes(R.string.setting));

		// These three values are the only sizes onStart and onSetFontSize can match to a label.
		fontSizeItems.add(new FontSizeItem("6", getStringRes(R.string.small), false));
		fontSizeItems.add(new FontSizeItem("10", getStringRes(R.string.medium), false));
		fontSizeItems.add(new FontSizeItem("16", getStringRes(R.string.large), false));

		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		mNotificationButton.setChecked(settingsManager.isNotificationEnabled());
		mReplyNotificationButton.setChecked(settingsManager.isReplyNotificationEnabled());
		// Paired with removeListener in onStop, so the helper holds this listener only between
		// onStart and onStop.
		settingsManager.addListener(settingsListener);
		// Recomputes the size first so getCacheSize below reflects the current cache.
		settingsManager.updateCacheSize();
		mCacheSizeText.setText(ActivityUtil.formatSize(settingsManager.getCacheSize()));

		// While an update downloads, the version label shows the downloading text instead.
		if (updateManager.isDownloading()) {
			mUpdateVersionText.setText(getStringRes(R.string.is_downloading));
		} else {
			mUpdateVersionText.setText("3.0.7.2");
		}

		// Stays empty when the stored size matches none of the three choices.
		String fontSizeValue = "";
		for (FontSizeItem fontSizeItem : fontSizeItems) {
			if (fontSizeItem.getValue().equals("" + settingsManager.getFontSize())) {
				fontSizeValue = fontSizeItem.getLabel();
			}
		}
		mFontSizeValue.setText(fontSizeValue);
	}

	@Override
	public void onStop() {
		super.onStop();
		settingsManager.removeListener(settingsListener);
	}

	/**
	 * Created when the fragment is constructed and holds a reference to it; the same instance must
	 * be passed to both addListener and removeListener.
	 */
	private SettingsListener settingsListener = new SettingsChangeHandler(this);

	private ProgressDialog progressDialog;

	/**
	 * The dialog is created once and reused on later update checks; nothing is shown when the
	 * fragment has no activity.
	 */
	private void showProgress() {
		if (getActivity() != null) {
			if (progressDialog == null) {
				progressDialog = ActivityUtil.createProgressDialog(getActivity());
			}
			progressDialog.show();
		}
	}

	/**
	 * Safe to call before any dialog exists, because the field is null until showProgress first
	 * runs.
	 */
	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
