/*
 * Holds one process-wide Android Context and string list, created lazily under LOCK by
 * getInstance; the fields are plain public values read and written without further locking.
 */
package app.bodyfat.util;

import android.content.Context;

import java.util.List;

/**
 * 应用上下文管理类
 * 存储全局的Android上下文和字符串列表
 */
public class AppContext {
    
    /**
     * CacheStore.init reads this to open its preferences, so it must be set before the first
     * CacheStore.getInstance call.
     */
    public Context context;
    public List<String> items;
    public boolean ready = false;
    public static AppContext instance;
    public static final Integer LOCK = 1;
    
    /**
     * 获取应用上下文单例
     */
    public static AppContext getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new AppContext();
            }
        }
        return instance;
    }
    
    /**
     * 获取Android上下文
     */
    public Context getContext() {
        return context;
    }
    
    /**
     * 获取字符串列表
     */
    public List<String> getItems() {
        return items;
    }
    
    /**
     * 设置Android上下文
     */
    public void setContext(Context context) {
        this.context = context;
    }
    
    /**
     * 设置字符串列表
     */
    public void setItems(List<String> items) {
        this.items = items;
    }
}
