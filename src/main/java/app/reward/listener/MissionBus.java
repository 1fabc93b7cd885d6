/*
 * The bus is created once when the class loads and getBus returns it unchanged, so every caller
 * posts and subscribes on the same instance.
 */
package app.reward.listener;

public class MissionBus {

    /**
     * One shared bus for all listeners in this package.
     */
    public static final com.squareup.otto.Bus bus = new com.squareup.otto.Bus();

    public static com.squareup.otto.Bus getBus() {
        return bus;
    }
}
