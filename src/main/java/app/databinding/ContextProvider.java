package app.databinding;

import android.content.Context;

/**
 * Supplies the application instance as the {@link Context}.
 */
public class ContextProvider implements com.kakao.auth.IApplicationConfig {

    public final KakaoSDKAdapter host;

    public ContextProvider(final KakaoSDKAdapter host) {
        this.host = host;
    }

    @Override
    public Context getApplicationContext() {
        return host.app;
    }
}
