/* Stand-in for the Kakao SDK's adapter type (the sign-in SDK is not served by the registry). */
package com.kakao.auth;

public abstract class KakaoAdapter {
    public abstract IApplicationConfig getApplicationConfig();
}
