package app.databinding;

import com.galvetia.parecis.amore.obvora.BeautyQApp;

import e.i.a.j_2;

/**
 * Hands out a {@link ContextProvider} backed by the application instance.
 */
public class AppRuntime extends j_2 {

    public final BeautyQApp app;

    public AppRuntime(final BeautyQApp app) {
        super();
        this.app = app;
    }

    @Override
    public e.i.a.e_2 a() {
        return new ContextProvider(this);
    }
}
