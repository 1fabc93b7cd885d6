package app.databinding;

import android.content.Context;

/**
 * Supplies the application instance as the {@link Context}.
 */
public class ContextProvider implements e.i.a.e_2 {

    public final AppRuntime host;

    public ContextProvider(final AppRuntime host) {
        this.host = host;
    }

    @Override
    public Context a() {
        return host.app;
    }
}
