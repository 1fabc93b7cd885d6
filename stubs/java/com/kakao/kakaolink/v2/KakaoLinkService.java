/*
 * Stand-in for the Kakao link service (the sign-in SDK is not served by the registry). Sharing needs
 * the messenger and its server, which are not here: each share is kept in sentTemplates and the
 * callback is told that the link service is not available.
 */
package com.kakao.kakaolink.v2;

import android.content.Context;

import com.kakao.message.template.FeedTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KakaoLinkService {
    private static final KakaoLinkService INSTANCE = new KakaoLinkService();

    public final List<FeedTemplate> sentTemplates = new ArrayList<>();

    public static KakaoLinkService getInstance() {
        return INSTANCE;
    }

    public void sendDefault(Context context, FeedTemplate template, Map<String, String> serverCallbackArgs,
                            ResponseCallback<KakaoLinkResponse> callback) {
        // The Kakao SDK shares through KakaoTalk; this stub never calls onSuccess and ignores
        // context and serverCallbackArgs.
        sentTemplates.add(template);
        callback.onFailure(new ErrorResult("link service not available"));
    }
}
