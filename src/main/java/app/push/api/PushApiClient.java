package app.push.api;

import android.content.Context;

import e.m.a.i.prefs.PushPreferences;
import app.toast.core.ServiceZone;
import app.sdk.core.common.JsonWrapper;
import app.toast.core.util.ThreadUtils;
import app.toast.core.ToastLogger;
import toast.push.core.PushTokenInfo;
import app.toast.core.AnalyticsReporter;
import app.toast.core.NamedExecutorFactory;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * 토스트 푸시 서버의 PUSH API 요청 및 응답 처리를 담당하는 클래스
 */
public class PushApiClient {
    /**
     * Log tag; all request and response debug logs use it.
     */
    public static final String TAG = "f";

    public Context context;
    public ServiceZone environment;
    public Executor executor;

    /**
     * All API calls run on this client's own executor, whose threads are named from "push-api".
     */
    public PushApiClient(Context context, ServiceZone environment) {
        this.context = context;
        this.environment = environment;
        this.executor = new NamedExecutorFactory("push-api").newExecutor();
    }

    /**
     * 클래스의 로그 태그를 반환하는 함수
     * @return 로그 태그
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * 이벤트 기록하는 함수
     * @param client: 클라이언트 인스턴스
     * @param eventName: 이벤트 별칭
     * @param pushType: 푸시타입
     * @param token: 토큰
     * @param url: 주소
     * @param requestData: 요청 데이터
     * @param responseData: 응답 데이터
     * @param message: 메시지
     */
    public static void reportEvent(PushApiClient client, String eventName, String pushType, String token, String url,
                                   String requestData, String responseData, String message) {
        client.logRequest(eventName, pushType, token, url, requestData, responseData, message);
    }

    /**
     * 에러이벤트 기록하는 함수
     * @param client: 클라이언트 인스턴스
     * @param eventName: 이벤트 별칭
     * @param pushType: 푸시타입
     * @param token: 토큰
     * @param url: 주소
     * @param requestData: 요청 데이터
     * @param responseData: 응답 데이터
     * @param message: 메시지
     * @param cause: 에러객체
     */
    public static void reportEventWithError(PushApiClient client, String eventName, String pushType, String token,
                                            String url, String requestData, String responseData, String message,
                                            Throwable cause) {
        client.logRequestWithError(eventName, pushType, token, url, requestData, responseData, message, cause);
    }

    /**
     * 발급받은 푸시 토큰을 토스트 푸시 서버에 등록한다.
     * 다음 파라미터들 중 {@code appKey} 는 반드시 필요하다.
     *
     * @param appKey      Toast App Key
     * @param information 푸시 토큰과 광고 수신 동의 여부 , timezone 등
     * @param callback    결과를 받기 위한 콜백
     */
    public void register(String appKey, PushRequest information, ResultCallback<String> callback) {
        // Throws IllegalArgumentException for an empty app key before anything is sent.
        String url = PushUrls.buildRegisterUrl(appKey, environment);

        JSONObject request = information.toJson();
        // toJson returns null on a JSON error; the failure is logged and the callback runs on the
        // main thread instead of the executor.
        if (request == null) {
            logRequest("REGISTER", information.getPushType(), information.getToken(), url, information.toString(), null,
                    "Fail to create request json for registration");
            ThreadUtils.runOnMainThread(new RequestJsonFailureTask(this, callback));
            return;
        }

        ToastLogger.debug(TAG, "register,url=" + url);
        ToastLogger.debug(TAG, "register,request=" + new JsonWrapper(request).format());
        executor.execute(new RegisterTask(this, url, request, callback, information));

    }

    /**
     * 토스트 푸시 서버에 저장된 푸시 토큰 정보를 조회한다.
     *
     * @param appKey   Toast App Key
     * @param query   조회를 위한 푸시 토큰
     * @param callback 결과를 받기 위한 콜백
     */
    public void query(String appKey, TokenQuery query, ResultCallback<PushTokenInfo> callback) {
        // Throws IllegalArgumentException if the app key, token or push type is empty.
        String url = PushUrls.buildQueryUrl(appKey, query.getToken(), query.getPushType(), environment);

        ToastLogger.debug(TAG, "query,url=" + url);
        executor.execute(new QueryTask(this, url, callback, query));
    }

    public final void logRequest(String eventName, String pushType, String pushToken,
                                 String apiUrl, String requestData, String responseData, String message) {
        logRequestWithError(eventName, pushType, pushToken, apiUrl, requestData, responseData, message, null);
    }

    /**
     * The app key comes from CoreSdk, not from the key passed to register or query.
     */
    public final void logRequestWithError(String eventName, String pushType, String pushToken,
                                          String apiUrl, String requestData, String responseData, String message, Throwable cause) {
        String appKey = PushPreferences.getInstance(context).getAppKey();
        AnalyticsReporter.report(context, eventName, pushType, appKey, pushToken, apiUrl, requestData, responseData, message, cause);
    }

}
