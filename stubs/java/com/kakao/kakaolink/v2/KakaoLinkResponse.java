/* Stand-in for the Kakao link response (the sign-in SDK is not served by the registry). */
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
