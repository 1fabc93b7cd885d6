/*
 * Stand-in for the Kakao SDK's entry point (the sign-in SDK is not served by the registry).
 * It keeps the adapter the app hands in, so the application context is available as with the real SDK.
 */
package com.kakao.auth;

public final class KakaoSDK {
    private static KakaoAdapter adapter;

    private KakaoSDK() {
    }

    public static synchronized void init(KakaoAdapter kakaoAdapter) {
        adapter = kakaoAdapter;
    }

    public static synchronized KakaoAdapter getAdapter() {
        return adapter;
    }
}
