/*
 * Handles an incoming push message by copying its title, body, custom key and send time into a
 * TimedEntry, which is saved in the current user's stored notification list. If the app is in the
 * foreground, the message is shown at once through BeautyQMessageActivity. Otherwise a system
 * notification is posted that opens SplashActivity.
 */
package com.galvetia.parecis.amore.obvora.ToastPush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.galvetia.parecis.amore.obvora.activity.SplashActivity;

import app.reward.model.TimedEntry;
import app.util.AppPrefs;
import app.util.RemainingTime;
import e.m.a.i.message.MessageEntry;
import toast.push.core.PushMessageReceiver;

public class BeautyQToastPushMessageReceiver extends PushMessageReceiver {

    @Override
    public void onMessage(Context context, MessageEntry message) {
        String userNumber =  AppPrefs.getUserNumber();

        TimedEntry entry = new TimedEntry();

        entry.setProductName(message.getMessage().getExtras().get("title"));
        entry.setRemark(message.getMessage().getExtras().get("body"));
        entry.setOrderNo(message.getMessage().getExtras().get("customKey")) ;

        // An empty or absent sendTime falls back to the current time in yyyyMMddHHmmss form, a
        // fourteen-digit string.
        if(TextUtils.isEmpty(message.getMessage().getExtras().get("sendTime"))){
            entry.setTimestamp(RemainingTime.formatDate("yyyyMMddHHmmss", System.currentTimeMillis()));
        }else{
            entry.setTimestamp(message.getMessage().getExtras().get("sendTime"));
        }

        AppPrefs.addNotification(entry, userNumber);
        if (isInForeground()) {
            Intent notificationIntent = new Intent(context.getApplicationContext(), BeautyQMessageActivity.class);
            notificationIntent.putExtra("remoteMessage", message.getMessage());
            // Required because the context given to a receiver need not be an Activity.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(notificationIntent);
        }else{
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            try {
                // customKey becomes the launch data URI; if parsing throws, the error is logged
                // and the notification opens SplashActivity without data.
                Uri uri = Uri.parse(message.getMessage().getExtras().get("customKey"));
                notificationIntent.setData(uri);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Together with SINGLE_TOP, this reuses an existing SplashActivity in the task and
            // clears the activities above it, instead of stacking a new instance.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            showNotification(context, message, notificationIntent);
        }
    }
}
