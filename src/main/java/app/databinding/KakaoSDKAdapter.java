/*
 * Keeps the application passed to its constructor; each getApplicationConfig call returns a new
 * ContextProvider built around this adapter.
 */
package app.databinding;

import com.galvetia.parecis.amore.obvora.BeautyQApp;

import com.kakao.auth.KakaoAdapter;

/**
 * Hands out a {@link ContextProvider} backed by the application instance.
 */
public class KakaoSDKAdapter extends KakaoAdapter {

    public final BeautyQApp app;

    public KakaoSDKAdapter(final BeautyQApp app) {
        super();
        this.app = app;
    }

    @Override
    public com.kakao.auth.IApplicationConfig getApplicationConfig() {
        return new ContextProvider(this);
    }
}
