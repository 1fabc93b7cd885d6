/*
 * Uploads the device's advertising ID to the tracker server. send reads the last collection time
 * from PrefsUtil and, once a day has passed, runs AdidQueryTask in the background with this
 * provider. sendADID wraps a given ID with the application label in a one-element JSON array and
 * posts it, with AdidSendCallback receiving the response.
 */
package com.elvelia.and.base.tracker.provider;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elvelia.and.base.R;
import com.elvelia.and.base.tracker.AmoreTracker;
import com.elvelia.and.base.tracker.interpreter.TrackerInterpreter;
import com.elvelia.and.base.tracker.util.PrefsUtil;

import app.tracker.adid.AdidQueryTask;
import app.tracker.adid.AdidSendCallback;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * com.elvelia.and.base.tracker.provider.CollectUserAdidProvider
 * 사용자 ADID 수집 데이터 전송
 */
public class CollectUserAdidProvider extends UserBehaviorProvider {

    @Override
    public TrackerInterpreter createInterpreter() {
        // No interpreter is used; send ignores its Bundle and only checks timing.
        return null;
    }

    private void executeCollectingADID() {
        // AsyncTask.execute runs the task on AsyncTask's shared serial executor, off the calling
        // thread.
        AsyncTask.execute(new AdidQueryTask(this));
    }

    /**
     * Builds [{"adid":ID,"source":label}], so ID "abc" and label "Shop" give
     * [{"adid":"abc","source":"Shop"}]; any exception yields null.
     */
    private String makeAppAdidData(String advertisingId) {

        try {
            PackageManager pkm = AmoreTracker.getContext().getPackageManager();

            JSONObject obj = new JSONObject();
            obj.put("adid", advertisingId);
            obj.put("source", pkm.getApplicationLabel(AmoreTracker.getContext().getApplicationInfo()));

            JSONArray array = new JSONArray();
            array.put(obj);

            return array.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public final void sendADID(String advertisingId) {

        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "advertisingId = " + advertisingId);
        }

        // A JVM system property tracker.base.url overrides the base URL resource; the path
        // resource is appended after a slash.
        String url = System.getProperty("tracker.base.url", AmoreTracker.getContext().getString(R.string.tracker_base_url)) + "/" + AmoreTracker.getContext().getString(R.string.tracker_applist_url);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String finalADIDInfo = makeAppAdidData(advertisingId);

        if (AmoreTracker.getInstance().isDebugEnable()) {
            Log.d(AmoreTracker.TAG, "finalADIDInfo : " + finalADIDInfo);
        }

        // A null or empty payload means nothing is posted.
        if (!TextUtils.isEmpty(finalADIDInfo)) {
            RequestBody body = RequestBody.create(mediaType, finalADIDInfo);
            Request.Builder builder = new Request.Builder();
            builder.addHeader("content-type", "application/json");
            builder.url(url);
            builder.post(body);
            Request request = builder.build();
            // enqueue sends asynchronously on OkHttp's dispatcher, so sendADID returns before the
            // response arrives.
            AmoreTracker.getHttpClientInstance().newCall(request).enqueue(new AdidSendCallback(this));
        }
    }

    @Override
    public void send(Bundle dataModel) {
        // 24시간 마다 업데이트한다.
        long lastCollectingTime = PrefsUtil.getCollectAppInfosLastTime(AmoreTracker.getContext());

        // 24 * 60 * 60 * 1000 is 86,400,000 ms, well inside int range; a stored time one hour ago
        // gives a difference of 3,600,000, so no collection runs.
        if (System.currentTimeMillis() - lastCollectingTime >= 24 * 60 * 60 * 1000) {
            executeCollectingADID();
        }
    }
}
