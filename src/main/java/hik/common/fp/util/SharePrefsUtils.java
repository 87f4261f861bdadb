/*
 * Reads and writes single preference values whose type is chosen at runtime with instanceof. There
 * is one pair of methods for the "share_data" file and one for a named file. Writes go through
 * ApplyHelper, which uses apply() when it can and commit() otherwise.
 */
package hik.common.fp.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharePrefsUtils {


    /**
     * 从默认文件读取数据
     */
    public static Object get(Context context, String key,
                             Object defaultValue) {
        String fileName = "share_data";
        SharedPreferences preferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        Object result = null;
        // 判断使用哪个get方法
        if (defaultValue instanceof String) {
            result = preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            result = preferences.getInt(key, ((Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            result = preferences.getBoolean(key, ((Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            result = preferences.getFloat(key, ((Float) defaultValue));
        } else if (defaultValue instanceof Long) {
            result = preferences.getLong(key, ((Long) defaultValue));
        }

        // Null when defaultValue is null or of another type, such as Double; no value is read
        // then.
        return result;
    }

    /**
     * 写入到默认文件中
     */
    public static void put(Context context, String key, Object value) {
        String fileName = "share_data";
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value));
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value));
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value));
        } else {
            // Any other type is stored as its toString(). For example, put(ctx, "k", 3.5d) stores
            // the string "3.5", and a later get(ctx, "k", 0.0) returns null. A null value throws
            // here.
            editor.putString(key, value.toString());
        }
        // Changes are written asynchronously when apply is found.
        ApplyHelper.apply(editor);
    }

    /**
     * 从指定文件读取数据
     */
    public static Object get(Context context, String fileName, String key,
                             Object defaultValue) {

        SharedPreferences preferences = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);
        Object result = null;
        // 判断使用哪个get方法
        if (defaultValue instanceof String) {
            result = preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            result = preferences.getInt(key, ((Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            result = preferences.getBoolean(key, ((Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            result = preferences.getFloat(key, ((Float) defaultValue));
        } else if (defaultValue instanceof Long) {
            result = preferences.getLong(key, ((Long) defaultValue));
        }

        return result;
    }

    /**
     * 写入到指定文件中
     */
    public static void put(Context context, String fileName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value));
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value));
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value));
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value));
        } else {
            // Same toString fallback as the default-file put.
            editor.putString(key, value.toString());
        }
        ApplyHelper.apply(editor);
    }

    // Uses Editor.apply() when it can be found, otherwise falls back to commit()
    private static class ApplyHelper {
        /**
         * Looked up once, when the helper class is first used.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class[] cs = new Class[0];
                return SharedPreferences.Editor.class.getMethod("apply", cs);
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // On success the method returns here and commit is skipped.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            }

            // Reached when apply was not found or calling it failed, and writes synchronously.
            editor.commit();
        }
    }
}
