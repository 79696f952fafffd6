/*
 * Keeps the chosen app language in the private "language_config" preferences, both as a code
 * string under "language_key" and as a numeric index under "language_index_key". putLocal writes
 * both values together and can relaunch the app. getLanguage and updateConfiguration read the
 * code, while getLanguageFlag, getLanguageFlag2 and getLanguageIndex read the index. Each stored
 * value is turned back into a display name, a short flag string or a Resources locale.
 */
package com.braravel.utils;

import CommonRes.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public class LanguageUtils {
    /**
     * Position i is what putLocal(context, i, ...) stores as the code, and getLanguage pairs it
     * with entry i of language_list. Index 3 stores "-1".
     */
    public static String[] locals = new String[] {
            "zh_CN",
            "zh_TW",
            "en",
            "-1"
    };
    /**
     * Returns the display name at the code's position in language_list. For example, "zh_TW" is
     * found at 1 and returns getLanguages(context)[1], while an empty or unlisted code returns the
     * last entry.
     */
    public static String getLanguage(Context context) {
        String key = "";
        SharedPreferences sharedPreferences = context.getSharedPreferences("language_config", Context.MODE_PRIVATE);
        key = sharedPreferences.getString("language_key", "en");
        if (TextUtils.isEmpty(key)) {
            return getLanguages(context)[getLanguages(context).length - 1];
        } else {
            for (int i = 0; i < locals.length; ++i) {
                if (locals[i].equals(key)) {
                    return getLanguages(context)[i];
                }
            }

        }
        return getLanguages(context)[getLanguages(context).length - 1];
    }
    public static String getLanguageFlag() {
        int index = 0;
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences("language_config", Context.MODE_PRIVATE);
        // With nothing saved the index is 2, which gives "en". Index 0 gives "cn", 1 gives "cnf",
        // and every other value gives "en".
        index = sharedPreferences.getInt("language_index_key", 2);
        String  localebcp47;
        if(index==0) localebcp47 = "cn"; // 中文简体
        else if(index==1) localebcp47 = "cnf"; // 中文繁体
        else localebcp47 = "en";
        return localebcp47;
    }

    /**
     * This matches getLanguageFlag except that index 0 yields "zh".
     */
    public static String getLanguageFlag2() {
        int index = 0;
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences("language_config", Context.MODE_PRIVATE);
        index = sharedPreferences.getInt("language_index_key", 2);
        String  localebcp47;
        if(index==0) localebcp47 = "zh"; // 中文简体
        else if(index==1) localebcp47 = "cnf"; // 中文繁体
        else localebcp47 = "en";
        return localebcp47;
    }

    /**
     * Returns the raw saved index, defaulting to 2 when none is stored.
     */
    public static int getLanguageIndex(Context context) {
        int index = 0;
        SharedPreferences sharedPreferences = context.getSharedPreferences("language_config", Context.MODE_PRIVATE);
        index = sharedPreferences.getInt("language_index_key", 2);
        return index;
    }
    public static String[] getLanguages(Context context) {
        return context.getResources().getStringArray(R.array.language_list);
    }

    public static void putLocal(Context context, int localeType, boolean needRecreate) {
        // A negative type is ignored, and a value of locals.length or more throws
        // ArrayIndexOutOfBoundsException at the locals lookup.
        if (localeType >= 0) {
            SharedPreferences sharedPreferences =
                    context.getSharedPreferences("language_config", Context.MODE_PRIVATE);
            // The code and the index are written together, so readers of either key see the same
            // choice.
            sharedPreferences.edit().putString("language_key", locals[localeType]).apply();
            sharedPreferences.edit().putInt("language_index_key", localeType).apply();
            if (needRecreate) {
                // Restarts the launch activity with CLEAR_TOP so screens are rebuilt under the new
                // language.
                Intent intent = context.getApplicationContext().getPackageManager().
                        getLaunchIntentForPackage(context.getApplicationContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }

    public static void updateConfiguration(Context context) {
        Resources resources = context.getResources();     // 获得res资源对象
        Configuration config = resources.getConfiguration();  // 获得设置对象
        DisplayMetrics
                dm = resources.getDisplayMetrics(); // 获得屏幕参数：主要是分辨率，像素等。

        int index = -1;

        String key = context.getSharedPreferences("language_config", Context.MODE_PRIVATE).
                getString("language_key", "en");

        // These indexes are local to this method and differ from the positions in locals. For
        // example, stored "zh_TW" becomes 3 and selects TRADITIONAL_CHINESE, while "-1" or any
        // unlisted code leaves -1 and falls through to the device default locale.
        switch(key) {
            case "en":
                index = 0;
                break;
            case "zh_CN":
                index = 2;
                break;
            case "zh_TW":
                index = 3;
                break;
            case "en_US":
                index = 1;
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
            case 1:
                config.locale = Locale.ENGLISH;
                break;
            case 2:
                config.locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case 3:
                config.locale = Locale.TRADITIONAL_CHINESE;
                break;
            default:
                config.locale = Locale.getDefault();
                break;
        }
        // Applies the chosen locale to this Context's Resources, so later string lookups through
        // it use that language.
        resources.updateConfiguration(config, dm);
    }
}
