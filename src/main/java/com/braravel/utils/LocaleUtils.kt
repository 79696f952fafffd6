package com.braravel.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import com.dz.data.mmkv.MMKVUtil
import java.util.Locale

/**
 * The app language. The chosen code ("zh-CN", "en" or "zh-TW") is kept in MMKV; with none chosen
 * the device language decides (Chinese by its script or region, anything else English).
 * setLocale is called from attachBaseContext, so every Activity (and the Application) runs with
 * the chosen locale; a change takes effect once the screens are created again.
 */
object LocaleUtils {

    private const val KEY_LANGUAGE = "key_app_language"

    /** Language codes, in the order of getLanguageDisplayNames. */
    private val LANGUAGE_CODES = listOf("zh-CN", "en", "zh-TW")

    /** Each language named in itself, so a user can find their own in any locale. */
    private val LANGUAGE_DISPLAY_NAMES = listOf("简体中文", "English", "繁體中文")

    /** Returns a context whose resources use the app language. */
    fun setLocale(context: Context): Context {
        // Runs before Application.onCreate has initialised the store.
        MMKVUtil.init(context)
        val locale = getLocale(context)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        config.setLocales(LocaleList(locale))
        return context.createConfigurationContext(config)
    }

    fun getLocale(context: Context): Locale = when (getLanguage(context)) {
        "zh-CN" -> Locale.SIMPLIFIED_CHINESE
        "zh-TW" -> Locale.TRADITIONAL_CHINESE
        else -> Locale.ENGLISH
    }

    /** The chosen language code, or the one that fits the device language. */
    fun getLanguage(context: Context): String {
        val saved = MMKVUtil.getString(KEY_LANGUAGE, MMKVUtil.EMPTY)
        return if (saved in LANGUAGE_CODES) saved else systemLanguage(context)
    }

    fun setLanguage(context: Context, languageCode: String) {
        MMKVUtil.putString(KEY_LANGUAGE, languageCode)
        Locale.setDefault(getLocale(context))
    }

    /** Simplified Chinese, English, traditional Chinese. */
    fun getLanguageDisplayNames(context: Context): List<String> = LANGUAGE_DISPLAY_NAMES

    fun getLanguageDisplayName(context: Context): String =
        LANGUAGE_DISPLAY_NAMES[LANGUAGE_CODES.indexOf(getLanguage(context))]

    private fun systemLanguage(context: Context): String {
        val system = context.resources.configuration.locales[0] ?: Locale.getDefault()
        if (system.language != Locale.CHINESE.language) return "en"
        val traditional = system.script == "Hant" ||
                (system.script.isEmpty() && system.country in setOf("TW", "HK", "MO"))
        return if (traditional) "zh-TW" else "zh-CN"
    }
}
