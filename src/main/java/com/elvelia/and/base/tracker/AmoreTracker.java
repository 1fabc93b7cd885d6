/*
 * Singleton that fans analytics calls out to registered providers and, after a provider sends,
 * forwards the same JSON array of events to a collect server over OkHttp. init must run first: it
 * stores the context and tagging settings, and only the call that creates the instance splits the
 * providers into user-behavior providers and the rest. When the network is up, the send path
 * merges up to 20 backed-up database rows into the request. When it is down, the events are stored
 * as rows instead.
 */
package com.elvelia.and.base.tracker;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.elvelia.and.base.R;
import com.elvelia.and.base.tracker.model.GADataModel;
import com.elvelia.and.base.tracker.provider.OnTrackerProviderListener;
import com.elvelia.and.base.tracker.provider.TrackerProvider;
import com.elvelia.and.base.tracker.provider.UserBehaviorProvider;
import com.elvelia.and.base.tracker.repository.TaggingData;
import com.elvelia.and.base.tracker.repository.TaggingDatabase;
import com.elvelia.and.base.tracker.util.GACommonUserData;
import com.elvelia.and.base.tracker.util.GoogleAnalyticsUtil;
import com.elvelia.and.base.tracker.util.NetUtil;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import app.tracker.send.ParsedTrackingSendTask;
import app.tracker.send.HybridTrackingSendTask;
import app.tracker.send.GADataSendTask;
import app.tracker.send.ProviderTypeSendTask;
import app.tracker.send.ProviderMapSendTask;
import app.tracker.send.GASendCallback;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmoreTracker implements OnTrackerProviderListener {

	public enum TrackingType {
		GA,
		APPSFLYER,
		BRAZE,
		INSIDER,
		AIQUA,
	}

	public static String TAG = "com.elvelia.and.base.tracker.AmoreTracker";
	public static OkHttpClient okHttpClient;
	/**
	 * Volatile, so the double-checked creation in getInstance and init hands other threads a fully
	 * built instance.
	 */
	public static volatile AmoreTracker sAmoreTracker;
	/**
	 * Filled only by init; these providers get user data, WebView setup, push settings and the
	 * sending listener.
	 */
	public List<TrackerProvider> trackerProviders = new ArrayList<>(2);
	public List<UserBehaviorProvider> userBehaviorProviders = new ArrayList<>(2);
	public boolean isDebugEnable;


	/**
	 * Set by init and read by every database, network and resource call here, so any use before
	 * init passes a null Context.
	 */
	public static volatile Context mContext;

	/**
	 * Caps both the backup table size and the number of rows one request pulls in. The field is
	 * not final, so changing it affects both.
	 */
	public static int DEFAULT_REQUEST_DATA_COUNT = 20;

	public static Context getContext() {
		return mContext;
	}

	/**
	 * Synchronized, so concurrent first calls still build only one shared client.
	 */
	public static synchronized OkHttpClient getHttpClientInstance() {
		if (okHttpClient == null) {
			okHttpClient = new OkHttpClient();
		}

		return okHttpClient;
	}

	public void setDebugEnable(boolean mIsDebugEnable) {
		this.isDebugEnable = mIsDebugEnable;
	}

	public boolean isDebugEnable() {
		return isDebugEnable;
	}

	/**
	 * Creates an instance with no providers if none exists. If this runs before init, init then
	 * finds the instance present and never registers its providers.
	 */
	public static AmoreTracker getInstance() {
		if (sAmoreTracker == null) {
			synchronized (AmoreTracker.class) {
				if (sAmoreTracker == null) {
					sAmoreTracker = new AmoreTracker();
				}
			}
		}
		return sAmoreTracker;
	}

	/**
	 * The context and both tagging preferences are overwritten on every call. Providers are
	 * initialized and registered only by the call that creates the instance; later calls ignore
	 * them.
	 */
	public static void init(Context mContext, String taggingSite, String taggingAccount, TrackerProvider... providers) {
		AmoreTracker.mContext = mContext;

		PrefsUtil.setTaggingSiteTitle(mContext, taggingSite);
		PrefsUtil.setTaggingSite(mContext, taggingAccount);

		if (sAmoreTracker == null) {
			synchronized (AmoreTracker.class) {
				if (sAmoreTracker == null) {
					sAmoreTracker = new AmoreTracker();
					for (TrackerProvider provider : providers) {
						provider.init();
						// A user-behavior provider gets no sending listener, so it never triggers
						// onPostSending.
						if (provider instanceof UserBehaviorProvider) {
							sAmoreTracker.userBehaviorProviders.add((UserBehaviorProvider) provider);
						} else {
							sAmoreTracker.trackerProviders.add(provider);
							provider.setOnTrackerProviderSendingListener(sAmoreTracker);
						}
					}
				}
			}
		}
	}

	public static void setUserData(GACommonUserData gaCommonUserData) {
		getInstance().setUserDataForProviders(gaCommonUserData);
	}

	public static void resetUserData() {
		getInstance().resetUserDataForProviders();
	}


	public static void setupWebView(WebView webView) {
		GoogleAnalyticsUtil.setupWebView(webView);
		// 프로바이더 WebView 설정
		getInstance().settingWebView(webView);
	}

	public static void setPushSubscription(boolean isAllow) {
		getInstance().setPushSubscribeNotificationType(isAllow);
	}

	/**
	 * The loop sits inside one try block, so a provider that throws skips the providers after it,
	 * and the error is logged only in debug mode. The next three methods follow the same pattern.
	 */
	private void settingWebView(WebView webView) {
		try {
			for (TrackerProvider provider : trackerProviders) {
				provider.setupWebView(webView);
			}
		} catch (Exception e) {
			if (AmoreTracker.getInstance().isDebugEnable()) {
				Log.e(TAG, "failed to settingWebView", e);
			}
		}
	}

	public void setPushSubscribeNotificationType(boolean isAllow) {
		try {
			for (TrackerProvider provider : trackerProviders) {
				provider.setPushSubscription(isAllow);
			}
		} catch (Exception e) {
			if (AmoreTracker.getInstance().isDebugEnable()) {
				Log.e(TAG, "failed to setPushSubscription", e);
			}
		}
	}

	public void setUserDataForProviders(GACommonUserData gaCommonUserData) {
		try {
			for (TrackerProvider provider : trackerProviders) {
				provider.setUserData(gaCommonUserData);
			}
		} catch (Exception e) {
			if (AmoreTracker.getInstance().isDebugEnable()) {
				Log.e(TAG, "failed to setUserData", e);
			}
		}
	}

	public void resetUserDataForProviders() {
		try {
			for (TrackerProvider provider : trackerProviders) {
				provider.resetUserData();
			}
		} catch (Exception e) {
			if (AmoreTracker.getInstance().isDebugEnable()) {
				Log.e(TAG, "failed to resetUserData", e);
			}
		}
	}

	@Override
	public void onPreSending(String trackInfo) {
	}

	/**
	 * Runs after a provider's own send; the same trackInfo then goes to the collect server or to
	 * the backup table.
	 */
	@Override
	public void onPostSending(String trackInfo) {
		sendAmoreTrackData(trackInfo);
	}

	/**
	 * Each overload only wraps its arguments in a task for AsyncTask's default executor, so it
	 * returns at once.
	 */
	public void sendTrackingData(GADataModel gaDataModel) {
		AsyncTask.execute(new GADataSendTask(this, gaDataModel));
	}

	public void sendTrackingData(String trackingData) {
		AsyncTask.execute(new HybridTrackingSendTask(this, trackingData));
	}

	public void sendTrackingData(String trackingData, TrackingType... trackingTypes) {
		AsyncTask.execute(new ParsedTrackingSendTask(this, trackingData, trackingTypes));
	}

	public void sendTrackingData(GADataModel gaDataModel, TrackingType... trackingTypes) {
		AsyncTask.execute(new ProviderTypeSendTask(this, trackingTypes, gaDataModel));
	}

	public void sendTrackingData(Map<String, String> map) {
		AsyncTask.execute(new ProviderMapSendTask(this, map));
	}


	/**
	 * Runs on the caller's thread, and nothing catches here, so a provider that throws stops the
	 * rest.
	 */
	public void sendUserBehaviorData(Bundle bundle) {
		for (UserBehaviorProvider userBehaviorProvider : userBehaviorProviders) {
			userBehaviorProvider.send(bundle);
		}
	}

	// 1. 네트워크 연결 상태 판단
	// 1-1. 없으면 곧장 backup DB 실행
	// 1-2. 네트워크 연결 상태이면 서버에 로깅 먼저 한번 실행
	private void sendAmoreTrackData(final String trackInfo) {
		// Anything thrown, Error included, is swallowed, so a failed check, send or save silently
		// drops this trackInfo.
		try {
			// 네트워크 연결시 그냥 바로 전송
			if (NetUtil.isNetworkAvailable(mContext)) {
				sendAmoreDataToServer(trackInfo);
			} else {
				// 네트워크 연결이 안되어 있다면 DB 에 저장만 한다.
				saveTaggingData(trackInfo);
			}
		} catch (Exception | Error e) {
		}
	}

	public synchronized void saveTaggingData(final String trackInfo) {
		try {
			// Caps the backup table at DEFAULT_REQUEST_DATA_COUNT (20) rows; once full, new data
			// is discarded rather than rotated in. Synchronized: each event saves from its own
			// thread, and the count and the insert must not interleave.
			int taggingRowCount =  TaggingDatabase.getDatabase(mContext).taggingDao().getTaggingRowCount();
			// 데이터의 최대 행수는 20개임. 그 이상을 넘지 않도록 차단
			if(taggingRowCount < DEFAULT_REQUEST_DATA_COUNT) {
				// trackInfo must be a JSON array of objects, or nothing is stored. Example: with
				// 18 rows stored and a 5-object array, only i = 0 and 1 pass the loop check, so 2
				// rows are added and 3 objects are dropped.
				JSONArray jsonArray = new JSONArray(trackInfo);
				// Each object of the JSON array is stored as its own row (a failed send hands back
				// the backup rows it carried), as long as the table stays within the cap.
				for (int i = 0; i < jsonArray.length() && taggingRowCount + i < DEFAULT_REQUEST_DATA_COUNT; i++) {
					TaggingData taggingData = new TaggingData();
					taggingData.content = jsonArray.getJSONObject(i).toString();
					TaggingDatabase.getDatabase(mContext).taggingDao().insert(taggingData);
				}
			}

			if (isDebugEnable) {
				Log.d(TAG, "saveTaggingData : " + trackInfo);
			}
		} catch (Exception | Error e) {
		}
	}


	// trackInfo : 서버에 바로 전송한 태깅 데이터
   public void sendAmoreDataToServer(String trackInfo) {
		// The base URL comes from the tracker.base.url system property, or from a string resource
		// when that property is unset; the collect path is appended after a slash.
		String collectUrl = System.getProperty("tracker.base.url", getContext().getString(R.string.tracker_base_url)) + "/" + getContext().getString(R.string.tracker_ga_collect_url);

		MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
		// 쌓여있는 백업 데이터 리스트 생성
		List<TaggingData> backupDataList = getTaggingBackupDataList();
		// 백업 데이터가 없는지 여부 판단
		boolean isBackupOnFail = checkShouldBackupOnFail(backupDataList);
		// With backup rows, they are merged into this request. They were already deleted, so the
		// callback backs up the whole request on failure, not only trackInfo.
		String finalTrackInfo = isBackupOnFail ? trackInfo : addBackupTrackInfos(trackInfo, backupDataList);
		// 최종 로깅 체크
		if (isDebugEnable) {
			Log.d(TAG, "finalTrackInfo : " + finalTrackInfo);
		}

		RequestBody body = RequestBody.create(mediaType, finalTrackInfo);

		Request.Builder builder = new Request.Builder();
		builder.addHeader("content-type", "application/json");
		builder.url(collectUrl);
		builder.post(body);

		Request request = builder.build();
		// enqueue returns at once; OkHttp runs the call on its own threads and passes
		// GASendCallback the exact merged body that was sent.
		AmoreTracker
				.getHttpClientInstance().newCall(request)
				.enqueue(new GASendCallback(this, true, finalTrackInfo));
	}


	/**
	 * Reads up to 20 rows and deletes them straight away; a failed send stores them again. Returns
	 * null on any error.
	 */
	private synchronized List<TaggingData> getTaggingBackupDataList() {
		// Synchronized on the same monitor as saveTaggingData, so no save can slip in between this
		// read and delete. If either step throws, null is returned, and the request goes out
		// without these rows.
		List<TaggingData> taggingDataList = null;
		try {
			taggingDataList = TaggingDatabase.getDatabase(mContext).taggingDao().getTaggingDataListByLimit(
					DEFAULT_REQUEST_DATA_COUNT);

			TaggingDatabase.getDatabase(mContext).taggingDao().deleteDataList(taggingDataList);

		} catch (Exception | Error e) {
			return null;
		}
		return taggingDataList;
	}

	/**
	 * The result is set only after the loop, so if the base or any row fails to parse,
	 * baseTrackInfo is returned unchanged and no backup row is sent. For example, a 2-event base
	 * plus 3 rows gives a 5-element array. backupList must not be null, since only JSONException
	 * is caught.
	 */
	public String addBackupTrackInfos(String baseTrackInfo, List<TaggingData> backupList) {
		String result = baseTrackInfo;
		try {
			JSONArray source = new JSONArray(baseTrackInfo);
			// 원래 배열에 백업 테이블에서 계속해서 추가
            for (TaggingData taggingData : backupList) {
                source.put(new JSONObject(taggingData.content));
            }
			result = source.toString();
		} catch (JSONException e) {
		}

		return result;
	}

	// 백업 데이터가 없으면 true
	private boolean checkShouldBackupOnFail(List<TaggingData> taggingDataList) {
		// Both null (from a failed read) and an empty list give true, and sendAmoreDataToServer
		// then sends trackInfo alone.
		boolean isEmptyBackupData = taggingDataList == null || taggingDataList.isEmpty();

		return isEmptyBackupData;
	}

}
