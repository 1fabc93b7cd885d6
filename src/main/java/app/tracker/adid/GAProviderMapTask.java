/*
 * Builds the provider's sending data from the map and passes it directly to the provider
 * listener's onPostSending. Both steps run on the thread executing this task, and no exception is
 * caught here.
 */
package app.tracker.adid;

import com.elvelia.and.base.tracker.provider.GATrackerProvider;

import java.util.Map;

public class GAProviderMapTask implements Runnable {
    public final GATrackerProvider provider;
    public final Map map;

    public GAProviderMapTask(GATrackerProvider gaTrackerProvider, Map map){
        this.provider = gaTrackerProvider;
        this.map = map;
    }

    @Override
    public void run() {
        provider.mOnTrackerProviderListener.onPostSending(provider.makeSendingData(map));
    }
}
