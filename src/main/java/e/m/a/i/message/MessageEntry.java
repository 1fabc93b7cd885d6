package e.m.a.i.message;

import com.pridalio.android.push.message.ToastPushMessage;

public class MessageEntry {

    /**
     * channelId can be reassigned through the field, while message is fixed at construction.
     */
    public String channelId;
    public final ToastPushMessage message;


    public MessageEntry(String channelId, ToastPushMessage message) {
        this.channelId = channelId;
        this.message = message;
    }


    public String getChannelId() {
        return channelId;
    }

    public ToastPushMessage getMessage() {
        return message;
    }
    
}
