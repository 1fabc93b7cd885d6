/*
 * Receives the KakaoLink SDK's response and writes one debug log line per outcome, the failure
 * line with the ErrorResult's string form; nothing is retried or shown to the user.
 */
package app.util;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

/**
 * Result of a KakaoLink share started by {@link AppUtils#shareKakaoLink}; both outcomes are only logged.
 */
public class KakaoLinkCallback extends ResponseCallback<KakaoLinkResponse> {

    @Override
    public void onFailure(ErrorResult errorResult) {
        DebugLog.log("kakaoLink failure " + errorResult);
    }

    @Override
    public void onSuccess(KakaoLinkResponse result) {
        DebugLog.log("kakaoLink success");
    }
}
