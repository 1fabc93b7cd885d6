/*
 * instance is public, so callers may read it directly instead of through getInstance.
 */
package app.counsellor;

/**
 * Holds one shared com.squareup.otto.Bus created when the class loads.
 */
public class ContentBus {
    public static final com.squareup.otto.Bus instance = new com.squareup.otto.Bus();
    public static com.squareup.otto.Bus getInstance(){return instance;}
}
