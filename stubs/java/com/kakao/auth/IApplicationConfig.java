/* Stand-in for the Kakao SDK's application configuration type (the sign-in SDK is not served by the registry). */
package com.kakao.auth;

import android.content.Context;

public interface IApplicationConfig {
    Context getApplicationContext();
}
