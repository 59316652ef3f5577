/*
 * Stores the logger's settings in the private SharedPreferences file MYPLEX_EVENTS. Single strings
 * (distinct id, email, mobile number, host URL) sit under their own keys, and the super-property
 * map is stored as one JSON string under the key "default". saveMap and loadMap convert between
 * that string and a Map. Writes use commit, which writes synchronously, so they are finished when
 * the call returns.
 */
package com.ellavik.myplex.eventlogger.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class PrefUtils {

    private Context mContext;
    private PrefUtils _self;


    private final String PREF_NAME = "MYPLEX_EVENTS";
    private final String PREF_INTERNAL_MAPNAME = "default";

    public static final String PREF_DISTINCT_ID = "distinct_id";
    public static final String PREF_EMAIL_ID = "email_id";
    public static final String PREF_MSISDN = "msisdn";
    public static final String PREF_HOST_URL = "url";


    PrefUtils(Context context) {
        mContext = context;
    }


    public void saveMap(Map<String, String> inputMap) {
        if (mContext == null) {
            return;
        }

        SharedPreferences pSharedPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (pSharedPref != null) {
            // Each map entry becomes a JSON member; for example, {a=1} becomes {"a":"1"}.
            JSONObject jsonObject = new JSONObject(inputMap);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = pSharedPref.edit();
            // The remove is committed on its own before the put, and the second commit writes the
            // new string.
            editor.remove(PREF_INTERNAL_MAPNAME).commit();
            editor.putString(PREF_INTERNAL_MAPNAME, jsonString);
            editor.commit();
        }
    }

    public Map<String, String> loadMap() {


        if (mContext == null) {
            return null;
        }

        // Comes back empty when nothing was saved, because the default is an empty JSON object,
        // and also when the stored text fails to parse, because that exception is caught.
        Map<String, String> outputMap = new HashMap<String, String>();
        SharedPreferences pSharedPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        try {
            if (pSharedPref != null) {
                String jsonString = pSharedPref.getString(PREF_INTERNAL_MAPNAME, (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // Values go through toString, so a non-string JSON value comes back as text;
                    // for example, 5 becomes "5".
                    String value = jsonObject.get(key).toString();
                    outputMap.put(key, value);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }


        return outputMap;
    }

    public void saveString(String key, String value) {

        if (mContext == null) {
            return;
        }
        SharedPreferences pSharedPref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pSharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }


    public String getSavedString(String key) {
        if (mContext == null) {
            return null;
        }
        SharedPreferences prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Null for a key that was never saved.
        return prefs.getString(key, null);


    }
}
