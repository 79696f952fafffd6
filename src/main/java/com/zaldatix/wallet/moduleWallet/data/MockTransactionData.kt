/*
 * Builds four fixed transaction histories for sends, receives, swaps and buys, each a fresh list
 * of five TransactionModel records. Every entry is written with short field names and goes through
 * the two private helpers at the bottom. Those helpers rename the fields to the chain
 * Transaction's constructor parameters and wrap the result with its TransactionType. Timestamps
 * are offsets back from System.currentTimeMillis() at the moment a getter runs, so the records
 * always sit just behind the current clock and nothing is kept between calls. Receives use
 * TransactionType.RECEIVE; swaps and buys are SEND records marked only by the Transaction's type
 * string.
 */
package com.zaldatix.wallet.moduleWallet.data

import com.zaldatix.chain.model.api.Transaction
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import java.math.BigDecimal

/**
 * As an object it is one stateless instance. Each getter is an expression body around listOf, so
 * it builds a new list on every call instead of caching one. Two calls made a moment apart return
 * equal amounts and strings but different timestamps, which matters to anything that compares or
 * diffs the results.
 */
object MockTransactionData {

    /**
     * Returns five outgoing records from one address to the other, ordered newest first. The
     * offsets grow from 1800000 ms (1800000 / 60000 = 30 minutes) to 259200000 ms (3 × 86400000,
     * three days). Entries alternate between USDT and TRX, and exactly one, the 75.25 TRX entry,
     * has result "failed". Amounts are parsed from strings, so "50.00" keeps scale 2, and
     * BigDecimal.equals will not match it with BigDecimal("50").
     */
    fun getTransferTransactions(): List<TransactionModel> = listOf(
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("100.50"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/abc123",
                result = "success",
                timestamp = System.currentTimeMillis() - 1800000, // 30 mins ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "send"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("50.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/def456",
                result = "success",
                timestamp = System.currentTimeMillis() - 7200000, // 2 hours ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "TRX",
                type = "send"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("200.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/ghi789",
                result = "success",
                timestamp = System.currentTimeMillis() - 86400000, // 1 day ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "send"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("75.25"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/jkl012",
                result = "failed",
                timestamp = System.currentTimeMillis() - 172800000, // 2 days ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "TRX",
                type = "send"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("150.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/mno345",
                result = "success",
                timestamp = System.currentTimeMillis() - 259200000, // 3 days ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "send"
            )
        )
    )

    /**
     * Mirrors the send list with the two addresses swapped, so each entry's from is the address
     * that is to in the other three lists. Entries use TransactionType.RECEIVE with type
     * "receive". All five have result "success", so this list holds no failed receive. The order
     * is newest first again: 900000 ms is 15 minutes, and 86400000 ms is 24 × 60 × 60 × 1000, one
     * day.
     */
    fun getReceiveTransactions(): List<TransactionModel> = listOf(
        TransactionModel(
            type = TransactionType.RECEIVE,
            transaction = Transaction(
                amount = BigDecimal("300.00"),
                from = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                link = "https://tronscan.org/#/transaction/pqr678",
                result = "success",
                timestamp = System.currentTimeMillis() - 900000, // 15 mins ago
                to = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                tokenCode = "USDT",
                type = "receive"
            )
        ),
        TransactionModel(
            type = TransactionType.RECEIVE,
            transaction = Transaction(
                amount = BigDecimal("100.00"),
                from = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                link = "https://tronscan.org/#/transaction/stu901",
                result = "success",
                timestamp = System.currentTimeMillis() - 3600000, // 1 hour ago
                to = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                tokenCode = "TRX",
                type = "receive"
            )
        ),
        TransactionModel(
            type = TransactionType.RECEIVE,
            transaction = Transaction(
                amount = BigDecimal("500.00"),
                from = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                link = "https://tronscan.org/#/transaction/vwx234",
                result = "success",
                timestamp = System.currentTimeMillis() - 21600000, // 6 hours ago
                to = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                tokenCode = "USDT",
                type = "receive"
            )
        ),
        TransactionModel(
            type = TransactionType.RECEIVE,
            transaction = Transaction(
                amount = BigDecimal("250.75"),
                from = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                link = "https://tronscan.org/#/transaction/yza567",
                result = "success",
                timestamp = System.currentTimeMillis() - 43200000, // 12 hours ago
                to = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                tokenCode = "TRX",
                type = "receive"
            )
        ),
        TransactionModel(
            type = TransactionType.RECEIVE,
            transaction = Transaction(
                amount = BigDecimal("1000.00"),
                from = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                link = "https://tronscan.org/#/transaction/bcd890",
                result = "success",
                timestamp = System.currentTimeMillis() - 86400000, // 1 day ago
                to = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                tokenCode = "USDT",
                type = "receive"
            )
        )
    )

    /**
     * Swap records reuse TransactionType.SEND and the send direction, and only the type string
     * "swap" sets them apart. Code that groups by TransactionType alone will therefore count them
     * as sends. One of the five, the 300.00 USDT entry, has result "failed". Offsets run newest
     * first from 1200000 ms (20 minutes) to 172800000 ms (two days).
     */
    fun getSwapTransactions(): List<TransactionModel> = listOf(
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("100.56"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/efg123",
                result = "success",
                timestamp = System.currentTimeMillis() - 1200000, // 20 mins ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "swap"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("200.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/hij456",
                result = "success",
                timestamp = System.currentTimeMillis() - 10800000, // 3 hours ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "swap"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("50.25"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/klm789",
                result = "success",
                timestamp = System.currentTimeMillis() - 28800000, // 8 hours ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "TRX",
                type = "swap"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("300.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/nop012",
                result = "failed",
                timestamp = System.currentTimeMillis() - 86400000, // 1 day ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "swap"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("150.75"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/qrs345",
                result = "success",
                timestamp = System.currentTimeMillis() - 172800000, // 2 days ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "TRX",
                type = "swap"
            )
        )
    )

    /**
     * Buy records follow the same pattern with type "buy", and every one is in USDT, with amounts
     * from 500.00 to 2000.00. The failed entry is 750.50 at 43200000 ms, which is 12 × 3600000,
     * twelve hours back. The offsets are subtracted from the current clock on each call, so the
     * list stays newest first even though the absolute times move.
     */
    fun getBuyTransactions(): List<TransactionModel> = listOf(
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("1000.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/tuv678",
                result = "success",
                timestamp = System.currentTimeMillis() - 600000, // 10 mins ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "buy"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("500.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/wxy901",
                result = "success",
                timestamp = System.currentTimeMillis() - 7200000, // 2 hours ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "buy"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("2000.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/zab234",
                result = "success",
                timestamp = System.currentTimeMillis() - 18000000, // 5 hours ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "buy"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("750.50"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/cde567",
                result = "failed",
                timestamp = System.currentTimeMillis() - 43200000, // 12 hours ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "buy"
            )
        ),
        TransactionModel(
            type = TransactionType.SEND,
            transaction = Transaction(
                amount = BigDecimal("1200.00"),
                from = "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE",
                link = "https://tronscan.org/#/transaction/fgh890",
                result = "success",
                timestamp = System.currentTimeMillis() - 86400000, // 1 day ago
                to = "TLyqzVGLV1srkB7dToTAEqgDSfPtXRJZYH",
                tokenCode = "USDT",
                type = "buy"
            )
        )
    )

    /**
     * The entries above name the record fields as the history rows show them (from, to, link,
     * result, timestamp, tokenCode, type). These two map those names onto TransactionModel.data and
     * the server model's fields, so each entry reads back like a server record.
     */
    private fun TransactionModel(type: TransactionType, transaction: Transaction) =
        com.zaldatix.wallet.moduleWallet.model.TransactionModel(type, transaction)

    /**
     * The mapping is: from becomes fromAddress, to becomes toAddress, link becomes scanUrl, result
     * becomes status, timestamp becomes transactionTime, tokenCode becomes symbol and type becomes
     * txType; amount passes through unchanged. A function declared in this object is found before
     * the imported class, so every Transaction(...) call in the lists above resolves here.
     * Renaming a parameter here must therefore be matched in all twenty entries. Only "success"
     * and "failed" are ever passed as result.
     */
    private fun Transaction(
        amount: BigDecimal, from: String, link: String, result: String, timestamp: Long,
        to: String, tokenCode: String, type: String
    ) = com.zaldatix.chain.model.api.Transaction(
        amount = amount, fromAddress = from, scanUrl = link, status = result,
        transactionTime = timestamp, toAddress = to, symbol = tokenCode, txType = type
    )
}
