/*
 * Keeps the app's settings and one-time flags in a private SharedPreferences file, and serves them
 * through one lazily created shared instance. Each getter reads its key once, falls back to a
 * fixed default when the key is missing or unreadable, and caches the result in a boxed field.
 * Each setter updates that cache, puts the value on the one shared editor and calls commitAsync,
 * which replaces any save task that has not started yet with a new one. The consume methods are
 * one-shot flags that report true once and then store false. Building the instance first runs
 * migrateLegacyData, which copies older account, version, notification and font settings into the
 * new keys, and every accessor locks on the instance.
 */
package com.valrora.baca.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AccountPlatform;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;

import java.util.UUID;
import java.util.concurrent.Future;

public final class AppPreferences {
	/**
	 * Volatile, so a thread that sees a non-null reference in getInstance's unlocked check also
	 * sees the fields the constructor set.
	 */
	private static volatile AppPreferences instance = null;
	/**
	 * Single source for all lazy reads; a getter looks at it only while its cache field is still
	 * null.
	 */
	private final SharedPreferences prefs;
	/**
	 * One editor shared by every setter, so puts from several setters pile up here until a
	 * scheduled save runs; it is package-private, so other classes in this package can reach it.
	 */
	final SharedPreferences.Editor editor;
	/**
	 * The most recently submitted save; commitAsync is the only place it is read or replaced, and
	 * commitAsync holds the instance lock.
	 */
	private Future<?> pendingSaveTask = null;

	/**
	 * Each cache field below is a boxed type so that null can mean "not read yet", which keeps it
	 * apart from a stored false, 0 or empty string; once a getter or setter fills a field it is
	 * not read from prefs again.
	 */
	private Boolean forceOrderCategoryList = null;

	private String accountInfo = null;

	private Long readMessageTime = null;

	private String splashInfo = null;

	private Boolean guideHasShow = null;

	private String appUpdateInfo = null;

	private Integer currentAppVersion = null;

	private Integer fromAppVersion = null;

	private Boolean newsNotificationShow = null;

	private Boolean commentNotificationShow = null;

	private Integer fontSize = null;

	private Integer menaCountryId = null;

	private Boolean rateIsDone = null;

	private String rateIgnoreHistory = null;

	private String rateHistory = null;

	private String fcmToken = null;

	private Boolean hasSentFcmToken = null;

	private Long appWallHintTime = null;

	private Long favoriteLoginHintTime = null;

	private Boolean needSubmitPhoneInfo = null;

	private String repliedCommentAccountId = null;

	private Boolean needShortcut = null;

	private String lastRefreshNewsIdSetMap = null;

	private String lastReadNewsIdSetMap = null;

	private Long lastPushNewsTime = null;

	private Long lastShowLocationPermissionTime = null;

	private Long lastShowStoragePermissionTime = null;

	private String shareTargetOrder = null;

	private String googleAdId = null;

	private String googleAdStatus = null;

	private Boolean mainShadowGuideHasShow = null;
	
	private Boolean searchMainShadowGuideHasShow = null;

	private Boolean caShadowGuideHasShowed = null;

	private Boolean tagDetailShadowGuideHasShow = null;

	private String searchNewsHistory = null;

	private Boolean abtestEnabled = null;

	private Boolean needShowSplashInterview = null;

	private String splashInterviewResult = null;

	private String splashInterviewDataJson = null;

	private Long lastShowInappInterviewTime = null;

	private Boolean needShowCategoryAdjustHint = null;
	
	private Long lastAutoHideCategoryAdjustHintTime = null;
	
	private Long lastUploadInstalledAppTime = null;
	
	private Boolean needUseOwnNewsList = null;
	
	private Boolean devCategoryNeedLog = null;
	
	private Boolean devGcmRegisterNeedLog = null;
	
	private Boolean devNewsListNeedLog = null;
	
	private Boolean devNewsDetailNeedLog = null;

	/**
	 * The editor has to exist before migrateLegacyData runs, because the migration writes through
	 * the same setters and editor as normal code.
	 */
	private AppPreferences() {
		prefs = BacaApp.getApplication().getSharedPreferences("global_data", Context.MODE_PRIVATE);
		editor = prefs.edit();

		migrateLegacyData();
	}

	/**
	 * @return the instance
	 */
	public static AppPreferences getInstance() {
		// The first check has no lock, so after the instance exists, callers return it without
		// synchronizing.
		if (instance == null) {
			synchronized (AppPreferences.class) {
				// Checked again under the class lock, because two threads can both pass the first
				// check; only the first one to get the lock constructs, and the second finds the
				// instance already set.
				if (instance == null) {
					instance = new AppPreferences();
				}
			}
		}
		return instance;
	}

	/**
	 * Lazy-load pattern shared by all getters: on the first call the value comes from prefs and is
	 * cached, and later calls return the cache.
	 */
	public synchronized boolean isForceOrderCategoryList() {
		if (forceOrderCategoryList == null) {
			try {
				// When the key has never been written, the default true is returned and cached.
				forceOrderCategoryList = prefs.getBoolean("key_is_force_order_category_list", true);
			} catch (Exception e) {
				// getBoolean throws ClassCastException when the key holds a different type; the
				// same default is then cached, so the bad value is never read again.
				forceOrderCategoryList = true;
			}
		}
		return forceOrderCategoryList.booleanValue();
	}

	/**
	 * Setter pattern shared by all setters: the cache changes right away, so getters see the new
	 * value before the background save has run.
	 */
	public synchronized void setForceOrderCategoryList(boolean value) {
		forceOrderCategoryList = value;
		editor.putBoolean("key_is_force_order_category_list", forceOrderCategoryList);
		commitAsync();
	}

	/**
	 * String getters turn both a missing key and a read failure into "", so callers get a non-null
	 * value whether the key is missing, unreadable or set.
	 */
	public synchronized String getAccountInfo() {
		if (accountInfo == null) {
			try {
				accountInfo = prefs.getString("key_account_info", null);
				if (accountInfo == null) {
					accountInfo = "";
				}
			} catch (Exception e) {
				accountInfo = "";
			}
		}
		return accountInfo;
	}

	public synchronized void setAccountInfo(String text) {
		// Input is normalized before it is cached and stored: null becomes "", and "  abc " is
		// saved as "abc", so the getter returns the trimmed form.
		accountInfo = text == null ? "" : text.trim();
		editor.putString("key_account_info", accountInfo);
		commitAsync();
	}

	/**
	 * Long getters default to 0 when the key is absent, which callers can compare against to
	 * detect "never recorded".
	 */
	public synchronized long getReadMessageTime() {
		if (readMessageTime == null) {
			try {
				readMessageTime = prefs.getLong("key_read_message_time", 0L);
			} catch (Exception e) {
				readMessageTime = 0L;
			}
		}
		return readMessageTime;
	}

	public synchronized void setReadMessageTime(long value) {
		readMessageTime = value;
		editor.putLong("key_read_message_time", readMessageTime);
		commitAsync();
	}

	public synchronized String getSplashInfo() {
		if (splashInfo == null) {
			try {
				splashInfo = prefs.getString("key_splash_info", null);
				if (splashInfo == null) {
					splashInfo = "";
				}
			} catch (Exception e) {
				splashInfo = "";
			}
		}
		return splashInfo;
	}

	public synchronized void setSplashInfo(String text) {
		splashInfo = text == null ? "" : text.trim();
		editor.putString("key_splash_info", splashInfo);
		commitAsync();
	}

	/**
	 * Defaults to false, so a fresh install reads the guide as not yet shown.
	 */
	public synchronized boolean isGuideHasShow() {
		if (guideHasShow == null) {
			try {
				guideHasShow = prefs.getBoolean("key_guide_has_show", false);
			} catch (Exception e) {
				guideHasShow = false;
			}
		}
		return guideHasShow.booleanValue();
	}

	public synchronized void setGuideHasShow(boolean value) {
		guideHasShow = value;
		editor.putBoolean("key_guide_has_show", guideHasShow);
		commitAsync();
	}

	public synchronized String getAppUpdateInfo() {
		if (appUpdateInfo == null) {
			try {
				appUpdateInfo = prefs.getString("key_app_update_info", null);
				if (appUpdateInfo == null) {
					appUpdateInfo = "";
				}
			} catch (Exception e) {
				appUpdateInfo = "";
			}
		}
		return appUpdateInfo;
	}

	public synchronized void setAppUpdateInfo(String text) {
		appUpdateInfo = text == null ? "" : text.trim();
		editor.putString("key_app_update_info", appUpdateInfo);
		commitAsync();
	}

	/**
	 * Defaults to 0 until a setter or the migration stores a version number.
	 */
	public synchronized int getCurrentAppVersion() {
		if (currentAppVersion == null) {
			try {
				currentAppVersion = prefs.getInt("key_current_app_version", 0);
			} catch (Exception e) {
				currentAppVersion = 0;
			}
		}
		return currentAppVersion.intValue();
	}

	public synchronized void setCurrentAppVersion(int value) {
		currentAppVersion = value;
		editor.putInt("key_current_app_version", currentAppVersion);
		commitAsync();
	}

	/**
	 * Stored separately from the current version and also filled by the migration from the legacy
	 * update version value.
	 */
	public synchronized int getFromAppVersion() {
		if (fromAppVersion == null) {
			try {
				fromAppVersion = prefs.getInt("key_from_app_version", 0);
			} catch (Exception e) {
				fromAppVersion = 0;
			}
		}
		return fromAppVersion.intValue();
	}

	public synchronized void setFromAppVersion(int value) {
		fromAppVersion = value;
		editor.putInt("key_from_app_version", fromAppVersion);
		commitAsync();
	}

	/**
	 * Defaults to true, so notifications are on until the user or the migration turns them off.
	 */
	public synchronized boolean isNewsNotificationShow() {
		if (newsNotificationShow == null) {
			try {
				newsNotificationShow = prefs.getBoolean("key_news_notification_is_show", true);
			} catch (Exception e) {
				newsNotificationShow = true;
			}
		}
		return newsNotificationShow.booleanValue();
	}

	public synchronized void setNewsNotificationShow(boolean value) {
		newsNotificationShow = value;
		editor.putBoolean("key_news_notification_is_show", newsNotificationShow);
		commitAsync();
	}

	/**
	 * Same default as the news notification flag; the migration can overwrite it from the old
	 * reply setting.
	 */
	public synchronized boolean isCommentNotificationShow() {
		if (commentNotificationShow == null) {
			try {
				commentNotificationShow = prefs.getBoolean("key_comment_notification_is_show", true);
			} catch (Exception e) {
				commentNotificationShow = true;
			}
		}
		return commentNotificationShow.booleanValue();
	}

	public synchronized void setCommentNotificationShow(boolean value) {
		commentNotificationShow = value;
		editor.putBoolean("key_comment_notification_is_show", commentNotificationShow);
		commitAsync();
	}

	/**
	 * Defaults to 10, the same fallback the migration uses when the old font setting is absent.
	 */
	public synchronized int getFontSize() {
		if (fontSize == null) {
			try {
				fontSize = prefs.getInt("key_font_size", 10);
			} catch (Exception e) {
				fontSize = 10;
			}
		}
		return fontSize.intValue();
	}

	public synchronized void setFontSize(int value) {
		fontSize = value;
		editor.putInt("key_font_size", fontSize);
		commitAsync();
	}

	/**
	 * Defaults to 0 when no id has been stored.
	 */
	public synchronized int getMenaCountryId() {
		if (menaCountryId == null) {
			try {
				menaCountryId = prefs.getInt("key_mena_country_id", 0);
			} catch (Exception e) {
				menaCountryId = 0;
			}
		}
		return menaCountryId.intValue();
	}

	public synchronized void setMenaCountryId(int value) {
		menaCountryId = value;
		editor.putInt("key_mena_country_id", menaCountryId);
		commitAsync();
	}

	/**
	 * Defaults to false when the key is absent or unreadable.
	 */
	public synchronized boolean isRateIsDone() {
		if (rateIsDone == null) {
			try {
				rateIsDone = prefs.getBoolean("key_rate_is_done", false);
			} catch (Exception e) {
				rateIsDone = false;
			}
		}
		return rateIsDone.booleanValue();
	}

	public synchronized void setRateIsDone(boolean value) {
		rateIsDone = value;
		editor.putBoolean("key_rate_is_done", rateIsDone);
		commitAsync();
	}

	/**
	 * Stored as one trimmed string; its inner format is up to the callers that build it.
	 */
	public synchronized String getRateIgnoreHistory() {
		if (rateIgnoreHistory == null) {
			try {
				rateIgnoreHistory = prefs.getString("key_rate_ignore_history", null);
				if (rateIgnoreHistory == null) {
					rateIgnoreHistory = "";
				}
			} catch (Exception e) {
				rateIgnoreHistory = "";
			}
		}
		return rateIgnoreHistory;
	}

	public synchronized void setRateIgnoreHistory(String text) {
		rateIgnoreHistory = text == null ? "" : text.trim();
		editor.putString("key_rate_ignore_history", rateIgnoreHistory);
		commitAsync();
	}

	public synchronized String getRateHistory() {
		if (rateHistory == null) {
			try {
				rateHistory = prefs.getString("key_rate_history", null);
				if (rateHistory == null) {
					rateHistory = "";
				}
			} catch (Exception e) {
				rateHistory = "";
			}
		}
		return rateHistory;
	}

	public synchronized void setRateHistory(String text) {
		rateHistory = text == null ? "" : text.trim();
		editor.putString("key_rate_history", rateHistory);
		commitAsync();
	}

	/**
	 * Defaults to "" when nothing has been stored, so an empty result means no token is saved.
	 */
	public synchronized String getFcmToken() {
		if (fcmToken == null) {
			try {
				fcmToken = prefs.getString("key_fcm_token", null);
				if (fcmToken == null) {
					fcmToken = "";
				}
			} catch (Exception e) {
				fcmToken = "";
			}
		}
		return fcmToken;
	}

	public synchronized void setFcmToken(String text) {
		fcmToken = text == null ? "" : text.trim();
		editor.putString("key_fcm_token", fcmToken);
		commitAsync();
	}

	/**
	 * Stored apart from the token itself, so the token text and this flag each need their own
	 * setter call.
	 */
	public synchronized boolean isHasSentFcmToken() {
		if (hasSentFcmToken == null) {
			try {
				hasSentFcmToken = prefs.getBoolean("key_has_sent_fcm_token", false);
			} catch (Exception e) {
				hasSentFcmToken = false;
			}
		}
		return hasSentFcmToken.booleanValue();
	}

	public synchronized void setHasSentFcmToken(boolean value) {
		hasSentFcmToken = value;
		editor.putBoolean("key_has_sent_fcm_token", hasSentFcmToken);
		commitAsync();
	}

	public synchronized long getAppWallHintTime() {
		if (appWallHintTime == null) {
			try {
				appWallHintTime = prefs.getLong("key_app_wall_hint_time", 0L);
			} catch (Exception e) {
				appWallHintTime = 0L;
			}
		}
		return appWallHintTime;
	}

	public synchronized void setAppWallHintTime(long value) {
		appWallHintTime = value;
		editor.putLong("key_app_wall_hint_time", appWallHintTime);
		commitAsync();
	}

	public synchronized long getFavoriteLoginHintTime() {
		if (favoriteLoginHintTime == null) {
			try {
				favoriteLoginHintTime = prefs.getLong("key_favorite_login_hint_time", 0L);
			} catch (Exception e) {
				favoriteLoginHintTime = 0L;
			}
		}
		return favoriteLoginHintTime;
	}

	public synchronized void setFavoriteLoginHintTime(long value) {
		favoriteLoginHintTime = value;
		editor.putLong("key_favorite_login_hint_time", favoriteLoginHintTime);
		commitAsync();
	}

	/**
	 * Read under this exact key with a default of true, so the flag starts out set on any install
	 * where this key has never been written.
	 */
	public synchronized boolean isNeedSubmitPhoneInfo() {
		if (needSubmitPhoneInfo == null) {
			try {
				needSubmitPhoneInfo = prefs.getBoolean("key_is_need_submit_phone_info_30072", true);
			} catch (Exception e) {
				needSubmitPhoneInfo = true;
			}
		}
		return needSubmitPhoneInfo.booleanValue();
	}

	public synchronized void setNeedSubmitPhoneInfo(boolean value) {
		needSubmitPhoneInfo = value;
		editor.putBoolean("key_is_need_submit_phone_info_30072", needSubmitPhoneInfo);
		commitAsync();
	}

	public synchronized String getRepliedCommentAccountId() {
		if (repliedCommentAccountId == null) {
			try {
				repliedCommentAccountId = prefs.getString("key_replied_comment_account_id", null);
				if (repliedCommentAccountId == null) {
					repliedCommentAccountId = "";
				}
			} catch (Exception e) {
				repliedCommentAccountId = "";
			}
		}
		return repliedCommentAccountId;
	}

	public synchronized void setRepliedCommentAccountId(String text) {
		repliedCommentAccountId = text == null ? "" : text.trim();
		editor.putString("key_replied_comment_account_id", repliedCommentAccountId);
		commitAsync();
	}

	/**
	 * Defaults to true until a caller stores false.
	 */
	public synchronized boolean isNeedShortcut() {
		if (needShortcut == null) {
			try {
				needShortcut = prefs.getBoolean("key_is_need_shortcut", true);
			} catch (Exception e) {
				needShortcut = true;
			}
		}
		return needShortcut.booleanValue();
	}

	public synchronized void setNeedShortcut(boolean value) {
		needShortcut = value;
		editor.putBoolean("key_is_need_shortcut", needShortcut);
		commitAsync();
	}

	/**
	 * Kept as a single trimmed string; parsing it into a map is left to the caller.
	 */
	public synchronized String getLastRefreshNewsIdSetMap() {
		if (lastRefreshNewsIdSetMap == null) {
			try {
				lastRefreshNewsIdSetMap = prefs.getString("key_last_refresh_news_id_set_map", null);
				if (lastRefreshNewsIdSetMap == null) {
					lastRefreshNewsIdSetMap = "";
				}
			} catch (Exception e) {
				lastRefreshNewsIdSetMap = "";
			}
		}
		return lastRefreshNewsIdSetMap;
	}

	public synchronized void setLastRefreshNewsIdSetMap(String text) {
		lastRefreshNewsIdSetMap = text == null ? "" : text.trim();
		editor.putString("key_last_refresh_news_id_set_map", lastRefreshNewsIdSetMap);
		commitAsync();
	}

	public synchronized String getLastReadNewsIdSetMap() {
		if (lastReadNewsIdSetMap == null) {
			try {
				lastReadNewsIdSetMap = prefs.getString("key_last_read_news_id_set_map", null);
				if (lastReadNewsIdSetMap == null) {
					lastReadNewsIdSetMap = "";
				}
			} catch (Exception e) {
				lastReadNewsIdSetMap = "";
			}
		}
		return lastReadNewsIdSetMap;
	}

	public synchronized void setLastReadNewsIdSetMap(String text) {
		lastReadNewsIdSetMap = text == null ? "" : text.trim();
		editor.putString("key_last_read_news_id_set_map", lastReadNewsIdSetMap);
		commitAsync();
	}

	public synchronized long getLastPushNewsTime() {
		if (lastPushNewsTime == null) {
			try {
				lastPushNewsTime = prefs.getLong("key_last_push_news_time", 0L);
			} catch (Exception e) {
				lastPushNewsTime = 0L;
			}
		}
		return lastPushNewsTime;
	}

	public synchronized void setLastPushNewsTime(long value) {
		lastPushNewsTime = value;
		editor.putLong("key_last_push_news_time", lastPushNewsTime);
		commitAsync();
	}

	public synchronized long getLastShowLocationPermissionTime() {
		if (lastShowLocationPermissionTime == null) {
			try {
				lastShowLocationPermissionTime = prefs.getLong("key_last_show_location_permission_time", 0L);
			} catch (Exception e) {
				lastShowLocationPermissionTime = 0L;
			}
		}
		return lastShowLocationPermissionTime;
	}

	public synchronized void setLastShowLocationPermissionTime(long value) {
		lastShowLocationPermissionTime = value;
		editor.putLong("key_last_show_location_permission_time", lastShowLocationPermissionTime);
		commitAsync();
	}

	public synchronized long getLastShowStoragePermissionTime() {
		if (lastShowStoragePermissionTime == null) {
			try {
				lastShowStoragePermissionTime = prefs.getLong("key_last_show_storage_permission_time", 0L);
			} catch (Exception e) {
				lastShowStoragePermissionTime = 0L;
			}
		}
		return lastShowStoragePermissionTime;
	}

	public synchronized void setLastShowStoragePermissionTime(long value) {
		lastShowStoragePermissionTime = value;
		editor.putLong("key_last_show_storage_permission_time", lastShowStoragePermissionTime);
		commitAsync();
	}

	/**
	 * Defaults to "" when the key is absent.
	 */
	public synchronized String getShareTargetOrder() {
		if (shareTargetOrder == null) {
			try {
				shareTargetOrder = prefs.getString("key_share_target_order", null);
				if (shareTargetOrder == null) {
					shareTargetOrder = "";
				}
			} catch (Exception e) {
				shareTargetOrder = "";
			}
		}
		return shareTargetOrder;
	}

	public synchronized void setShareTargetOrder(String text) {
		shareTargetOrder = text == null ? "" : text.trim();
		editor.putString("key_share_target_order", shareTargetOrder);
		commitAsync();
	}

	/**
	 * This and getGoogleAdStatus have no setters of their own; both are written only by
	 * setGoogleAdIdAndStatus.
	 */
	public synchronized String getGoogleAdId() {
		if (googleAdId == null) {
			try {
				googleAdId = prefs.getString("key_google_ad_id", null);
				if (googleAdId == null) {
					googleAdId = "";
				}
			} catch (Exception e) {
				googleAdId = "";
			}
		}
		return googleAdId;
	}

	public synchronized String getGoogleAdStatus() {
		if (googleAdStatus == null) {
			try {
				googleAdStatus = prefs.getString("key_google_ad_status", null);
				if (googleAdStatus == null) {
					googleAdStatus = "";
				}
			} catch (Exception e) {
				googleAdStatus = "";
			}
		}
		return googleAdStatus;
	}

	/**
	 * Both values are put on the editor before one commitAsync call, so a single scheduled save
	 * covers the id and the status together.
	 */
	public synchronized void setGoogleAdIdAndStatus(String adId, String adStatus) {
		googleAdId = adId == null ? "" : adId.trim();
		editor.putString("key_google_ad_id", googleAdId);
		googleAdStatus = adStatus == null ? "" : adStatus.trim();
		editor.putString("key_google_ad_status", googleAdStatus);
		commitAsync();
	}

	/**
	 * The guide flags below all default to false when their key is absent, and each one uses its
	 * own key.
	 */
	public synchronized boolean isMainShadowGuideHasShow() {
		if (mainShadowGuideHasShow == null) {
			try {
				mainShadowGuideHasShow = prefs.getBoolean("key_main_shadow_guide_has_show", false);
			} catch (Exception e) {
				mainShadowGuideHasShow = false;
			}
		}
		return mainShadowGuideHasShow.booleanValue();
	}

	public synchronized void setMainShadowGuideHasShow(boolean value) {
		mainShadowGuideHasShow = value;
		editor.putBoolean("key_main_shadow_guide_has_show", mainShadowGuideHasShow);
		commitAsync();
	}

	public synchronized boolean isSearchMainShadowGuideHasShow() {
		if (searchMainShadowGuideHasShow == null) {
			try {
				searchMainShadowGuideHasShow = prefs.getBoolean("key_search_main_shadow_guide_has_show", false);
			} catch (Exception e) {
				searchMainShadowGuideHasShow = false;
			}
		}
		return searchMainShadowGuideHasShow.booleanValue();
	}

	public synchronized void setSearchMainShadowGuideHasShow(boolean value) {
		searchMainShadowGuideHasShow = value;
		editor.putBoolean("key_search_main_shadow_guide_has_show", searchMainShadowGuideHasShow);
		commitAsync();
	}

	public synchronized boolean isCaShadowGuideHasShowed() {
		if (caShadowGuideHasShowed == null) {
			try {
				caShadowGuideHasShowed = prefs.getBoolean("key_ca_shadow_guide_has_showed", false);
			} catch (Exception e) {
				caShadowGuideHasShowed = false;
			}
		}
		return caShadowGuideHasShowed.booleanValue();
	}

	public synchronized void setCaShadowGuideHasShowed(boolean value) {
		caShadowGuideHasShowed = value;
		editor.putBoolean("key_ca_shadow_guide_has_showed", caShadowGuideHasShowed);
		commitAsync();
	}

	public synchronized boolean isTagDetailShadowGuideHasShow() {
		if (tagDetailShadowGuideHasShow == null) {
			try {
				tagDetailShadowGuideHasShow = prefs.getBoolean("key_tag_detail_shadow_guide_has_show", false);
			} catch (Exception e) {
				tagDetailShadowGuideHasShow = false;
			}
		}
		return tagDetailShadowGuideHasShow.booleanValue();
	}

	public synchronized void setTagDetailShadowGuideHasShow(boolean value) {
		tagDetailShadowGuideHasShow = value;
		editor.putBoolean("key_tag_detail_shadow_guide_has_show", tagDetailShadowGuideHasShow);
		commitAsync();
	}

	/**
	 * Defaults to ""; the caller decides how entries are joined in the string.
	 */
	public synchronized String getSearchNewsHistory() {
		if (searchNewsHistory == null) {
			try {
				searchNewsHistory = prefs.getString("key_search_news_history", null);
				if (searchNewsHistory == null) {
					searchNewsHistory = "";
				}
			} catch (Exception e) {
				searchNewsHistory = "";
			}
		}
		return searchNewsHistory;
	}

	public synchronized void setSearchNewsHistory(String text) {
		searchNewsHistory = text == null ? "" : text.trim();
		editor.putString("key_search_news_history", searchNewsHistory);
		commitAsync();
	}

	/**
	 * Defaults to false when the key is absent or unreadable.
	 */
	public synchronized boolean isAbtestEnabled() {
		if (abtestEnabled == null) {
			try {
				abtestEnabled = prefs.getBoolean("key_abtest_is_enabled", false);
			} catch (Exception e) {
				abtestEnabled = false;
			}
		}
		return abtestEnabled.booleanValue();
	}

	public synchronized void setAbtestEnabled(boolean value) {
		abtestEnabled = value;
		editor.putBoolean("key_abtest_is_enabled", abtestEnabled);
		commitAsync();
	}

	/**
	 * Unlike most flags here this one defaults to true, so the interview counts as pending until
	 * set false.
	 */
	public synchronized boolean isNeedShowSplashInterview() {
		if (needShowSplashInterview == null) {
			try {
				needShowSplashInterview = prefs.getBoolean("key_need_show_splash_interview", true);
			} catch (Exception e) {
				needShowSplashInterview = true;
			}
		}
		return needShowSplashInterview.booleanValue();
	}

	public synchronized void setNeedShowSplashInterview(boolean value) {
		needShowSplashInterview = value;
		editor.putBoolean("key_need_show_splash_interview", needShowSplashInterview);
		commitAsync();
	}

	public synchronized String getSplashInterviewResult() {
		if (splashInterviewResult == null) {
			try {
				splashInterviewResult = prefs.getString("key_splash_interview_result", null);
				if (splashInterviewResult == null) {
					splashInterviewResult = "";
				}
			} catch (Exception e) {
				splashInterviewResult = "";
			}
		}
		return splashInterviewResult;
	}

	public synchronized void setSplashInterviewResult(String text) {
		splashInterviewResult = text == null ? "" : text.trim();
		editor.putString("key_splash_interview_result", splashInterviewResult);
		commitAsync();
	}

	public synchronized String getSplashInterviewDataJson() {
		if (splashInterviewDataJson == null) {
			try {
				splashInterviewDataJson = prefs.getString("key_splash_interview_data_json", null);
				if (splashInterviewDataJson == null) {
					splashInterviewDataJson = "";
				}
			} catch (Exception e) {
				splashInterviewDataJson = "";
			}
		}
		return splashInterviewDataJson;
	}

	public synchronized void setSplashInterviewDataJson(String text) {
		splashInterviewDataJson = text == null ? "" : text.trim();
		editor.putString("key_splash_interview_data_json", splashInterviewDataJson);
		commitAsync();
	}

	/**
	 * Defaults to 0 when no time has been stored.
	 */
	public synchronized long getLastShowInappInterviewTime() {
		if (lastShowInappInterviewTime == null) {
			try {
				lastShowInappInterviewTime = prefs.getLong("key_last_show_inapp_interview_time", 0L);
			} catch (Exception e) {
				lastShowInappInterviewTime = 0L;
			}
		}
		return lastShowInappInterviewTime;
	}

	public synchronized void setLastShowInappInterviewTime(long value) {
		lastShowInappInterviewTime = value;
		editor.putLong("key_last_show_inapp_interview_time", lastShowInappInterviewTime);
		commitAsync();
	}

	/**
	 * Defaults to true; paired with the auto-hide time below, which defaults to 0.
	 */
	public synchronized boolean isNeedShowCategoryAdjustHint() {
		if (needShowCategoryAdjustHint == null) {
			try {
				needShowCategoryAdjustHint = prefs.getBoolean("key_need_show_category_adjust_hint", true);
			} catch (Exception e) {
				needShowCategoryAdjustHint = true;
			}
		}
		return needShowCategoryAdjustHint.booleanValue();
	}

	public synchronized void setNeedShowCategoryAdjustHint(boolean value) {
		needShowCategoryAdjustHint = value;
		editor.putBoolean("key_need_show_category_adjust_hint", needShowCategoryAdjustHint);
		commitAsync();
	}

	public synchronized long getLastAutoHideCategoryAdjustHintTime() {
		if (lastAutoHideCategoryAdjustHintTime == null) {
			try {
				lastAutoHideCategoryAdjustHintTime = prefs.getLong("key_last_auto_hide_category_adjust_hint_time", 0L);
			} catch (Exception e) {
				lastAutoHideCategoryAdjustHintTime = 0L;
			}
		}
		return lastAutoHideCategoryAdjustHintTime;
	}

	public synchronized void setLastAutoHideCategoryAdjustHintTime(long value) {
		lastAutoHideCategoryAdjustHintTime = value;
		editor.putLong("key_last_auto_hide_category_adjust_hint_time", lastAutoHideCategoryAdjustHintTime);
		commitAsync();
	}

	/**
	 * Defaults to 0 when no upload time has been stored.
	 */
	public synchronized long getLastUploadInstalledAppTime() {
		if (lastUploadInstalledAppTime == null) {
			try {
				lastUploadInstalledAppTime = prefs.getLong("key_last_upload_installed_app_time", 0L);
			} catch (Exception e) {
				lastUploadInstalledAppTime = 0L;
			}
		}
		return lastUploadInstalledAppTime;
	}

	public synchronized void setLastUploadInstalledAppTime(long value) {
		lastUploadInstalledAppTime = value;
		editor.putLong("key_last_upload_installed_app_time", lastUploadInstalledAppTime);
		commitAsync();
	}

	/**
	 * One-shot flag: the first call on an install where the key is absent returns true and stores
	 * false, and every later call, in this run or after a restart once the save has landed,
	 * returns false.
	 */
	public synchronized boolean consumeNeedUseOwnNewsList() {
		if (needUseOwnNewsList == null) {
			try {
				needUseOwnNewsList = prefs.getBoolean("key_need_use_own_news_list", true);
			} catch (Exception e) {
				needUseOwnNewsList = true;
			}
		}
		// The flag is cleared before returning true, so if two callers race for it, the lock lets
		// only one of them see true.
		if (needUseOwnNewsList.booleanValue()) {
			needUseOwnNewsList = false;
			editor.putBoolean("key_need_use_own_news_list", false);
			commitAsync();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same one-shot pattern under its own key, so consuming this flag does not change the other
	 * log flags.
	 */
	public synchronized boolean consumeDevCategoryNeedLog() {
		if (devCategoryNeedLog == null) {
			try {
				devCategoryNeedLog = prefs.getBoolean("key_dev_category_need_log", true);
			} catch (Exception e) {
				devCategoryNeedLog = true;
			}
		}
		if (devCategoryNeedLog.booleanValue()) {
			devCategoryNeedLog = false;
			editor.putBoolean("key_dev_category_need_log", false);
			commitAsync();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same one-shot pattern under its own key; true on the first call only.
	 */
	public synchronized boolean consumeDevGcmRegisterNeedLog() {
		if (devGcmRegisterNeedLog == null) {
			try {
				devGcmRegisterNeedLog = prefs.getBoolean("key_dev_gcm_register_need_log", true);
			} catch (Exception e) {
				devGcmRegisterNeedLog = true;
			}
		}
		if (devGcmRegisterNeedLog.booleanValue()) {
			devGcmRegisterNeedLog = false;
			editor.putBoolean("key_dev_gcm_register_need_log", false);
			commitAsync();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same one-shot pattern; independent of the category and detail log flags.
	 */
	public synchronized boolean consumeDevNewsListNeedLog() {
		if (devNewsListNeedLog == null) {
			try {
				devNewsListNeedLog = prefs.getBoolean("key_dev_news_list_need_log", true);
			} catch (Exception e) {
				devNewsListNeedLog = true;
			}
		}
		if (devNewsListNeedLog.booleanValue()) {
			devNewsListNeedLog = false;
			editor.putBoolean("key_dev_news_list_need_log", false);
			commitAsync();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same one-shot pattern; the stored false is what keeps it from returning true again.
	 */
	public synchronized boolean consumeDevNewsDetailNeedLog() {
		if (devNewsDetailNeedLog == null) {
			try {
				devNewsDetailNeedLog = prefs.getBoolean("key_dev_news_detail_need_log", true);
			} catch (Exception e) {
				devNewsDetailNeedLog = true;
			}
		}
		if (devNewsDetailNeedLog.booleanValue()) {
			devNewsDetailNeedLog = false;
			editor.putBoolean("key_dev_news_detail_need_log", false);
			commitAsync();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Runs only from the constructor; it calls the public setters, which re-enter this instance's
	 * lock, so each copied value goes through the same normalizing and saving path as normal
	 * writes.
	 */
	private synchronized void migrateLegacyData() {
		// Starts at true, so if the flag cannot be read the migration runs.
		boolean needTransfer = true;
		try {
			needTransfer = prefs.getBoolean("key_is_need_transfer_data", true);
		} catch (Exception e) {
		}
		if (needTransfer) {
			// The marker is put as false and a save is scheduled before any copying, so once that
			// save lands a later construction skips the migration even if a step below threw.
			editor.putBoolean("key_is_need_transfer_data", false);
			commitAsync();

			// Each of the four copy steps below has its own try block, so a failure in one still
			// lets the others run.
			Context ctx = BacaApp.getApplication();

			// 處理使用者資料
			try {
				// Legacy account data comes from a separate preferences file with its own key
				// names.
				SharedPreferences pref = ctx.getSharedPreferences("USER_PROFILE", Context.MODE_PRIVATE);
				String userId = pref.getString("auth:userId", null);
				String deviceId = null;
				AccountPlatform platform = null;
				String platformId = null;
				String userName = null;
				String avatarUrl = null;
				// The prefix of the legacy id picks the login platform; the part after the prefix
				// becomes the platform id.
				if (userId.startsWith("Facebook_")) {
					// Logged-in legacy accounts get a fresh random device id, because their old id
					// held the platform identity instead.
					deviceId = UUID.randomUUID().toString();
					platform = AccountPlatform.FACEBOOK;
					// For example, "Facebook_12345" gives platformId "12345" and an avatar path ending
					// in "Facebook_12345.png" under the app's files directory.
					platformId = userId.substring("Facebook_".length());
					userName = pref.getString("auth:userName", null);
					avatarUrl = ctx.getFileStreamPath(userId + ".png").getAbsolutePath();
				} else if (userId.startsWith("Twitter_")) {
					deviceId = UUID.randomUUID().toString();
					platform = AccountPlatform.TWITTER;
					platformId = userId.substring("Twitter_".length());
					userName = pref.getString("auth:userName", null);
					avatarUrl = ctx.getFileStreamPath(userId + ".png").getAbsolutePath();
				} else if (userId.startsWith("Google_")) {
					deviceId = UUID.randomUUID().toString();
					platform = AccountPlatform.GOOGLE;
					platformId = userId.substring("Google_".length());
					userName = pref.getString("auth:userName", null);
					avatarUrl = ctx.getFileStreamPath(userId + ".png").getAbsolutePath();
				} else {
					// An id with none of the three prefixes is kept as the device id, and
					// platform, platformId, userName and avatarUrl stay null.
					deviceId = userId;
				}
				// The record is built with its device id and then given the login details, which
				// are all null for the unprefixed case.
				AdRecord account = AdRecord.create(deviceId).withLogin(platform, platformId, userName, avatarUrl, null);
				// Stored through the setter, which trims the JSON text and schedules a save.
				setAccountInfo(AdRecord.toJsonString(account));
			} catch (Exception e) {
			}

			// 處理APK版本
			try {
				// Old version numbers live in the default preferences file, and 0 is used when a
				// key is absent.
				int currentApkVersion = PreferenceManager.getDefaultSharedPreferences(ctx).getInt("currentApkVersion", 0);
				int updateApkVersion = PreferenceManager.getDefaultSharedPreferences(ctx).getInt("updateApkVersion", 0);
				// The old update version value becomes the from-version, and the old current
				// version becomes the current version.
				setCurrentAppVersion(currentApkVersion);
				setFromAppVersion(updateApkVersion);
			} catch (Exception e) {
			}

			// 處理通知設定
			try {
				// Both old notification switches default to true, matching the defaults of the new
				// getters.
				boolean receiveNotification = PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("com.valrora.baca.setting.receiveNotification", true);
				boolean receiveReplyNotification = PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("com.valrora.baca.setting.receiveReplyNotification", true);
				setNewsNotificationShow(receiveNotification);
				setCommentNotificationShow(receiveReplyNotification);
			} catch (Exception e) {
			}

			// 處理字體大小設定
			try {
				// The old font size was stored as text, so "14" gives 14; text that is not a
				// number throws, and the catch leaves the new key untouched, so the getter falls
				// back to 10.
				int newValue = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(ctx).getString("fontSize", "10"));
				setFontSize(newValue);
			} catch (Exception e) {
			}
		}
	}

	// Cancels any pending save and schedules a new background save of the editor
	private synchronized void commitAsync() {
		// cancel(false) does not interrupt a save that is already running; only a task that has
		// not started is dropped, and the new task replaces it.
		if (pendingSaveTask != null) {
			pendingSaveTask.cancel(false);
		}
		// The new task is kept so the next setter can cancel it the same way.
		pendingSaveTask = TaskExecutor.submitSingleTask(new SavePreferencesTask(this));
	}
}
