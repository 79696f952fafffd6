package com.zaldatix.wallet

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.zaldatix.chain.WalletManager
import java.lang.reflect.Modifier
import com.zaldatix.chain.CurrencyUtils
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.utils.Consts
import java.io.File
import java.net.JarURLConnection

/**
 * Robolectric picks this class up in place of the manifest's WalletApplication (same package,
 * "Test" prefix). ARouter.init finds its generated route classes by scanning the APK's dex files,
 * which do not exist under Robolectric; its non-debug path reads the class names from a
 * SharedPreferences cache when the app version is unchanged. This seeds that cache with the
 * generated classes, then runs the real WalletApplication.onCreate unchanged.
 */
class TestWalletApplication : WalletApplication() {

    override fun onCreate() {
        val info = packageManager.getPackageInfo(packageName, 0)
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClassNames())
            .putString(Consts.LAST_VERSION_NAME, info.versionName)
            .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
            .commit()
        freshWalletManager()
        freshCurrency()
        // AppCompat's static list of live activities, which a night-mode or locale change
        // recreates, still holds earlier tests' activities: a new process has none.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
        super.onCreate()
    }

    /**
     * Robolectric gives each test a new Application and empty preferences but keeps the JVM's
     * singletons. WalletManager is emptied as a new process would have it: its wallet maps
     * cleared and its wallet flows new, without the collectors of earlier tests' screens, which
     * stopped with their main looper and would hold every later emit.
     */
    private fun freshWalletManager() {
        val manager = WalletManager.instance
        val fields = WalletManager::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }
        fields.forEach { it.isAccessible = true }
        for (field in fields) {
            val value = field.get(manager)
            if (value is MutableMap<*, *>) value.clear()
            if (field.name in setOf("mutableCurWalletName", "mutableWalletNames", "mutableCurWalletBalance")) {
                val fresh = MutableSharedFlow<Any?>(replay = 1)
                fields.filter { it.get(manager) === value }.forEach { it.set(manager, fresh) }
            }
        }
    }

    /** The chosen currency, cached beside the emptied preferences, goes back to their default. */
    private fun freshCurrency() {
        val currency = CurrencyUtils::class.java.getDeclaredField("_currencyFlow\$delegate").apply { isAccessible = true }
        (currency.get(CurrencyUtils) as Lazy<*>).takeIf { it.isInitialized() }
            ?.let { @Suppress("UNCHECKED_CAST") (it.value as MutableStateFlow<String>).value = CurrencyUtils.CurrencyWarp.USD.code }
    }

    /** Every com.alibaba.android.arouter.routes.* class on the class path (directories and jars). */
    private fun routeClassNames(): Set<String> {
        val pkgPath = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/')
        val names = sortedSetOf<String>()
        for (url in javaClass.classLoader!!.getResources(pkgPath)) {
            val files = when (url.protocol) {
                "file" -> File(url.toURI()).list()!!.map { "$pkgPath/$it" }
                "jar" -> (url.openConnection() as JarURLConnection).jarFile.entries().toList().map { it.name }
                else -> emptyList()
            }
            files.filter { it.startsWith("$pkgPath/") && it.endsWith(".class") && '/' !in it.removePrefix("$pkgPath/") }
                .mapTo(names) { it.removeSuffix(".class").replace('/', '.') }
        }
        return names
    }
}
