/*
 * Saves and reads objects as JSON strings under a key in the private "data" SharedPreferences
 * file, using ApiClient's Gson for both directions.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.http.ApiClient;

public class PreferenceUtil {

    public static <T> T getObject(Context context, String key, Class<T> tClass) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(key, "");
        // A missing key and a stored empty string both give null instead of being parsed.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return ApiClient.getGson().fromJson(json, tClass);
    }

    public static void putObject(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Storing null removes the key, so a later getObject for it returns null.
        if(null == object) {
            editor.remove(key);
        } else {
            String json = ApiClient.getGson().toJson(object);
            editor.putString(key, json);
        }
        // commit writes synchronously and blocks the caller until the write finishes.
        editor.commit();
    }

}
