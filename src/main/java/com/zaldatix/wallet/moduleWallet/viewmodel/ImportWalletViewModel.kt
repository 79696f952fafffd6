/*
 * ViewModel for importing a wallet from either a mnemonic phrase or a private key.
 * checkImportInput sorts raw text: a private key goes to privateKey, and 12 or 24 separated words
 * become MnemonicItem entries, each flagged by whether it is in a word dictionary loaded at
 * construction. The add, change and delete methods rebuild that list, add a blank entry while it
 * is incomplete, and send it back through checkImportInput once it holds 12 or 24 words.
 * importMnemonic and importPrivateKey run on viewModelScope, create and select a wallet through
 * WalletManager, and post a Result to importResult.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.exception.WalletErrorCode
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.model.ImportResult
import com.zaldatix.wallet.moduleWallet.model.MnemonicItem
import com.braravel.base.BaseViewModel
import com.braravel.randomwords.RandomWordSelector
import com.braravel.utils.logD

import kotlinx.coroutines.launch

class ImportWalletViewModel : BaseViewModel() {

    /**
     * Every word check reads this; it is lateinit and set only by the init coroutine, so reading
     * it before that assignment throws.
     */
    private lateinit var dictionary: List<String>

    init {
        viewModelScope.launch {
            val selector = RandomWordSelector()
            dictionary = selector.loadWords(Utils.getApp())
        }
    }

    /**
     * While the list is being edited it may end with an entry whose word is empty, which serves as
     * the slot for the next word.
     */
    private val _mnemonic = MutableLiveData<List<MnemonicItem>>()
    val mnemonic: LiveData<List<MnemonicItem>> = _mnemonic

    /**
     * True when a word is not in the dictionary or WalletManager rejects the whole phrase.
     */
    private val _invalidData = MutableLiveData<Boolean>()
    val invalidData: LiveData<Boolean> = _invalidData

    private val _privateKey = MutableLiveData<String>()
    val privateKey: LiveData<String> = _privateKey

    private val _importResult = MutableLiveData<Result<ImportResult>>()
    val importResult: LiveData<Result<ImportResult>> = _importResult

    /**
     * With isEdit true and 12 words, the result is 13 entries with a blank last one, and
     * invalidData is not posted. Any count other than 1, 12 or 24 posts nothing and leaves the
     * current state unchanged.
     */
    fun checkImportInput(input: String,  isEdit: Boolean = false) {
        logD("checkImportInput() called with: input length = ${input.length}, hasNext = $isEdit")
        val trimmedInput = input.trim()
        // The private-key test runs before splitting, so input accepted as a key never reaches the
        // mnemonic path.
        if (WalletManager.instance.isPrivateKey(trimmedInput)) {
            _privateKey.postValue(trimmedInput)
            _invalidData.postValue(false)
            return
        }

        val words = normalizeMnemonicInput(trimmedInput)

        if (words.size == 12 || words.size == 24) {
            val generatedList = mutableListOf<MnemonicItem>()
            var allValid = true
            words.forEach {
                if (dictionary.contains(it)) {
                    generatedList.add(MnemonicItem(it, true))
                } else {
                    generatedList.add(MnemonicItem(it, false))
                    allValid = false
                }
            }

            // A 24-word list gets no blank slot even when editing, because it is already full, so
            // invalidData is posted instead.
            if (isEdit && words.size < 24) {
                generatedList.add(MnemonicItem("", true))
            }else {
                _invalidData.postValue(!allValid)
            }
            _mnemonic.postValue(generatedList)
        }else if (words.size == 1 && PATTERN.containsMatchIn(input)) {
            val word = words[0]
            if (dictionary.contains(word)) {
                addWordToMnemonic(0, word)
            }
        }
    }

    /**
     * position counts only filled entries, because the blank slot is filtered out first. Replacing
     * a word keeps the count, so a full list is checked again and any other list gets its blank
     * slot back.
     */
    fun onWordChanged(position: Int, word: String ) {
        logD("onWordChanged() called with: position = $position")
        // This reads value, which does not yet show a postValue call that the main thread has not
        // applied.
        val currentList = mnemonic.value
        if (currentList != null) {
            val isContain = dictionary.contains(word)
            val validCurrentList = currentList.filter { filterMnemonicItem(it) }.toMutableList()

            if (validCurrentList.size > position && position >= 0) {
                validCurrentList[position] = MnemonicItem(word, isContain)

                if (validCurrentList.size == 12 || validCurrentList.size == 24) {
                    checkImportInput(validCurrentList.joinToString(" ") { mapMnemonicItem(it) }, isEdit = true)
                } else {
                    validCurrentList.add(MnemonicItem("", true))
                    _mnemonic.postValue(validCurrentList)
                }

            }
        }
    }

    /**
     * The range 0..size includes size, so position equal to the filled count appends; any other
     * out-of-range position appends as well. For example, adding a word to 11 filled entries gives
     * 12, which goes through checkImportInput and comes back as 13 entries.
     */
    fun addWordToMnemonic(position: Int, word: String) {
        logD("addWordToMnemonic() called with: position = $position")

        val currentList = _mnemonic.value?.toList() ?: emptyList()
        val validList = currentList.filter { checkMnemonicItem(it) }.toMutableList()

        val isValid = dictionary.contains(word)

        if (position in 0..validList.size) {
            validList.add(position, MnemonicItem(word, isValid))
        } else {
            validList.add(MnemonicItem(word, isValid))
        }

        if (validList.size == 12 || validList.size == 24) {
            checkImportInput(validList.joinToString(" ") { mapMnemonicItem(it) }, isEdit = true)
        } else {
            validList.add(MnemonicItem("", true))
            _mnemonic.postValue(validList)
        }
    }

    fun clearData() {
        _mnemonic.postValue(emptyList())
        _privateKey.postValue("")
    }

    /**
     * Unlike onWordChanged, position indexes the full list, blank slot included.
     */
    fun deleteWordFromMnemonic(position: Int) {
        logD("deleteWordFromMnemonic() called with: position = $position")
        val currentList = _mnemonic.value?.toMutableList() ?: return

        if (position in currentList.indices) {
            currentList.removeAt(position)
            val validCount = currentList.count { filterMnemonicItem(it) }

            // An incomplete list is posted as it stands, including any existing blank slot.
            if (validCount != 12 && validCount != 24) {
                _mnemonic.postValue(currentList)
                return
            }
            // isEdit is false here, so a complete list is posted without a blank slot and
            // invalidData is updated.
            checkImportInput(currentList.joinToString(" ") { mapMnemonicItem(it) }, isEdit = false)
        }
    }

    fun checkWord(word: String): Boolean {
        logD("checkWord() called")
        return dictionary.contains(word)
    }

    fun importMnemonic(mnemonic: List<String>) {
        logD("importMnemonic() called with: mnemonic size = ${mnemonic.size}")
        viewModelScope.launch {
            // When the phrase fails validation, only invalidData is posted; importResult is left
            // unchanged.
            if (!WalletManager.instance.isValidMnemonic(mnemonic.joinToString(" "))) {
                _invalidData.postValue(true)
                return@launch
            } else {
                _invalidData.postValue(false)
            }
            // Exceptions from naming, importing or selecting the wallet become a failed Result
            // instead of propagating.
            val result = runCatching {
                val mnemonicStr = mnemonic.joinToString(" ")
                val name = WalletManager.instance.createWalletName()
                WalletManager.instance.importWallet(
                    Utils.getApp(),
                    name,
                    mnemonicStr,
                    autoSave = true
                )
                WalletManager.instance.setCurrentWallet(name)
                ImportResult(walletName = name, mnemonic = mnemonicStr)
            }
            _importResult.postValue(result)
        }
    }

    fun importPrivateKey(privateKey: String, chain: String) {
        logD("importPrivateKey() called with: chain = $chain")
        viewModelScope.launch {
            val result = runCatching {
                val name = WalletManager.instance.createWalletName()
                // A chain string that Chain.fromValue does not recognise throws inside
                // runCatching, so it is posted as a failed Result.
                val chainItem =
                    Chain.fromValue(chain) ?: throw WalletException(
                        WalletErrorCode.CHAIN_NULL,
                        "chain is null"
                    )
                WalletManager.instance.importWallet(
                    Utils.getApp(),
                    name,
                    privateKey,
                    chainItem,
                    autoSave = true
                )
                WalletManager.instance.setCurrentWallet(name)
                ImportResult(address = chain, walletName = name)
            }
            _importResult.postValue(result)
        }
    }

    companion object {
        /**
         * joinToString takes a CharSequence transform, so this passes the word through unchanged.
         */
        @JvmStatic
        fun mapMnemonicItem(item: MnemonicItem): CharSequence = item.word

        /** Keeps the filled slots of the word list (drops the blank one). */
        @JvmStatic
        fun filterMnemonicItem(item: MnemonicItem): Boolean = item.word.isNotEmpty()

        /** Same test as [filterMnemonicItem], used when a word is added. */
        @JvmStatic
        fun checkMnemonicItem(item: MnemonicItem): Boolean = item.word.isNotEmpty()

        // Separators between mnemonic words, including full-width punctuation and ideographic space
        val PATTERN = Regex("[\\s,\uff0c\u3001;\uff1b\\u3000]+")
    }

    /**
     * Splitting "，apple" gives an empty first element, which the filter removes, leaving
     * ["apple"]. Runs of separators such as ",," are matched as one because the pattern uses +.
     */
    private fun normalizeMnemonicInput(input: String): List<String> {
        return input.trim()
            .split(PATTERN)
            .filter { it.isNotBlank() }
    }
}
