/*
 * Keeps small values in the private SharedPreferences file ICDMCACHE: ints directly, lists as JSON
 * array text read back through BleUtils.jsonToList. The singleton opens the file on first use with
 * AppContext's Context, and each save that runs commits synchronously.
 */
package app.bodyfat.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 体脂称缓存存储管理
 */
public class CacheStore {
    
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public static CacheStore instance;
    public static final Integer LOCK = 1;
    
    // 单例模式
    public static CacheStore getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new CacheStore();
                instance.init();
            }
        }
        return instance;
    }
    
    // 初始化
    public final void init() {
        // AppContext.setContext must already have run; a null Context makes this line throw.
        Context context = AppContext.getInstance().getContext();
        prefs = context.getSharedPreferences("ICDMCACHE", Context.MODE_PRIVATE);
        if (prefs != null) {
            editor = prefs.edit();
        }
    }
    
    // 保存整数
    public void saveInt(String key, Integer value) {
        if (editor == null) return;
        editor.putInt(key, value);
        editor.commit();
    }
    
    // 获取整数
    public Integer getInt(String key) {
        if (prefs == null) return 0;
        // A missing key reads as 0, indistinguishable from a stored 0.
        return prefs.getInt(key, 0);
    }
    
    // 保存列表
    public void saveList(String key, List<Object> list) {
        if (editor == null) return;
        JSONArray jsonArray = new JSONArray(list);
        editor.putString(key, jsonArray.toString());
        editor.commit();
    }
    
    // 读取列表
    public List<Object> getList(String key) {
        if (prefs == null) return new ArrayList<>();
        // A missing key defaults to "[]", so absent lists read back empty, as do unparsable ones.
        String json = prefs.getString(key, "[]");
        try {
            JSONArray jsonArray = new JSONArray(json);
            // Nested JSON objects and arrays come back as Map and List.
            return BleUtils.jsonToList(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
