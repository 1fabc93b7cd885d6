/*
 * Holds a user id, name and mail set by the host app, caching each in a static field and
 * persisting it to the private "pref" SharedPreferences under imqa_user_id, imqa_user_name and
 * imqa_user_email. The setters, and the preference fallback in the getters, act only once
 * CoreContext reports it is initialised. Before that, setters do nothing and getters return the
 * cached field, which is null unless it was set earlier.
 */
package io.ralvotro.core.logs;

import android.content.Context;
import android.content.SharedPreferences;

import io.ralvotro.core.CoreContext;

public class IdentifierCollector {
    public static String userId;
    public static String userName;
    public static String userMail;

    /**
     * When initialised but nothing is cached, this returns the stored id, or "" if none was ever
     * stored. The value read is not cached, so each such call reads the preferences again.
     */
    public static String getCustomUserId() {
        if(CoreContext.getInstance().isInit() && userId == null){
            SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            String user_id = pref.getString("imqa_user_id", "");

            return user_id;
        }
        return userId;
    }

    public static String getCustomUserMail() {
        if(CoreContext.getInstance().isInit() && userMail == null){
            SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            String user_email = pref.getString("imqa_user_email", "");

            return user_email;
        }
        return userMail;
    }

    public static String getCustomUserName() {
        if(CoreContext.getInstance().isInit() && userName == null) {
            SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
            String user_nm = pref.getString("imqa_user_name", "");

            return user_nm;
        }
        return userName;
    }

    /**
     * The stored value is compared first so that apply() is only issued when the value changed;
     * apply writes asynchronously. The field is updated either way. The argument must be non-null
     * because equals is called on it.
     */
    public static void setCustomUserId(String id) {
        if(CoreContext.getInstance().isInit()) {
            String user_id = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("imqa_user_id", "");
            if (!id.equals(user_id)) {
                SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("imqa_user_id", id);
                editor.apply();
            }
            userId = id;
        }
    }

    /**
     * Follows the same flow as setCustomUserId, for the imqa_user_email key.
     */
    public static void setCustomUserMail(String user_email) {
        if(CoreContext.getInstance().isInit()) {
            String email = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("imqa_user_email", "");
            if (!user_email.equals(email)) {
                SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("imqa_user_email", user_email);
                editor.apply();
            }
            userMail = user_email;
        }
    }

    /**
     * Follows the same flow as setCustomUserId, for the imqa_user_name key.
     */
    public static void setCustomUserName(String user_name){
        if(CoreContext.getInstance().isInit()) {
            String name = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("imqa_user_name", "");
            if (!user_name.equals(name)) {
                SharedPreferences pref = CoreContext.getInstance().getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("imqa_user_name", user_name);
                editor.apply();
            }
            userName = user_name;
        }
    }
}
