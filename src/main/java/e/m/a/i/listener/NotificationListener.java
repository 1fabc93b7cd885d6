package e.m.a.i.listener;

import android.content.Context;
import android.content.Intent;

import com.pridalio.android.push.listener.PushListener;

import java.util.Map;

/**
 * Notification을 표시하기 위한 Callback 리스너입니다.
 */
@Deprecated
public interface NotificationListener extends PushListener {

    /**
     * Notification을 표시하기 위한 함수입니다.
     *
     * @param context          {@link Context}입니다.
     * @param notificationInfo Notification을 표시하기 위해 필요한 정보를 담고 있는 {@link NotificationInfo}입니다.
     */
    @Deprecated
    void showNotification(Context context, NotificationInfo notificationInfo);


    /**
     * Notification을 표시하기 위해서 필요한 정보를 담고 있는 클래스입니다.
     */
    @Deprecated
    class NotificationInfo {

        /** Notification intent. */
        public Intent intent;

        /** Notification title. */
        public CharSequence title;

        /** Notification id. */
        public int notificationId;

        /** Notification tag. */
        public String tag;

        /** Notification extras. */
        public Map<String, String> extras;

        /**
         * Notification 정보를 담는 생성자입니다.
         */
        public NotificationInfo(Intent intent, CharSequence title, int notificationId, String tag, Map<String, String> extras) {
            // All arguments are stored as given. The extras map is the caller's own instance, so
            // later changes to it show through.
            this.intent = intent;
            this.title = title;
            this.notificationId = notificationId;
            this.tag = tag;
            this.extras = extras;
        }
    }
}
