/*
 * Wraps a Handler bound to the Looper of the thread that constructs it; post and sendMessage
 * forward to that Handler and return its result.
 */
package io.ralvotro.core.monitor;

import android.os.Handler;
import android.os.Message;

public class FrameMonitorHandler{
    public Handler mHandler;
    public FrameMonitorHandler(){
        this.mHandler = new Handler();
    }

    public boolean post(Runnable r){
        return mHandler.post(r);
    }

    public boolean sendMessage(Message msg){
        return this.mHandler.sendMessage(msg);
    }
}
