/*
 * Maps a push type name to a provider class name and instantiates that class by reflection through
 * its Context constructor.
 */
package toast.push.core;

import android.content.Context;
import android.text.TextUtils;

import app.toast.core.util.ClassUtils;

import java.lang.reflect.InvocationTargetException;

public class PushServiceFactory {

    public static <T extends PushProvider> T createPushService(Context context, String type) {

        String className = null;

        // Matching is exact and case-sensitive, so "fcm" is rejected; a null type throws
        // NullPointerException here.
        if (type.equals("FCM")) { // NON-NLS
            className = "com.pridalio.android.push.fcm.FirebasePushService";
        } else if (type.equals("TENCENT")) { // NON-NLS
            className = "com.pridalio.android.push.tencent.TencentPushService";
        }

        if (!TextUtils.isEmpty(className)) {

            // The cast is unchecked, so a provider that does not match T fails only at the
            // caller's assignment.
            try {
                //noinspection unchecked
                return (T) ClassUtils.forName(className)
                        .getConstructor(Context.class)
                        .newInstance(context);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        // Reached for unknown types and also after any caught reflection failure, e.g. "FCM" when
        // its class is absent from the classpath.
        throw new IllegalArgumentException("\"" + type + "\" is not supported push type.");
    }

}
