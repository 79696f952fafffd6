package com.zaldatix.chain

import CommonRes.R
import androidx.annotation.DrawableRes
import com.dz.data.mmkv.MMKVUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Currency

/**
 * The fiat currency balances and prices are shown in. The choice is kept in MMKV (USD until one
 * is chosen) and published on currencyFlow, so screens reload when it changes.
 */
object CurrencyUtils {

    private const val KEY_CURRENCY = "key_currency"

    /** Supported fiat currencies, in the order of the settings list (R.array.currency_list). */
    enum class CurrencyWarp(val code: String, val symbol: String, @DrawableRes val icon: Int) {
        USD("USD", "$", R.drawable.ic_flag_usd),
        CNY("CNY", "¥", R.drawable.ic_flag_cny),
        EUR("EUR", "€", R.drawable.ic_flag_eur);

        /** The currency's name in the current language, e.g. "US Dollar". */
        val desc: String get() = Currency.getInstance(code).displayName

        companion object {
            /** An unknown or null code gives USD. */
            fun fromCode(code: String?): CurrencyWarp =
                entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: USD

            fun getSymbol(code: String?): String = fromCode(code).symbol
        }
    }

    private val _currencyFlow: MutableStateFlow<String> by lazy {
        MutableStateFlow(CurrencyWarp.fromCode(MMKVUtil.getString(KEY_CURRENCY, CurrencyWarp.USD.code)).code)
    }

    val currencyFlow: StateFlow<String> get() = _currencyFlow.asStateFlow()

    /** The chosen currency code, e.g. "USD". Same as getCurrency(). */
    val currency: String
        @JvmName("currencyCode") get() = _currencyFlow.value

    fun getCurrency(): String = currency

    /** The chosen currency's symbol, e.g. "$". Same as getCurrencySymbol(). */
    val currencySymbol: String
        @JvmName("currencySymbolText") get() = CurrencyWarp.getSymbol(currency)

    fun getCurrencySymbol(): String = currencySymbol

    /** The chosen currency as a java.util.Currency. */
    val userCurrency: Currency get() = Currency.getInstance(currency)

    fun supportCurrencies(): List<String> = CurrencyWarp.entries.map { it.code }

    /** Stores and publishes the code; an unsupported one falls back to USD. */
    fun setCurrency(code: String) {
        val supported = CurrencyWarp.fromCode(code).code
        MMKVUtil.putString(KEY_CURRENCY, supported)
        _currencyFlow.value = supported
    }
}
