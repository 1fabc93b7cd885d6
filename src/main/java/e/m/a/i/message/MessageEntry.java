package e.m.a.i.message;

import com.pridalio.android.push.message.ToastPushMessage;

public class MessageEntry {

    /**
     * key can be reassigned through the field, while message is fixed at construction.
     */
    public String key;
    public final ToastPushMessage message;


    public MessageEntry(String key, ToastPushMessage message) {
        this.key = key;
        this.message = message;
    }


    public String getKey() {
        return key;
    }

    public ToastPushMessage getMessage() {
        return message;
    }
    
}
