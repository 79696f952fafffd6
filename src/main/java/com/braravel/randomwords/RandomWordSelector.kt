package com.braravel.randomwords

import android.content.Context
import org.web3j.crypto.MnemonicUtils
import java.security.SecureRandom

/**
 * Words of the BIP39 English list (the list mnemonics are made of), for checking typed words and
 * for decoy words in the backup check.
 */
class RandomWordSelector {

    private val random = SecureRandom()

    fun loadWords(context: Context): List<String> = MnemonicUtils.getWords()

    /** count different words drawn at random from the list. */
    fun selectRandomWords(context: Context, count: Int): MutableList<String> {
        return loadWords(context).shuffled(random).take(count).toMutableList()
    }
}
