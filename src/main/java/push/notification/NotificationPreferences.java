package push.notification;

import android.content.Context;

import sdk.push.core.util.PreferenceStore;

/**
 * Process-wide notification defaults backed by one preference store.
 */
public class NotificationPreferences {

    private static final String DEFAULT_COLOR_KEY = "default-color";
    private static final String DEFAULT_CHANNEL_ID_KEY = "default-channel-id";
    private static final String DEFAULT_CHANNEL_NAME_KEY = "default-channel-name";
    private static final String DEFAULT_ICON_ID_KEY = "default-icon-id";
    public static NotificationPreferences INSTANCE;
    public PreferenceStore preferences;

    public NotificationPreferences(Context context) {
        preferences = new PreferenceStore(context, "com.pridalio.Notification.Preferences");
    }

    /**
     * Keeps the first context passed; later contexts are ignored.
     */
    public static synchronized NotificationPreferences getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new NotificationPreferences(context);
        }
        return INSTANCE;
    }

    /**
     * Notification 색상을 반환합니다.
     *
     * @return Notification 색상
     */
    public Integer getDefaultColor() {
        // Integer.MIN_VALUE is the not-set marker, so that colour value itself cannot be stored.
        int color = (int) preferences.getLong(DEFAULT_COLOR_KEY, Integer.MIN_VALUE);
        if (color == Integer.MIN_VALUE) {
            return null;
        } else {
            return Integer.valueOf(color);
        }
    }

    /**
     * 기본 알림 채널의 ID를 가져옵니다.
     *
     * @return 알림 채널 ID
     */
    public String getDefaultChannelId() {
        return preferences.getString(DEFAULT_CHANNEL_ID_KEY, null);
    }

    /**
     * 기본 알림 채널의 이름을 가져옵니다.
     *
     * @return 알림 채널 이름
     */
    public String getDefaultChannelName() {
        return preferences.getString(DEFAULT_CHANNEL_NAME_KEY, null);
    }

    /**
     * 기본 아이콘 ID를 가져옵니다.
     *
     * @return 기본 아이콘 ID
     */
    public Integer getDefaultIconId() {
        // Uses the same Integer.MIN_VALUE marker as the colour; a stored MIN_VALUE reads back as
        // null.
        int defaultIconId = (int) preferences.getLong(DEFAULT_ICON_ID_KEY, Integer.MIN_VALUE);
        if (defaultIconId == Integer.MIN_VALUE) {
            return null;
        } else {
            return Integer.valueOf(defaultIconId);
        }
    }

    /**
     * Notification에 사용되는 기본 이미지를 설정합니다.
     *
     * @param iconId 기본 아이콘
     */
    public void setDefaultIconId(int iconId) {
        // Widened to long to match the getLong read.
        preferences.putLong(DEFAULT_ICON_ID_KEY, (long) iconId);
    }

    /**
     * 기본 알림 채널을 설정합니다.
     *
     * @param channelId   채널 ID
     * @param channelName 채널 이름
     */
    public void setDefaultChannel(String channelId, String channelName) {
        // The two values are written separately, not as one atomic update.
        preferences.putString(DEFAULT_CHANNEL_ID_KEY, channelId);
        preferences.putString(DEFAULT_CHANNEL_NAME_KEY, channelName);
    }
}
