package device.callback;

import android.content.Context;

/**
 * context starts null and started false until set.
 */
public class DataPayload {
    public Context context;
    public boolean started = false;

}
