/*
 * Wraps one private SharedPreferences file in static getters and setters for login state, user
 * profile values, keys, weight settings, recent searches, notification lists and cached JSON
 * objects. Every static accessor goes through prefs(), which falls back to the application class's
 * context when setContext was not called first. The instance methods take a Context and open the
 * same file directly, so they read and write the same keys. Most setters write with commit, which
 * blocks until saved, while the recent-search methods use apply. Lists and objects are stored as
 * Gson JSON: search words as one JSON array string, notifications as a string set with one JSON
 * entry each.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.parse.greating.CareFoodMain;

import app.reward.model.TimedEntry;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Centralizes reads/writes to the app's shared preferences file.
 */
public class AppPrefs {
    /**
     * Name of the preferences file; the static and instance paths both open it in MODE_PRIVATE, so
     * they share all keys.
     */
    private static final String PREFS = "com.galvetia.parecis.amore.obvora";
    /**
     * Context used by prefs(); it is filled by setContext or lazily on first access, and then
     * reused for later calls.
     */
    public static Context appContext;

    public static void setContext(Context context) {
        appContext = context;
    }


    public static Set getStringSet(String key)
    {
        // Returns null, not an empty set, when the key is missing, and the notification methods
        // check for that; the returned set is copied before any change (see addNotification).
        return prefs().getStringSet(key, null);
    }

    /**
     * Delete a preference key
     */
    public static void removeKey(String key)
    {
        SharedPreferences prefs = prefs();
        SharedPreferences.Editor e = prefs.edit();
        e.remove(key);
        // commit writes synchronously; removing a key that is not stored changes nothing.
        e.commit();
    }

    /**
     * SharedPreferences 가져오기
     */
    public static SharedPreferences prefs() {
        // The null check lets any accessor run before setContext; after the fallback the same
        // context is kept for later calls.
        if(appContext == null) {
            appContext = BeautyQApp.getContext();
        }
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setString(String key, String value)
    {
        SharedPreferences.Editor e = prefs().edit();
        e.putString(key, value);
        e.commit();
    }

    public static void setFloat(String key, float value){
        SharedPreferences.Editor e = prefs().edit();
        e.putFloat(key, value);
        e.commit();
    }

    public static void setStringSet(String key, Set set)
    {
        SharedPreferences.Editor e = prefs().edit();
        e.putStringSet(key, set);
        e.commit();
    }

    public static String getString(String key)
    {
        // A missing key gives "", so callers cannot tell a missing value from a stored empty one.
        return prefs().getString(key, "");
    }

    public static float getFloat(String key){
        // Returns 0 when nothing was stored.
        return prefs().getFloat(key, 0);
    }

    public static void setUserKey(String key)
    {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("USER_KEY", key);
        e.commit();
    }

    public static String getUserKey()
    {
        return prefs().getString("USER_KEY", "");
    }

    public static void setUserName(String name)
    {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("USER_NAME", name);
        e.commit();
    }

    public static String getUserName()
    {
        return prefs().getString("USER_NAME", "");
    }

    /**
     * Writes the plain number, then, with a second commit on the same editor, the value
     * RSA.encryptSHA512 derives from it. getUserSha512Number reads that derived value and
     * TrackerHelper sends it with each page view; between the two commits only the plain number is
     * saved.
     */
    public static void setUserNumber(String number){
        SharedPreferences.Editor e = prefs().edit();
        e.putString("USER_NUMBER", number);
        e.commit();
        e.putString("USER_SHA512_NUMBER", RSA.encryptSHA512(number));
        e.commit();
    }

    public static String getUserNumber(){
        return prefs().getString("USER_NUMBER", "");
    }

    public static int getOpenWebId(){
        // Returns 0 until setOpenWebId has stored a value.
        return prefs().getInt("OPEN_WEB_ID", 0);
    }

    /**
     * Writes the same CLOVER_TIME_NEW key that getCloverTime reads.
     */
    public static void setCloverTooltipDate(String time) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("CLOVER_TIME_NEW", time);
        e.commit();
    }

    public static String getCloverTime() {
        return prefs().getString("CLOVER_TIME_NEW", "");
    }

    public static void setOpenWebId(int openWebId){
        SharedPreferences.Editor e = prefs().edit();
        e.putInt("OPEN_WEB_ID", openWebId);
        e.commit();
    }

    public static void setUserSxclcd(String sxclcd)
    {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("USER_SXCLCD", sxclcd);
        e.commit();
    }

    public static String getUserSxclcd()
    {
        return prefs().getString("USER_SXCLCD", "");
    }

    public static void setWeightYear(int weightYear) {
        SharedPreferences.Editor e = prefs().edit();
        e.putInt("WEIGHT_YEAR", weightYear);
        e.commit();
    }

    public static int getWeightYear() {
        // Returns 24 until setWeightYear has stored a value.
        return prefs().getInt("WEIGHT_YEAR", 24);
    }

    public static void setWeightGender(String weightGender) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("WEIGHT_GENDER", weightGender);
        e.commit();
    }

    public static String getWeightGender() {
        return prefs().getString("WEIGHT_GENDER", "");
    }


    public static void setWeightReset(boolean isWeightReset) {
        SharedPreferences.Editor e = prefs().edit();
        e.putBoolean("WEIGHT_RESET", isWeightReset);
        e.commit();
    }

    public static boolean isWeightReset() {
        return prefs().getBoolean("WEIGHT_RESET", false);
    }

    //환경설정 로그인 유지 및 자동 로그인
    public static void setAutoLogin(boolean isAutoLogin) {
        SharedPreferences.Editor e = prefs().edit();
        e.putBoolean("AUTO_KEY", isAutoLogin);
        e.commit();
    }
    public static void setAutoIndex(String index) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("AUTO_INDEX_KEY", index);
        e.commit();
    }

    public static boolean isAutoLogin() {
        // Reads the same AUTO_KEY that isAutoLoginFrom reads through an explicit context.
        return prefs().getBoolean("AUTO_KEY", false);
    }

    public static String getAutoIndex() {
        return prefs().getString("AUTO_INDEX_KEY", "");
    }

    public static void setAutoToken(String token) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("AUTO_TOKEN_KEY", token);
        e.commit();
    }

    public static String getAutoToken() {
        return prefs().getString("AUTO_TOKEN_KEY", "");
    }

    //RSA Key 저장
    public static void setRsaPublicKey(String strPubKey) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("RSAPUB_KEY", strPubKey);
        e.commit();
    }

    public static void setRsaPrivateKey(String strPrvKey) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("RSAPRV_KEY", strPrvKey);
        e.commit();
    }

    public static String getRsaPublicKey(){
        return prefs().getString("RSAPUB_KEY", "");
    }

    public static String getRsaPrivateKey(){
        return prefs().getString("RSAPRV_KEY", "");
    }

    //AES Key 저장
    public static void setAesKey(String strAesKey) {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("AESKEY_KEY", strAesKey);
        e.commit();
    }

    public static String getAesKey() {
        return prefs().getString("AESKEY_KEY", "");
    }

    /**
     * Removes the session key and auto-login values. The RSA key set, which the app's start
     * generates, stays for the next login.
     */
    public static void clearAuthKeys() {
        // Auto-login values are cleared along with the key, so the next start needs a manual
        // login.
        removeKey("AESKEY_KEY");
        // Each removeKey is its own commit, so the four keys take four synchronous writes and a
        // reader between them can see only some of them removed.
        removeKey("AUTO_KEY");
        removeKey("AUTO_TOKEN_KEY");
        removeKey("AUTO_INDEX_KEY");
    }

    public static void setRecentSearchWords(ArrayList<String> words)
    {
        ArrayList<String> newWords = words;
        // Only the first five words are kept, newest first as addRecentSearchWord orders them;
        // seven words become the first five and the last two are dropped.
        if(words.size() > 5) {
            newWords = new ArrayList(words.subList(0, 5));
        }
        // The list is stored as one JSON array string under a single key.
        String savedContent = new Gson().toJson(newWords, ArrayList.class);
        // Both edits go through one editor applied twice: the first apply stores the removal, the
        // second the new JSON string. apply updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor e = prefs().edit()
                .remove("SEARCH_RECENT_WORD");
        e.apply();
        e.putString("SEARCH_RECENT_WORD", savedContent);
        e.apply();
    }

    public static void addRecentSearchWord(String word)
    {
        // getRecentSearchWords returns a new list, so it can be changed here before being saved
        // again.
        ArrayList<String> hitList = getRecentSearchWords();

        int position = -1;
        // Linear search with equals; the first match is the one removed.
        for(int i=0; i<hitList.size(); i++) {
            String w = hitList.get(i);
            if(w.equals(word)) {
                position = i;
                break;
            }
        }

        if(position > -1) {
            hitList.remove(position);
        }

        // Moves a repeated word to the front: with ["a","b","c"], adding "b" removes it at index 1
        // and gives ["b","a","c"]. A new word on a full list of five makes six, which
        // setRecentSearchWords trims back to five by dropping the oldest.
        hitList.add(0, word);
        setRecentSearchWords(hitList);
    }

    public static void clearRecentSearchWords()
    {
        prefs().edit().remove("SEARCH_RECENT_WORD").apply();
    }

    public static ArrayList<String> getRecentSearchWords()
    {
        String content = prefs().getString("SEARCH_RECENT_WORD", "");

        // A missing key or empty string gives a new empty list instead of parsing.
        if(TextUtils.isEmpty(content))
            return new ArrayList<>();

        // Parsed into a raw ArrayList; JSON strings come back as String elements.
        return new Gson().fromJson(content, ArrayList.class);
    }

    public boolean isAutoLoginFrom(Context context) {
        // Opens the file from the given context instead of prefs(), so it works without
        // appContext.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean("AUTO_KEY", false);
    }

    //권한 체크 여부
    public void setPermissionCheck(Context context, boolean isCk) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean("PERMISSION_CK", isCk);
        e.commit();
    }

    public boolean hasPermissionCheck(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean("PERMISSION_CK", false);
    }

    //러닝 스킴 ID값 저장
    public void setLastViewId(Context context, String id) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        // The key string must stay as written so values already saved under it are still found.
        e.putString("PERMISSION_RUNNIG_SCHEME_ID", id);
        e.commit();
    }

    public String getLastViewId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString("PERMISSION_RUNNIG_SCHEME_ID", "");
    }

    public void setStartAgreed(Context context, boolean isCheck){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean("KEY_START_AGREE", isCheck);
        e.commit();
    }

    public boolean isStartAgreed(Context context){
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean("KEY_START_AGREE", false);
    }

    public static List<TimedEntry> getNotifications(String type)
    {
        // One set per type, keyed by "KEY_NOTI_" plus the type; type "A" uses "KEY_NOTI_A".
        String key = "KEY_NOTI_" + type;
        Set stored = getStringSet(key);
        List<TimedEntry> list = new ArrayList<>();
        if (stored != null) {
            Gson converter = new Gson();
            Iterator it = stored.iterator();
            while (it.hasNext()) {
                // Each stored string is one JSON entry; an absent key gives an empty list.
                TimedEntry n = converter.fromJson((String) it.next(), TimedEntry.class);
                list.add(n);
            }
        }
        return list;
    }

    public static void addNotification(TimedEntry noti, String type) {
        String key = "KEY_NOTI_" + type;
        // A copy of the set from prefs is changed and stored: the set itself stored again counts as unchanged.
        Set stored = getStringSet(key);
        String saveData = new Gson().toJson(noti, TimedEntry.class);
        // Entries are JSON strings in a HashSet, so an entry equal in every field to one already
        // stored is not added twice.
        stored = stored == null ? new HashSet() : new HashSet(stored);
        stored.add(saveData);
        setStringSet(key, stored);
    }

    public static void markNotificationsRead(String type)
    {
        Set ent = getStringSet("KEY_NOTI_" + type);
        List<TimedEntry> list = new ArrayList<>();
        if(ent != null) {
            Gson converter = new Gson();
            Iterator iter = ent.iterator();
            while(iter.hasNext()) {
                String str = (String)iter.next();
                TimedEntry entry = converter.fromJson(str, TimedEntry.class);
                // Marks every entry as read; countUnreadNotifications counts the entries whose
                // selected flag is still false.
                entry.setSelected(true);
                list.add(entry);
            }

            // An empty stored set is left as it is instead of being rewritten.
            if(list.size() > 0) {
                String totalKey = "KEY_NOTI_" + type;
                // The old set is removed and a new one written, two separate commits, so the
                // rewritten entries replace the old strings instead of joining them.
                removeKey(totalKey);

                Set newEnt = new HashSet();
                for(TimedEntry entry : list) {
                    String onestr = new Gson().toJson(entry, TimedEntry.class);
                    newEnt.add(onestr);
                }

                setStringSet(totalKey, newEnt);
            }
        }
    }

    public static int countUnreadNotifications(String type) {
        String key = "KEY_NOTI_" + type;
        Set stored = getStringSet(key);
        int total = 0;
        if (stored != null) {
            Gson converter = new Gson();
            Iterator it = stored.iterator();
            while (it.hasNext()) {
                TimedEntry noti = converter.fromJson((String) it.next(), TimedEntry.class);
                // Unread means not selected, the flag markNotificationsRead sets on every entry.
                if(!noti.isSelected()) {
                    total++;
                }
            }
        }

        return total;
    }

    public static void setCareFoodMain(CareFoodMain main){
        SharedPreferences.Editor e = prefs().edit();
        // The whole object is stored as one JSON string, replacing any earlier one.
        String data = new Gson().toJson(main);
        e.putString("CARE_FOOD_MAIN", data);
        e.commit();
    }

    public static CareFoodMain getCareFoodMain(){
        String carefood = prefs().getString("CARE_FOOD_MAIN", "");
        // Gson returns null for the empty default, so callers get null when nothing was stored.
        return new Gson().fromJson(carefood, CareFoodMain.class);
    }

    public static void setPaymentType(String type)
    {
        SharedPreferences.Editor e = prefs().edit();
        e.putString("KEY_PAYMENT_TYPE", type);
        e.commit();
    }

    public static String getPaymentType()
    {
        // Returns "00" until setPaymentType has stored a value.
        return prefs().getString("KEY_PAYMENT_TYPE", "00");
    }

    public static String getUserSha512Number()
    {
        // Returns "" until setUserNumber has stored the derived value.
        return prefs().getString("USER_SHA512_NUMBER", "");
    }
}
