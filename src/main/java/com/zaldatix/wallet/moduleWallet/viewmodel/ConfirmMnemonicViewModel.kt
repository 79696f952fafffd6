/*
 * Builds a mnemonic confirmation quiz by picking three words from the phrase and hiding each one
 * among two random decoy words, forming three-choice groups. buildMixMnemonicGroup drives the
 * helpers and posts the groups once through the single-use effect event.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import android.content.Context

import com.zaldatix.wallet.moduleWallet.model.MnemonicCheckChildModel
import com.zaldatix.wallet.moduleWallet.model.MnemonicCheckGroupModel
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent
import com.braravel.randomwords.RandomWordSelector

import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Random

class ConfirmMnemonicViewModel : BaseViewModel() {
    val effect: SingleLiveEvent<ConfirmMnemonicEffect> = SingleLiveEvent()

    private fun buildMnemonicCheckGroup(
        childWordsArray: MutableList<String>, seq: Int, checkWord: String
    ): MnemonicCheckGroupModel {
        // Inserts the check word at a random position from 0 to 2, so two decoys become three
        // choices; for example, [a, b] with position 1 gives [a, check, b].
        childWordsArray.add(getRandomNumbers(0, 2, 1)[0], checkWord)
        val childArr = childWordsArray.map { MnemonicCheckChildModel(it, false) }
        return MnemonicCheckGroupModel(
            seq = seq,
            words = childArr
        )
    }

    // Removes from the random words every word that is also one of the check words
    private fun distinctRandomWordsArray(
        randomWordsArray: MutableList<String>, checkWordsArray: ArrayList<String>
    ): MutableList<String> {
        // The list is changed in place and then returned, and duplicates among the decoys
        // themselves are kept.
        val iterator = randomWordsArray.iterator()
        while (iterator.hasNext()) {
            val randomWord = iterator.next()
            for (checkWord in checkWordsArray) {
                if (randomWord == checkWord) {
                    iterator.remove()
                    break
                }
            }
        }
        return randomWordsArray
    }

    private fun getRandomNumbers(min: Int, max: Int, count: Int): List<Int> {
        val random: Random = Random()
        val numbers: MutableSet<Int> = LinkedHashSet<Int>()
        // Collects distinct values in min..max inclusive, so the range must hold at least count
        // values or this loop keeps drawing.
        while (numbers.size < count) {
            val number: Int = random.nextInt(max - min + 1) + min
            numbers.add(number)
        }
        return numbers.toList()
    }

    suspend fun buildMixMnemonicGroup(ctx: Context, phrase: String?) {

        val phraseArray = phrase?.split(" ") ?: return
        if (phraseArray.isEmpty()) return
        // Sorting makes the groups follow phrase order, and each index becomes the 0-based seq;
        // for example, [7, 2, 10] gives groups for positions 2, 7 and 10.
        val randomNumbers = getRandomNumbers(0, phraseArray.size - 1, 3).sorted()
        val randomWordArray =
            RandomWordSelector().selectRandomWords(ctx, 9)
        val checkWordArray = arrayListOf<String>()
        randomNumbers.forEach { index ->
            checkWordArray.add(phraseArray[index])
        }

        // At least six of the nine words must remain after the check words are removed, or subList
        // throws.
        val newRandomWordArray =
            distinctRandomWordsArray(randomWordArray, checkWordArray).subList(
                0, 6
            )

        val mixedMnemonic = arrayListOf<MnemonicCheckGroupModel>()

        checkWordArray.forEachIndexed { index, item ->
            mixedMnemonic.add(buildMnemonicCheckGroup(
                newRandomWordArray.subList(index * 2, (index + 1) * 2).toMutableList(),
                randomNumbers[index],
                item
            ))
        }

        effect.postValue(ConfirmMnemonicEffect.ReplyMixMnemonicGroupResult(mixedMnemonic))
    }
}
