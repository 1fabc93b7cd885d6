package push.notification;

import android.content.Context;

public class NotificationIconSetter {

    /**
     * Push Notification에 사용할 기본 아이콘을 수정합니다.
     *
     * @param context 컨텍스트
     * @param iconRes 기본 아이콘 정보
     */
    public static void setDefaultIcon(Context context, int iconRes) {
        // Stored as a long in shared preferences; read back later by getDefaultIconId, where
        // Integer.MIN_VALUE means unset.
        NotificationPreferences pref = NotificationPreferences.getInstance(context);
        pref.setDefaultIconId(iconRes);
    }
}
