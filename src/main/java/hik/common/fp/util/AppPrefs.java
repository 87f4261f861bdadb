/*
 * Singleton wrapper over the private "basesp" preferences file that holds host, port, user id,
 * token and the token's key name. HeaderInterceptor reads these values on each request.
 */
package hik.common.fp.util;

import android.content.Context;
import android.content.SharedPreferences;

import hik.common.fp.core.app.AppContextHolder;

public class AppPrefs {
    private SharedPreferences preferences;
    private static AppPrefs instance;

    private AppPrefs() {
        // AppContextHolder must already hold a context before the first getInstance call.
        preferences = AppContextHolder.getInstance().getContext().getSharedPreferences("basesp", Context.MODE_PRIVATE);
    }

    public static AppPrefs getInstance() {
        if (instance == null) {
            synchronized (AppPrefs.class) {
                if (instance == null) {
                    instance = new AppPrefs();
                }
            }
        }
        return instance;
    }

    public String getHost() {
        return preferences.getString("host", "");
    }

    public void setUserId(String userId) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("userId", userId);
        // apply() writes in the background, and reads in this process see the new value at once.
        editor.apply();
    }

    /**
     * The token is stored under whatever key getTokenKey returns now. After setTokenKey changes
     * it, a token saved under the old key is no longer read.
     */
    public String getToken() {
        return preferences.getString(getTokenKey(), "");
    }

    public String getTokenKey() {
        return preferences.getString("tokenkey", "token");
    }

    public String getUserId() {
        return preferences.getString("userId", "");
    }

    public void setToken(String token) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getTokenKey(), token);
        editor.apply();
    }

    public int getPort() {
        // Defaults to 443 when no port was stored, so this never returns 0 unless 0 itself was
        // stored.
        return preferences.getInt("port", 443);
    }

    public void setTokenKey(String tokenKey) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tokenkey", tokenKey);
        editor.apply();
    }
}
