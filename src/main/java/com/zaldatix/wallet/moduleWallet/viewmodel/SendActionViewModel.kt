/*
 * Backs a token-send screen. setToken stores the token that every later check, fee calculation and
 * send reads from tokenLiveData.value, so it has to be set first. estimateFee fills the shared
 * feeInfo field and getFeeLevel fills feeLevelResponse. calculateFee, checkFeeLocal and send read
 * those two fields, so their results depend on whether those loads have finished. Address and
 * amount validation, blacklist and address-book lookups and the send itself post their outcomes to
 * LiveData, with failures wrapped in Result types that carry numeric codes.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.FeeInfo
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.api.FeeLevelResponse
import com.zaldatix.chain.model.api.GetFeeLevelBody
import com.zaldatix.chain.network.WalletApi
import com.zaldatix.wallet.moduleWallet.model.api.RateBody
import com.zaldatix.wallet.moduleWallet.network.WalletApi as ModuleWalletApi
import com.dz.address.AddressBookUtils
import com.dz.data.common_model.FeeLevel
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.formatNumber
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import com.braravel.livedatabus.livedata.VersionedLiveData
import com.braravel.utils.logE
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal

class SendActionViewModel: BaseViewModel() {
    companion object {
        private const val TAG = "SendActionViewModel"
        private const val KEY_ADDRESS_HISTORY = "KEY_ADDRESS_HISTORY"
    }

    private val addressHistory = mutableListOf<String>()
    private val _addressHistoryLiveData = MutableLiveData<List<String>>()
    val addressHistoryLivedata: LiveData<List<String>> = _addressHistoryLiveData

    /**
     * Read once, at construction, from the last replayed value of curWalletNameFlow. List.last()
     * throws if that flow has replayed nothing yet.
     */
    var walletName: String = WalletManager.instance.curWalletNameFlow.replayCache.last()

    private val _tokenLiveData = MutableLiveData<Token>()
    val tokenLiveData: LiveData<Token> = _tokenLiveData

    private val _priceLiveData = ResultMutableLiveData<BigDecimal>()
    val priceLiveData: LiveData<Result<BigDecimal>> = _priceLiveData

    /**
     * Failure codes posted here: -1 for a missing token or an unexpected error, -2 for an invalid
     * address, -3 for too small a balance. Success(true) is posted only when the address is valid
     * and the amount is positive and within the balance.
     */
    private val _canConfirmLiveData = MutableLiveData<Result<Boolean>>()
    val canConfirmLiveData: LiveData<Result<Boolean>> = _canConfirmLiveData

    /**
     * Carries both the send outcome and the -1001 fee shortfall that checkFeeLocal posts.
     */
    private val _transactionResultLiveData = ResultMutableLiveData<TransactionResult>()
    val transactionResult: LiveData<Result<TransactionResult>> = _transactionResultLiveData

    private val _feeInfoLiveData = ResultMutableLiveData<FeeInfo>()
    val feeInfoLiveData: LiveData<Result<FeeInfo>> = _feeInfoLiveData
    
    // ✅ Địa chỉ người nhận token
    val addressLiveData = MutableLiveData<Pair<Boolean, String>>()

    // ✅ Kiểm tra số lượng token người dùng muốn gửi
    val countLiveData = MutableLiveData<Pair<Boolean, String>>()
    
    // ✅ LiveData cho FeeLevel response
    val feeLevelLiveData = VersionedLiveData<FeeLevelResponse>()
    
    // ✅ LiveData riêng cho checkOwnAddress
    val checkOwnAddressLiveData = MutableLiveData<String>()
    
    /**
     * Latest successful network estimate. It stays null until estimateFee succeeds, and a later
     * failure keeps the previous value.
     */
    var feeInfo: FeeInfo? = null
    /**
     * When this is null, calculateFee uses a zero priority and send passes a null custom fee.
     */
    var feeLevelResponse: FeeLevelResponse? = null
    var loadingLiveData = MutableLiveData<Boolean>()
    var blacklistCache: Pair<String, Boolean>? = null // address -> isBlacklisted
    var blacklistCheckLiveData = MutableLiveData<Boolean>()

    /**
     * Holds the running checkConfirm coroutine so that a newer call can cancel it.
     */
    private var checkAddressJob: Job? = null

    fun setToken(token: Token) {

        // postValue updates tokenLiveData.value only after the main thread handles the post, so a
        // call made right after may still read the old token.
        _tokenLiveData.postValue(token)

        val walletNames = WalletManager.instance.walletNamesFlow.replayCache.last().filter {
            // filter self
            (it != walletName)
        }

        // A wallet whose getAddress throws is dropped by runCatching plus mapNotNull instead of
        // failing the whole list.
        val addressList = walletNames.mapNotNull {
            runCatching { it to WalletManager.instance.getAddress(Utils.getApp(), it, token.chain) }.getOrNull()
        }
    }

    // ✅ Tính giá trị quy đổi theo tỷ giá
    fun calculateConvertedValue(amount: BigDecimal, convertCoin: String) {
        viewModelScope.launch {
            val result = runCatching {
                ModuleWalletApi.service.fetchExchangeRate(
                    RateBody(
                        convertCoin = convertCoin,
                        symbol = CurrencyUtils.currency,
                    )
                )
            }

            result.onSuccess {
                // compareTo treats zero of any scale (0, 0.00) as zero, and a zero amount gives
                // zero without using the rate. Otherwise, for example, rate 3 × amount 2.5 posts
                // 7.5.
                val price = if (amount.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal.ZERO
                } else {
                    it.rate * amount
                }

                _priceLiveData.postValue(
                    if (price >= BigDecimal.ZERO) {
                        Result.Success(price)
                    } else {
                        Result.Failure(-1, getString(CommonRes.R.string.data_error))
                    }
                )
            }

            result.onFailure {
                // Errors from the rate request, including network errors, are posted as
                // Result.Exception, not as a coded Failure.
                _priceLiveData.postValue(Result.Exception(it))
            }
        }
    }

    // ✅ Logic kiểm tra xem gửi token sẽ xảy ra lỗi hay không
    fun checkConfirm(address: String, number: BigDecimal) {
        // ✅ Cancel previous job if it's still running
        checkAddressJob?.cancel()

        val token = tokenLiveData.value
        // Clears any earlier amount error before the new check, so an old insufficient-balance
        // message disappears.
        countLiveData.postValue(true to "")

        // This returns before any coroutine starts, and addressLiveData is left untouched.
        if (token == null) {
            _canConfirmLiveData.postValue(Result.Failure(-1, "token is null"))
            return
        }

        checkAddressJob = viewModelScope.launch {
            try {
                // Addresses under 20 characters skip chain validation: an empty field posts true
                // (no error shown), a short non-empty one false with the hint. A longer address
                // posts true once its chain accepts it, which clears an earlier error, or false
                // with the chain's message.
                val isAddressValid = if (address.length < 20) {
                    addressLiveData.postValue(address.isEmpty() to StringUtils.getString(CommonRes.R.string.input_address_error_hint))
                    false
                } else {
                    // An unknown chain gives a null chain, hence a null result, and the address is
                    // treated as invalid.
                    val chain = Chain.fromValue(token.chain.chain)
                    val result = chain?.isValidAddress(address)

                    if (result == null || !result.valid) {
                        // address input error
                        addressLiveData.postValue(
                            false to (result?.message?.takeIf { it.isNotEmpty() } ?: StringUtils.getString(
                                CommonRes.R.string.input_address_error_hint
                            ))
                        )
                    } else {
                        addressLiveData.postValue(true to "")
                    }

                    result?.valid ?: false
                }

                when {
                    // The balance test comes first, so it takes priority. With amount 5 and
                    // balance 3, the result is -3 even when the address is also invalid.
                    number > token.coin.balance -> {
                        _canConfirmLiveData.postValue(Result.Failure(-3, Utils.getApp().getString(CommonRes.R.string.insufficient_balance)))
                        countLiveData.postValue(false to Utils.getApp().getString(CommonRes.R.string.insufficient_balance))
                    }
                    !isAddressValid -> {
                        _canConfirmLiveData.postValue(Result.Failure(-2, StringUtils.getString(CommonRes.R.string.input_address_error_hint)))
                    }
                    // A valid address with a zero or negative amount falls through to
                    // Success(false), which disables confirming without showing an error.
                    number > BigDecimal.ZERO -> {
                        _canConfirmLiveData.postValue(Result.Success(true))
                    }
                    else -> {
                        _canConfirmLiveData.postValue(Result.Success(false))
                    }
                }
            } catch (e: Throwable) {
                // Rethrowing cancellation lets a superseded check end quietly instead of posting a
                // failure over the newer check's result.
                if (e is CancellationException) throw e
                logE("checkConfirm: ${e.stackTraceToString()}", e, TAG)
                _canConfirmLiveData.postValue(Result.Failure(-1, e.message ?: "Error checking confirmation"))
            }
        }
    }

    // ✅ Hàm estimate fee ở local
    fun checkFeeLocal(address: String, amount: String, feeLevel: FeeLevel): Boolean {
        // With no token, nothing blocks the send and the method returns true.
        val token = tokenLiveData.value ?: return true
        try {
            // Balance of the fee coin. The symbol is empty while no fee estimate exists.
            val balance = WalletManager.instance.getCurWalletCoinBalance(token.chain, feeInfo?.symbol ?: "")
            val feeAmount = calculateFee(feeLevel)
            // When the sent coin is the fee coin, the amount and the fee must fit together. For
            // example, 1.2 + 0.01 = 1.21 against a balance of 1.205 fails with -1001. For any
            // other coin, only the fee is checked against the fee-coin balance.
            val totalAmount = if (token.coin.symbol == (feeInfo?.symbol ?: "")) {
                (amount.toBigDecimalOrNull() ?: BigDecimal.ZERO).add(feeAmount.toBigDecimalOrNull()?:BigDecimal.ZERO)
            } else {
                // A fee string that is not a number becomes null here and is then compared as
                // zero.
                feeAmount.toBigDecimalOrNull()
            }
            if ((totalAmount ?: BigDecimal.ZERO) > (balance?.amount ?: BigDecimal.ZERO)) {
                // The message is three "|"-joined fields: the chain with the fee symbol in
                // parentheses, the fee with the symbol, and the balance with the symbol.
                _transactionResultLiveData.postValue(Result.Failure(
                    -1001,
                    listOf(
                        "${token.chain.chain}${feeInfo?.symbol?.takeIf { it.isNotEmpty() }?.let { "($it)" } ?: ""}",
                        "${feeAmount}${feeInfo?.symbol ?: ""}",
                        "${balance?.amount ?: BigDecimal.ZERO}${feeInfo?.symbol ?: ""}"
                    ).joinToString("|")
                ))
                return false
            }
        } catch (e: Exception) {
            // Exceptions are only printed, and the method falls through to return true.
            e.printStackTrace()
        }
        return true
    }

    // ✅ Logic tính toán phí gas
    fun calculateFee(feeLevel: FeeLevel): String {
        // Solana: fee hiển thị = fee + base * priority / 1e9
        return if (tokenLiveData.value?.chain == Chain.SOLANA) {
            try {
                // Without an estimate, the displayed fee is an empty string.
                val fee = feeInfo?.fee?.let { BigDecimal(it) } ?: return ""
                // The priority price comes from the entry whose level matches. It is zero if
                // nothing matches or no levels were loaded.
                val priority = feeLevelResponse?.feeLevel
                    ?.firstOrNull { it.level == feeLevel.level }
                    ?.let { BigDecimal.valueOf(it.price) }
                    ?: BigDecimal.ZERO
                // The base is 5000 for native SOL (empty contract or "SOL") and 15000 for any
                // other token.
                val base = if (tokenLiveData.value?.coin?.contract.isNullOrEmpty() ||
                    tokenLiveData.value?.coin?.contract == "SOL"
                ) BigDecimal(5000) else BigDecimal(15000)
                // Dividing by a power of ten always terminates, so divide without a scale does not
                // throw. For example, base 5000 × price 2 = 10000, which becomes 0.00001; added to
                // a fee of 0.000005, that shows 0.000015.
                val priorityFee = (base * priority).divide(BigDecimal("1000000000"))
                (fee + priorityFee).formatNumber() ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                // If parsing or formatting fails, the raw estimated fee string is shown.
                feeInfo?.fee ?: ""
            }
        } else {
            feeInfo?.fee ?: ""
        }
    }

    // ✅ Hàm check address trong blacklist với cache
    fun checkBlacklist(address: String) {
        viewModelScope.launch {
            // Only one address is cached, so checking a different address replaces the entry.
            val cache = blacklistCache
            if (cache != null && cache.first == address) {
                blacklistCheckLiveData.postValue(cache.second)
                return@launch
            }
            val isBlacklisted = WalletManager.instance.checkAddressBlacklist(address)
            blacklistCache = address to isBlacklisted
            blacklistCheckLiveData.postValue(isBlacklisted)
        }
    }

    // ✅ Hàm lấy fee level (chỉ Solana)
    fun getFeeLevel(chain: String) {
        // Only Solana uses fee levels; for any other chain the call does nothing.
        if (chain != Chain.SOLANA.simpleName) return
        viewModelScope.launch {
            runCatching {
                WalletApi.service.getFeeLevel(GetFeeLevelBody(chain = chain))
            }.onSuccess {
                // The field is stored before posting, so calculateFee and send can use it as soon
                // as observers react.
                feeLevelResponse = it
                feeLevelLiveData.postValue(it)
            }.onFailure {
                // On failure the previous feeLevelResponse is kept.
                logE("getFeeLevel fail: ${it.message}")
            }
        }
    }

    // ✅ Hàm estimate fee TỪ MẠNG
    fun estimateFee(toAddress: String, amount: String) {
        viewModelScope.launch {
            val token = tokenLiveData.value ?: return@launch
            val result = runCatching {
                val fee = WalletManager.instance.estimateFee(walletName, token.chain, toAddress, amount, token.coin.contract)
                // Assigned inside runCatching, so feeInfo changes only when the estimate returns.
                feeInfo = fee
                fee
            }
            result.onSuccess {
                _feeInfoLiveData.postValue(Result.Success(it))
            }
            // A NetworkException becomes a Failure with its own code, falling back to a generic
            // network message when it has none. Any other error is posted as Result.Exception.
            result.exceptionOrNull()?.let { exception ->
                _feeInfoLiveData.postValue(
                    if (exception is NetworkException) {
                        Result.Failure(
                            exception.code,
                            exception.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error)
                        )
                    } else {
                        Result.Exception(exception)
                    }
                )
            }
        }
    }

    // ✅ Hàm thuc hien gui tx
    fun send(address: String, amount: String, feeLevel: FeeLevel) {
        viewModelScope.launch {
            val token = tokenLiveData.value ?: return@launch
            val result = runCatching {
                loadingLiveData.postValue(true) // Loading mạng
                // get fee for level
                val customFee = feeLevelResponse?.feeLevel
                    ?.firstOrNull { it.level == feeLevel.level }
                    ?.let { BigDecimal.valueOf(it.price) }
                val txHash = WalletManager.instance.sendTransaction(
                    Utils.getApp(),
                    walletName,
                    address,
                    amount,
                    token.chain,
                    token.coin.contract,
                    "", // memo
                    customFee,
                )
                loadingLiveData.postValue(false) // Off loading mạng
                txHash
            }
            result.onSuccess {
                _transactionResultLiveData.postValue(Result.Success(it))
            }
            result.exceptionOrNull()?.let {
                // The loading flag is cleared here too, because the line after sendTransaction is
                // skipped when it throws.
                loadingLiveData.postValue(false) // Off loading mạng
                _transactionResultLiveData.postValue(
                    if (it is NetworkException) {
                        Result.Failure(
                            it.code,
                            it.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error)
                        )
                    } else {
                        Result.Exception(it)
                    }
                )
            }
        }
    }

    // ✅ Hàm kiem tra dia chi ví mình
    fun checkOwnAddress(address: String) {
        // Runs on the IO dispatcher because it reads the address book.
        viewModelScope.launch(Dispatchers.IO) {
            // Uses exact string equality, and the first entry that matches gives the name.
            val own = AddressBookUtils.getAddressBookList().firstOrNull { it.address == address }
            if (own != null) {
                checkOwnAddressLiveData.postValue(own.name)
            } else {
                // An empty string signals that the address is not in the address book.
                checkOwnAddressLiveData.postValue("")
            }
        }
    }
}
