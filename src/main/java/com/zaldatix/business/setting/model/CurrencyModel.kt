/*
 * Holds a currency name with a mutable flag marking it as selected.
 */
package com.zaldatix.business.setting.model

data class CurrencyModel(val name: String, var selected: Boolean)
