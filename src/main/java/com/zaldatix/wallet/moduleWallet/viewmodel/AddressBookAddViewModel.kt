/*
 * Validates and stores address book entries for a wallet screen, reporting each outcome as a
 * (success, message) pair on one of three LiveData streams that the screen observes. Address and
 * name checks compare the input against a list of saved entries read once when the view model is
 * built. An address not already saved is checked by a remote call after a one-second pause. Saves
 * and deletes run on the IO dispatcher through AddressBookUtils. Each save also writes its chain
 * to MMKV, and loadLastSelectChain reads that value back.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import CommonRes.R

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.api.CheckAddressBody
import com.zaldatix.chain.network.WalletApi
import com.dz.address.AddressBookUtils
import com.dz.data.mmkv.MMKVUtil
import com.dz.database.bean.AddressBookBean
import com.braravel.base.BaseViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AddressBookAddViewModel : BaseViewModel() {

    private val addressCheckLiveData = MutableLiveData<Pair<Boolean, String>>()
    private val saveAddressLiveData = MutableLiveData<Pair<Boolean, String>>()
    private val deleteAddressLiveData = MutableLiveData<Pair<Boolean, String>>()

    private var checkAddressJob: Job? = null

    /**
     * Read only once, at construction, and not re-read after saves or deletes in this instance, so
     * every check compares against the entries as they were then.
     */
    private val addressBookList: List<AddressBookBean> = AddressBookUtils.getAddressBookList()

    fun getAddressCheckLiveData(): MutableLiveData<Pair<Boolean, String>> {
        return addressCheckLiveData
    }

    fun getSaveAddressLiveData(): MutableLiveData<Pair<Boolean, String>> {
        return saveAddressLiveData
    }

    fun getDeleteAddressLiveData(): MutableLiveData<Pair<Boolean, String>> {
        return deleteAddressLiveData
    }

    fun checkInputAddress(address: String?, chain: Chain, editOriginalAddressName: String?) {
        // Cancelling the pending job lets only the latest input post a remote result; typing again
        // within one second restarts the delay.
        checkAddressJob?.cancel()
        address?.takeIf { it.isNotEmpty() }?.let {
            val addressExist = addressBookList.find { item -> it == item.address }
            addressExist?.let {
                // A saved address counts as a duplicate unless it is the entry being edited,
                // meaning its name equals editOriginalAddressName and its chain equals the
                // selected chain.
                if (addressExist.name != editOriginalAddressName || addressExist.chain != chain.chain) {
                    addressCheckLiveData.postValue(
                        Pair(
                            false,
                            StringUtils.getString(R.string.address_exist_hint)
                        )
                    )
                } else {
                    addressCheckLiveData.postValue(Pair(true, ""))
                }
            } ?: run {
                checkAddressJob = viewModelScope.launch {
                    // Debounce input before validating remotely
                    delay(1000)
                    // Inputs shorter than 20 characters are rejected here without a network call.
                    if (it.length < 20) {
                        addressCheckLiveData.postValue(
                            Pair(
                                false,
                                StringUtils.getString(R.string.input_address_error_hint)
                            )
                        )
                        return@launch
                    }

                    // runCatching also catches coroutine cancellation, so onFailure rethrows
                    // CancellationException; this keeps a superseded check from posting a network
                    // error.
                    runCatching {
                        WalletApi.service
                            .checkAddress(CheckAddressBody(it, chain.simpleName))
                    }.onSuccess { checkAddressDTO ->
                        addressCheckLiveData.postValue(
                            Pair(
                                checkAddressDTO.valid,
                                checkAddressDTO.message.takeIf { c -> c.isNotEmpty() } ?: StringUtils.getString(R.string.input_address_error_hint)
                            )
                        )
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable
                        // An empty server message falls back to a local hint on success, and a
                        // missing exception message falls back to the generic request failure
                        // text.
                        addressCheckLiveData.postValue(Pair(false, throwable.message ?: StringUtils.getString(R.string.net_request_fail)))
                    }
                }
            }
        } ?: run {
            // A null or empty address posts failure with an empty message, so the screen can tell
            // "nothing entered" apart from an error.
            addressCheckLiveData.postValue(Pair(false, ""))
        }
    }

    fun checkInputAddressName(
        addressName: String?,
        editOriginalAddressName: String?,
        chain: Chain
    ): Pair<Boolean, String> {
        // Returns synchronously rather than through LiveData. With an empty list, a new name such
        // as "Savings" yields (true, hint text), while a name that is already saved yields (false,
        // hint text). Callers should read the boolean, not the message.
        val result = addressName?.takeIf { it.isNotEmpty() }?.let {
            // Takes the chain of the first entry with this name, so the edited entry passes only
            // when both its name and its chain are unchanged.
            val chainAddress = addressBookList.find { item -> item.name == it }?.chain
            if (it != editOriginalAddressName || chainAddress != chain.chain) {
                Pair(
                    !addressBookList.any { item -> item.name == it },
                    ContextCompat.getString(
                        Utils.getApp(),
                        R.string.address_name_exist_hint
                    )
                )
            } else {
                Pair(true, "")
            }
        } ?: Pair(false, "")
        return result
    }

    fun getSaveAddress(addressName: String?): AddressBookBean? {
        return addressBookList.find { it.name == addressName }
    }

    fun deleteAddress(editOriginalAddressName: String?) {
        editOriginalAddressName?.takeIf { it.isNotEmpty() }?.let { addressName ->
            viewModelScope.launch(Dispatchers.IO) {
                val result = AddressBookUtils.deleteAddress(addressName)
                // The message is the data_error text even when the delete succeeds, so only the
                // boolean tells the two outcomes apart.
                deleteAddressLiveData.postValue(
                    Pair(
                        result,
                        StringUtils.getString(R.string.data_error)
                    )
                )
            }
        } ?: run {
            deleteAddressLiveData.postValue(
                Pair(
                    false,
                    StringUtils.getString(R.string.data_error)
                )
            )
        }
    }

    fun saveAddress(
        address: String?,
        addressName: String?,
        chain: Chain,
        editOriginalAddressName: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Validation happens inside the coroutine, so even this rejection arrives
            // asynchronously on the LiveData.
            if (addressName.isNullOrEmpty() || address.isNullOrEmpty()) {
                saveAddressLiveData.postValue(
                    Pair(
                        false,
                        StringUtils.getString(R.string.data_error)
                    )
                )
                return@launch
            }

            // The chain is stored before the entry is saved, and saveAddressLiveData reports true
            // without looking at any result from AddressBookUtils.saveAddress.
            saveLastSelectChain(chain.chain)
            AddressBookUtils.saveAddress(address, addressName, chain.chain, editOriginalAddressName)
            saveAddressLiveData.postValue(Pair(true, ""))
        }
    }

    fun loadLastSelectChain(): Chain {
        val chainValue = MMKVUtil.getString(LAST_SELECT_CHAIN_KEY)
        var chain: Chain? = null
        if (!chainValue.isNullOrEmpty()) {
            chain = Chain.fromValue(chainValue)
        }
        // Falls back to TRON when no value is stored or when Chain.fromValue yields null for the
        // stored string.
        if (chain == null) return Chain.TRON
        return chain
    }

    fun saveLastSelectChain(chainName: String) {
        MMKVUtil.putString(LAST_SELECT_CHAIN_KEY, chainName)
    }

    companion object {
        private const val LAST_SELECT_CHAIN_KEY = "LAST_SELECT_CHAIN_KEY"
    }
}
