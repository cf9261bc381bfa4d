/*
 * Creates one shared SPUtil instance on first use, holding the application context. It hands out
 * small wrappers over the default SharedPreferences for reading and writing booleans. Callers use
 * getInstance(context).getPrefs(), and each getPrefs call builds a new PreferenceAccessor over the
 * same preferences.
 */
package com.ralrobex.tooscustomproject.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtil {
    public Context context;

    public static SPUtil instance;


    public SPUtil(Context context) {
        this.context = context;

    }

    public static SPUtil getInstance(Context context) {
        // The class lock ensures that concurrent first calls create only one instance. Later calls
        // skip creation and return the stored instance.
        synchronized (SPUtil.class) {
            if(instance == null) {
                // The static field stores the application context rather than the caller's
                // context, so no Activity passed in here is kept alive by it.
                instance = new SPUtil(context.getApplicationContext());
            }
        }
        return instance;
    }



    public PreferenceAccessor getPrefs(){
        if (instance == null) {
            throw new IllegalStateException("call with(context) first");
        } else if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return new PreferenceAccessor(preferences);
    }

    public class PreferenceAccessor {

        public SharedPreferences prefs;

        public PreferenceAccessor(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public boolean getBoolean(String key,boolean defValue){
            return prefs.getBoolean(key,defValue);
        }

        public void putBoolean2(String key,boolean value){
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a getBoolean right after this call already sees the new value.
            prefs.edit().putBoolean(key,value).apply();
        }

    }
}
