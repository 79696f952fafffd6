/*
 * Validates three text inputs of a gas-setting form: gas count, gwei price and nonce. Each check
 * method posts a Pair of validity and an optional message to that field's LiveData and records a
 * flag. checkConfirm then posts whether all three flags are set. The flags start false and change
 * only inside the check methods, so checkConfirm reports false until each field has passed its
 * check.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import CommonRes.R
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.braravel.base.BaseViewModel

class GasSettingViewModel : BaseViewModel() {

    val gweiCheckLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val gasCountCheckLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val nonceCheckLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val confirmCheckLiveData = MutableLiveData<Boolean>()

    /**
     * Blank input posts (true, null) to the field's LiveData but leaves its flag as it was, so a
     * field cleared after a valid entry still counts as valid for checkConfirm.
     */
    private var isGwei = false
    private var isGasCount = false
    private var isNonce = false

    private fun isInteger(str: String): Boolean {
        // An optional leading minus is accepted, so "-5" and "12" match but "1.0" and "+3" do not.
        val regex = "^-?\\d+$".toRegex()
        return regex.matches(str)
    }

    private fun isTwoDecimalNumber(str: String): Boolean {
        // Matches digits with an optional one- or two-digit fraction: "3", "3.5" and "3.25" pass,
        // while "3.", ".5", "3.125" and "-1" fail.
        val regex = "^\\d+(\\.\\d{1,2})?$".toRegex()
        return regex.matches(str)
    }

    fun checkConfirm() {
        confirmCheckLiveData.postValue(isGwei && isGasCount && isNonce)
    }

    fun checkGasCount(input: String) {
        when {
            input.isBlank() -> {
                gasCountCheckLiveData.postValue(Pair(true, null))
            }

            !isInteger(str = input) -> {
                isGasCount = false
                gasCountCheckLiveData.postValue(
                    Pair(
                        false,
                        Utils.getApp().getString(R.string.input_integer_hint)
                    )
                )
            }

            else -> {
                try {
                    // A digit string that is too long for a Long, such as twenty nines, throws
                    // here. The catch then posts a format error and leaves isGasCount unchanged.
                    val count = input.toLong()
                    when {
                        // Negative values pass the integer regex and are rejected by this branch,
                        // as is 20999.
                        count < 21000 -> {
                            isGasCount = false
                            gasCountCheckLiveData.postValue(
                                Pair(
                                    false,
                                    Utils.getApp().getString(R.string.input_gas_min_count_hint)
                                )
                            )
                        }

                        // Values above 10,000,000 are still accepted and the flag is set, but a
                        // non-null warning message is posted with true.
                        count > 10000000L -> {
                            isGasCount = true
                            gasCountCheckLiveData.postValue(
                                Pair(
                                    true,
                                    Utils.getApp().getString(R.string.input_gas_max_count_hint)
                                )
                            )
                        }

                        else -> {
                            isGasCount = true
                            gasCountCheckLiveData.postValue(Pair(true, null))
                        }
                    }
                } catch (e: Exception) {
                    gasCountCheckLiveData.postValue(
                        Pair(
                            false,
                            Utils.getApp().getString(R.string.input_format_error)
                        )
                    )
                }
            }
        }
    }

    fun checkGwei(input: String) {
        when {
            input.isBlank() -> {
                gweiCheckLiveData.postValue(Pair(true, null))
            }

            else -> {
                // The flag follows the regex result directly, so "1.234" sets it false and "21.5"
                // sets it true.
                isGwei = isTwoDecimalNumber(input)
                gweiCheckLiveData.postValue(
                    Pair(
                        isGwei,
                        if (isGwei) null else Utils.getApp().getString(R.string.input_format_error),
                    )
                )
            }
        }
    }

    fun checkNonce(input: String) {
        when {
            input.isBlank() -> {
                nonceCheckLiveData.postValue(Pair(true, null))
            }

            !isInteger(str = input) -> {
                isNonce = false
                nonceCheckLiveData.postValue(
                    Pair(
                        false,
                        Utils.getApp().getString(R.string.input_integer_hint)
                    )
                )
            }

            else -> {
                // Any integer string counts as a valid nonce, including negative values and values
                // of any length, because the input is never parsed into a number.
                isNonce = true
                nonceCheckLiveData.postValue(Pair(true, null))
            }
        }
    }


}
