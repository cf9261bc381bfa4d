/*
 * Keeps city lists as JSON and single values in the private preference file "jh_shared". saveList
 * turns any list into JSON with Gson, while loadList always parses it back as a List of CityBean.
 * putValue and getValue pick the typed setter or getter from the runtime simple class name of the
 * value or default.
 */
package com.p.a_b.weather;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.p.a_b.base_bean.bean.CityBean;

import java.lang.reflect.Type;
import java.util.List;

public class SharedPrefUtil {

    public Context context;

    public SharedPrefUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static <T> void saveList(Context context, String key, List<T> list) {
        SharedPreferences sp = context.getSharedPreferences("jh_shared", Context.MODE_PRIVATE);
        // commit writes synchronously, so a loadList right after this call sees the new list.
        sp.edit().putString(key, new Gson().toJson(list)).commit();
    }

    public static List<CityBean> loadList(Context context, String key) {
        List<CityBean> list = null;
        SharedPreferences sp = context.getSharedPreferences("jh_shared", Context.MODE_PRIVATE);
        // A missing key gives null; malformed JSON is caught below and also yields null.
        String listStr = sp.getString(key, null);
        if(listStr != null){
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // CityBean objects instead of generic maps.
                Type type = new TypeToken<List<CityBean>>() {
                }.getType();
                list = new Gson().fromJson(listStr, type);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 存储数据类型：String，Integer,Boolean,Float,Long
     * @param context
     * @param key
     * @param object
     */
    public static void putValue(Context context, String key, Object object) {
        // A null object throws here; a type outside the five listed, such as a Double 1.5, matches
        // no branch, so apply runs with nothing written and the key keeps its old value.
        final String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("jh_shared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if ("String".equals(type))
            editor.putString(key, (String) object);
        else if("Integer".equals(type))
            editor.putInt(key, (Integer) object);
        else if("Boolean".equals(type))
            editor.putBoolean(key, (Boolean) object);
        else if("Float".equals(type))
            editor.putFloat(key, (Float) object);
        else if("Long".equals(type))
            editor.putLong(key, (Long) object);

        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 读取数据类型：String，Integer,Boolean,Float,Long
     * @param context
     * @param key
     * @param defaultObject
     * @return
     */
    public static Object getValue(Context context, String key, Object defaultObject) {
        // The default's type selects the getter: getValue(ctx, "k", 0) calls getInt and returns an
        // Integer the caller must cast. A stored value of another type makes SharedPreferences
        // throw ClassCastException.
        final String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("jh_shared", Context.MODE_PRIVATE);
        if ("String".equals(type))
            return sp.getString(key, (String) defaultObject);
        else if("Integer".equals(type))
            return sp.getInt(key, (Integer) defaultObject);
        else if("Boolean".equals(type))
            return sp.getBoolean(key, (Boolean) defaultObject);
        else if("Float".equals(type))
            return sp.getFloat(key, (Float) defaultObject);
        else if("Long".equals(type))
            return sp.getLong(key, (Long) defaultObject);

        // Reached only when the default is none of the five handled types.
        return null;
    }
}
