/*
 * Process-wide wrapper over one private SharedPreferences file that stores the signed-in user's
 * profile as JSON and a device token.
 */
package hik.fp.cloud.baseline.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import hik.fp.cloud.baseline.data.model.StudentProfile;

public class UserPrefs {
    private static UserPrefs instance;
    private SharedPreferences prefs;

    private UserPrefs(Context context) {
        prefs = context.getSharedPreferences("fp_cloud_login_sp", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked lazy creation; only the first caller's Context opens the file, and later
     * contexts are ignored.
     */
    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (UserPrefs.class) {
                if (instance == null) {
                    instance = new UserPrefs(context);
                }
            }
        }
        return instance;
    }

    public StudentProfile getUserInfo() {
        String userInfo = prefs.getString("user_info", "");
        StudentProfile info = new Gson().fromJson(userInfo, StudentProfile.class);
        // When the stored JSON yields null, a blank StudentProfile is returned, so callers never
        // receive null.
        if (info == null) {
            info = new StudentProfile();
        }
        return info;
    }

    public void saveUserInfo(StudentProfile userInfoResponse) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("user_info", new Gson().toJson(userInfoResponse));
        // apply writes in the background, so this returns before the data reaches disk.
        editor.apply();
    }

    public String getDeviceToken() {
        // Returns an empty string when no token has been stored.
        return prefs.getString("devicetoken", "");
    }
}
