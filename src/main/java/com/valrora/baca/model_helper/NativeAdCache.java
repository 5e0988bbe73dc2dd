/*
 * Keeps the app's native ads and hands them out per news item. The ads come from three places: a
 * server list keyed by ad-slot index (positionAds, filled by resetAdList through ListFetchTask and
 * ListFetchCallback), two queues of ready bindings refilled by scheduled tasks, and direct SDK
 * requests made by fetchMixedAds and the single-ad loaders. resolveAd ties one binding to each ad
 * news id in adsById. The fields are plain state shared without locks with the tasks this class
 * posts through TaskExecutor.
 */
package com.valrora.baca.model_helper;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.util.LongSparseArray;
import android.util.SparseArray;

import com.jakarta.baca.R;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdItem;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model.AppPreferences;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.network.response_data.AdvertisementListServiceExpression;
import com.valrora.baca.network.response_data.AdvertisementServiceExpression;
import com.valrora.baca.util.CommonUtils;
import com.valrora.baca.util.DateUtil;
import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;
import com.mobvista.msdk.out.MvNativeHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * Cache for native ad network data
 */
public final class NativeAdCache {

	/**
	 * Created lazily by getInstance; the volatile field plus a second null check under the class
	 * lock keeps two threads from building two caches.
	 */
	private static volatile NativeAdCache sInstance = null;

	public static NativeAdCache getInstance() {
		if (sInstance == null) {
			synchronized (NativeAdCache.class) {
				if (sInstance == null) {
					sInstance = new NativeAdCache();
				}
			}
		}
		return sInstance;
	}

	private NativeAdCache() {
		// The constructor itself only posts AdSdkInitTask.
		TaskExecutor.runOnMainThread(false, new AdSdkInitTask(this));
	}

	/**
	 * Binding for each ad news id; an entry stays until resolveAd replaces it or moves its server
	 * ad to another id.
	 */
	private final LongSparseArray<AdBinding> adsById = new LongSparseArray<>();
	/**
	 * Maps an ad-slot index to a server ad. It is cleared by resetAdList and swapped whole by
	 * ListFetchCallback, so it can be empty between the two.
	 */
	SparseArray<AdItem> positionAds = new SparseArray<>();
	/**
	 * Reverse of adsById for server ads: records which news id holds each AdItem, so one server ad
	 * is bound to at most one news id at a time.
	 */
	private final Map<AdItem, Long> adKeys = new HashMap<>();

	/**
	 * Lookup only: returns the stored binding or null, and never loads or binds.
	 */
	public AdBinding getCachedAd(NewsItem newsItem) {
		TaskExecutor.noOp();
		if (newsItem != null && newsItem.getType().equals(ItemType.Ad)) {
			return adsById.get(newsItem.getNewsId());
		}
		return null;
	}

	public AdBinding getCachedAdById(NewsItem newsItem, long categoryId) {
		return resolveAd(newsItem, null, categoryId);
	}

	public AdBinding getCachedAdByKeyword(NewsItem newsItem, String keyword) {
		return resolveAd(newsItem, keyword, null);
	}

	/**
	 * Both waits share the flag pair: the page wait gets ListLoadBarrier and the list wait gets
	 * ReadyNotifier. If both queues already hold ads, both run before this returns.
	 */
	public void preloadAds(PreloadCallback callback) {
		TaskExecutor.noOp();
		boolean[] completed = new boolean[]{false, false};
		awaitPageAds(new ListLoadBarrier(this, completed, callback));
		awaitListAds(new ReadyNotifier(this, completed, callback));
	}

	/**
	 * Asks two sources at once: the server through DetailFetchTask and the SDK native unit through
	 * NativeLoadListener. Both share responseCountdown (starting at 2), the holder arrays and
	 * getCacheAd. A null callback returns before any request is made.
	 */
	public void loadNativeAd(final AdBindingListener nativeAdCallback) {
		TaskExecutor.noOp();
		if (nativeAdCallback == null) return;
		final CampaignClickListener[] adHolder = new CampaignClickListener[]{null};
		final int[] responseCountdown = new int[]{2};
		final AdItem[] cachedAdItem = new AdItem[]{null};
		final Campaign[] cachedNative = new Campaign[]{null};
		final Runnable getCacheAd = new ItemLoadTask(this, responseCountdown, cachedAdItem, nativeAdCallback,
				cachedNative, adHolder);

		final AdRecord adRecord = AccountHelper.getInstance().getAdRecord();
		TaskExecutor.submitNetworkTask(new DetailFetchTask(this, adRecord, responseCountdown, cachedAdItem,
				getCacheAd));

		String placementId = "YOUR_NATIVE_UNIT_ID";
		Map<String, Object> properties = MvNativeHandler.getNativeProperties(placementId);
		properties.put("cancel_admob_audo_download_image", true);
		properties.put("ad_num", 1);

		MvNativeHandler nativeHandler = new MvNativeHandler(properties, BacaApp.getApplication());
		nativeHandler.setAdListener(new NativeLoadListener(this, responseCountdown, cachedNative, getCacheAd,
				adHolder));

		nativeHandler.load();
	}

	/**
	 * Same two-source pattern as loadNativeAd, using SplashFetchTask, OfferLoadTask and
	 * SplashNativeListener, and asking the SDK pair unit for 2 ads.
	 */
	public void loadNativeAdList(final AdBindingListener nativeAdListCallback) {
		TaskExecutor.noOp();
		if (nativeAdListCallback == null) return;
		final CampaignClickListener[] adHolder = new CampaignClickListener[]{null};
		final int[] responseCountdown = new int[]{2};
		final AdItem[] cachedAdItem = new AdItem[]{null};
		final Campaign[] cachedNative = new Campaign[]{null};
		final Runnable getCacheAd = new OfferLoadTask(this, responseCountdown, cachedAdItem, nativeAdListCallback,
				cachedNative, adHolder);

		final AdRecord adRecord = AccountHelper.getInstance().getAdRecord();
		TaskExecutor.submitNetworkTask(new SplashFetchTask(this, adRecord, responseCountdown, cachedAdItem,
				getCacheAd));

		String placementId = "YOUR_NATIVE_PAIR_UNIT_ID";
		Map<String, Object> properties = MvNativeHandler.getNativeProperties(placementId);
		properties.put("cancel_admob_audo_download_image", true);
		properties.put("ad_num", 2);

		MvNativeHandler nativeHandler = new MvNativeHandler(properties, BacaApp.getApplication());
		nativeHandler.setAdListener(new SplashNativeListener(this, responseCountdown, cachedNative, getCacheAd,
				adHolder));

		nativeHandler.load();

	}


	/**
	 * Preloads the wall unit; any throwable from the SDK is ignored, so a failure leaves nothing
	 * preloaded and raises no error.
	 */
	public void preloadWall() {
		TaskExecutor.noOp();
		try {
			MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
			Map<String, Object> preloadMap = new HashMap<>();
			preloadMap.put("layout_type", 3);
			preloadMap.put("unit_id", "YOUR_WALL_UNIT_ID");
			preloadMap.put("cancel_admob_audo_download_image", true);
			preloadMap.put("wall_title_background_id", R.color.red);
			preloadMap.put("wall_title_logo_text", BacaApp.getApplication().getString(R.string
					.app_wall_name));
			sdk.preload(preloadMap);
		} catch (Throwable ignore) {
		}
	}


	public void openWall(Fragment fragment) {
		TaskExecutor.noOp();
		try {
			// The activity class is looked up by name; if that lookup or the start fails, the
			// exception is swallowed and no screen opens.
			Intent intent = new Intent(BacaApp.getApplication(), Class.forName("com.mobvista.msdk.shell" +
					".MVActivity"));
			intent.putExtra("unit_id", "YOUR_WALL_UNIT_ID");
			intent.putExtra("cancel_admob_audo_download_image", true);
			intent.putExtra("wall_title_background_id", R.color.red);
			intent.putExtra("wall_title_logo_text", BacaApp.getApplication().getString(R.string
					.app_wall_name));
			fragment.startActivity(intent);
		} catch (Exception ignore) {
		}
	}

	/**
	 * True whenever the stored wall hint time and now map to different DateUtil day numbers;
	 * markRefreshedToday makes it false until the day number changes.
	 */
	public boolean needsDailyRefresh() {
		TaskExecutor.noOp();
		return DateUtil.toDayNumber(AppPreferences.getInstance().getAppWallHintTime())
				!= DateUtil.toDayNumber(System.currentTimeMillis());
	}

	public void markRefreshedToday() {
		TaskExecutor.noOp();
		AppPreferences.getInstance().setAppWallHintTime(System.currentTimeMillis());
	}

	/**
	 * Resolution order: the server slot ad for this item's position, then the item's existing
	 * valid binding, then the head of the page queue, then the head of the list queue. Example:
	 * server ad A is bound to news 10 and then resolved for news 12; the entry for 10 is removed,
	 * adKeys maps A to 12, and 12 gets a fresh IndexedAdBinder. Null and non-ad items give null.
	 */
	private AdBinding resolveAd(NewsItem newsItem,
	                            String keyword, Long categoryId) {
		TaskExecutor.noOp();
		AdBinding ad = null;
		if (newsItem != null && newsItem.getType().equals(ItemType.Ad)) {
			AdItem cachedListAd = findAdPosition(newsItem, keyword, categoryId);
			if (cachedListAd != null) {
				Long oldNewsId = adKeys.get(cachedListAd);
				if (oldNewsId != null) {
					adsById.remove(oldNewsId);
				}
				adKeys.put(cachedListAd, newsItem.getNewsId());
				// A new binder is built on every call, even when the same news id already held
				// this ad.
				ad = new IndexedAdBinder(cachedListAd);
				adsById.put(newsItem.getNewsId(), ad);

			} else if ((ad = adsById.get(newsItem.getNewsId())) == null || !ad.isValid()) {
				// Polling also schedules a refill when it leaves the queue empty.
				if ((ad = pollPageAd()) != null) {
					adsById.put(newsItem.getNewsId(), ad);
				} else if ((ad = pollListAd()) != null) {
					adsById.put(newsItem.getNewsId(), ad);
				}
			}
		}

		return ad;
	}

	/**
	 * Finds the server ad for the item by counting the ad-type items before it in the cached
	 * category or keyword list. Example: for the list [news, ad1, news, ad2] with newsItem ad2,
	 * the result is slot 1.
	 */
	private AdItem findAdPosition(NewsItem newsItem, String keyword, Long categoryId) {
		TaskExecutor.noOp();

		List<NewsItem> list;
		if (categoryId != null) {
			list = NewsListCache.getInstance().getCategoryNews(categoryId);

		} else {
			list = NewsListCache.getInstance().getKeywordNews(keyword);
		}

		// With positionAds empty, maxKey stays Integer.MIN_VALUE, so the loop below stops at once
		// and null is returned.
		int k = 0, maxKey = Integer.MIN_VALUE;
		for (int i = 0; i < positionAds.size(); i++) {
			k = positionAds.keyAt(i);
			if (k > maxKey) {
				maxKey = k;
			}
		}

		k = 0;

		// k is the index of the item among the ad-type items of the list
		for (NewsItem it : list) {
			// Items past the highest slot can have no server ad; with keys 0..1, the scan ends
			// once k reaches 2.
			if (k > maxKey) break;
			if (it.equals(newsItem)) {
				// May still be null when that slot is a gap left by an unparsable server item.
				return positionAds.get(k);
			}
			if (it.getType().equals(ItemType.Ad)) k++;
		}
		return null;
	}

	/**
	 * Set by resetAdList and cleared by ListFetchCallback; while it is true, further resets are
	 * ignored.
	 */
	boolean fetching = false;

	final void resetAdList() {
		TaskExecutor.noOp();
		if (!fetching) {
			fetching = true;

			// Cleared before the request, so findAdPosition yields no server ads until
			// ListFetchCallback stores the new map.
			positionAds.clear();
			final AdRecord adRecord = AccountHelper.getInstance().getAdRecord();

			TaskExecutor.submitNetworkTask(new ListFetchTask(this, adRecord));

		}
	}


	/**
	 * Ready bindings handed out by pollListAd and pollPageAd. The flags keep one refill post
	 * pending per queue, and the sets hold the waiters registered by awaitListAds and
	 * awaitPageAds, in order and each Runnable object once.
	 */
	final Queue<AdBinding> listQueue = new LinkedList<>();
	final Queue<AdBinding> pageQueue = new LinkedList<>();
	boolean listScheduled = false;
	boolean pageScheduled = false;
	final Set<Runnable> listCallbacks = new LinkedHashSet<>();
	final Set<Runnable> pageCallbacks = new LinkedHashSet<>();
	/**
	 * elapsedRealtime value before which fetchMoreAds sends nothing; set by PageFetchCallback from
	 * the server expiry.
	 */
	long expireTime = 0;
	/**
	 * Template-ad backoff kept by MixedAdLoadedTask: fetchMixedAds asks for a template ad only
	 * after lastLoadTime plus backoffDelay. The last* strings hold the latest template creative so
	 * repeats can be spotted.
	 */
	long backoffDelay = 0;
	long lastLoadTime = 0;
	String lastAppName = "";
	String lastImageUrl = "";
	String lastIconUrl = "";


	/**
	 * Returns the queue head or null, then lets awaitPageAds schedule a refill if that left the
	 * queue empty.
	 */
	private AdBinding pollPageAd() {
		TaskExecutor.noOp();
		AdBinding next = pageQueue.poll();
		awaitPageAds(null);
		return next;
	}

	private AdBinding pollListAd() {
		TaskExecutor.noOp();
		AdBinding next = listQueue.poll();
		awaitListAds(null);
		return next;
	}

	/**
	 * A waiter runs at once when ads are queued. Otherwise it is kept, and one PageAdRefillTask is
	 * posted 300 ms later unless one is already pending.
	 */
	void awaitPageAds(Runnable audience) {
		TaskExecutor.noOp();
		if (!pageQueue.isEmpty()) {
			if (audience != null) {
				audience.run();
			}
			return;
		}
		if (audience != null) {
			pageCallbacks.add(audience);
		}
		if (!pageScheduled) {
			pageScheduled = true;
			TaskExecutor.postToMainThreadDelayed(new PageAdRefillTask(this), 300L);
		}
	}

	/**
	 * The name the SDK setup calls once the SDK is up: starts the page queue's refill.
	 */
	final void notifyReady(Runnable audience) {
		awaitPageAds(audience);
	}

	/**
	 * Same rule as awaitPageAds, applied to the list queue and posting ListAdRefillTask.
	 */
	final void awaitListAds(Runnable audience) {
		TaskExecutor.noOp();
		if (!listQueue.isEmpty()) {
			if (audience != null) {
				audience.run();
			}
			return;
		}
		if (audience != null) {
			listCallbacks.add(audience);
		}
		if (!listScheduled) {
			listScheduled = true;
			TaskExecutor.postToMainThreadDelayed(new ListAdRefillTask(this), 300L);
		}
	}

	/**
	 * Fetches only when count > 0 and the last server expiry has passed. Otherwise the callback runs
	 * at once and no ads are added.
	 */
	void fetchMoreAds(final int count, final List<AdBinding> ads, final Runnable callback) {
		TaskExecutor.noOp();
		// expireTime starts at 0, so the first call with count > 0 fetches.
		if (count > 0 && SystemClock.elapsedRealtime() > expireTime) {
			final AdRecord adRecord = AccountHelper.getInstance().getAdRecord();
			TaskExecutor.submitNetworkTask(new PageFetchTask(this, adRecord, count, ads, callback));
		} else if (callback != null) {
			callback.run();
		}
	}

	/**
	 * Example: count=3 with the backoff over gives 1 template ad and 2 list ads. count=1 with the
	 * backoff over gives the template ad only.
	 */
	void fetchMixedAds(int count, List<AdBinding> ads, Runnable callback) {
		TaskExecutor.noOp();
		if (count <= 0) {
			if (callback != null) callback.run();
			return;
		}
		// one slot goes to the template ad once its backoff delay has passed
		boolean loadPage = SystemClock.elapsedRealtime() > (lastLoadTime + backoffDelay);
		if (loadPage) count--;
		boolean loadList = count > 0;
		if (!(loadPage || loadList)) {
			if (callback != null) callback.run();
			return;
		}
		// Requests not sent are pre-marked done, so callback waits only for the requests actually made.
		final boolean[] done = new boolean[]{!loadPage, !loadList};
		if (loadPage) {
			final CampaignClickListener[] holder = new CampaignClickListener[]{null};
			Map<String, Object> properties = MvNativeHandler.getNativeProperties("YOUR_TEMPLATE_UNIT_ID");
			properties.put("cancel_admob_audo_download_image", true);
			properties.put("ad_num", 1);
			MvNativeHandler nativeHandler = new MvNativeHandler(properties, BacaApp.getApplication());
			// Both listeners get the same ads, done and callback, so results from both requests
			// land in one list; each request has its own click holder.
			nativeHandler.setAdListener(new MixedAdListener(this, ads, holder, done, callback));

			nativeHandler.load();
		}
		if (loadList) {
			CampaignClickListener[] holder = new CampaignClickListener[]{null};
			Map<String, Object> properties = MvNativeHandler.getNativeProperties("YOUR_LIST_UNIT_ID");
			properties.put("cancel_admob_audo_download_image", true);
			// Asks the list unit for the slots left after the template ad.
			properties.put("ad_num", count);
			MvNativeHandler nativeHandler = new MvNativeHandler(properties, BacaApp.getApplication());
			nativeHandler.setAdListener(new ListAdListener(this, ads, holder, done, callback));

			nativeHandler.load();
		}


	}

	/**
	 * Sets status 0 on success, -3 when the body or its List is null, and -2 on IOException; other
	 * throwables reach PageFetchTask, which sets -1. Items that AdItem.fromExpression rejects are
	 * skipped, so fewer than count ads may arrive.
	 */
	static void fetchAdPageFromNetwork(AdRecord record, int count, PageFetchResult result) {
		try {
			AdvertisementListServiceExpression response = ApiClient.getInstance().fetchAdvertisements(
					CommonUtils.urlEncode(record.getUserId()),
					CommonUtils.urlEncode(record.getDeviceId()),
					CommonUtils.urlEncode(record.getToken()),
					"list",
					count).execute().body();
			if (response != null && response.List != null) {
				AdItem item;
				for (AdvertisementServiceExpression exp : response.List) {
					item = AdItem.fromExpression(exp);
					if (item != null) {
						result.ads.add(item);
					}
				}
				result.expireSeconds = response.Expire;
				result.status = 0;
			} else {
				result.status = -3;
			}
		} catch (IOException e) {
			result.status = -2;
		}
	}

	/**
	 * The detail and splash fetches: the list fetch under the name they call, with its outcome also
	 * in result.code, which they read.
	 */
	static void fetchRecordInto(AdRecord record, String keyword, ListFetchResult result) {
		fetchAdListFromNetwork(record, keyword, result);
		result.code = result.status;
	}

	/**
	 * Unlike the page fetch, items are keyed by their index in the server List, so a rejected item
	 * leaves a gap instead of shifting later slots. The keyword "list" sends a null count and any
	 * other keyword sends a count of 1; status codes match fetchAdPageFromNetwork.
	 */
	static void fetchAdListFromNetwork(AdRecord record, String keyword, ListFetchResult result) {
		try {
			AdvertisementListServiceExpression response = ApiClient.getInstance().fetchAdvertisements(
					CommonUtils.urlEncode(record.getUserId()),
					CommonUtils.urlEncode(record.getDeviceId()),
					CommonUtils.urlEncode(record.getToken()),
					keyword,
					"list".equalsIgnoreCase(keyword) ? null : 1).execute().body();
			if (response != null && response.List != null) {
				AdItem item;
				for (int i = 0; i < response.List.size(); i++) {
					item = AdItem.fromExpression(response.List.get(i));
					if (item != null) {
						result.adsByPosition.put(i, item);
					}
				}
				result.expireSeconds = response.Expire;
				result.status = 0;
			} else {
				result.status = -3;
			}
		} catch (IOException e) {
			result.status = -2;
		}
	}
}
