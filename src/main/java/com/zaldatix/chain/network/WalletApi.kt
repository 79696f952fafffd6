/*
 * Declares the Retrofit endpoints for wallets, tokens, sending and broadcasting transactions,
 * swaps, history, NFTs, fees and blacklist checks, all resolved against one base URL. Callers
 * reach them through the lazily built service in the companion object, which WalletApiFactory
 * creates. Every function is suspend, so Retrofit performs the call and decodes the body into the
 * declared return type. For these non-Response return types, it throws on an unsuccessful HTTP
 * status.
 */
package com.zaldatix.chain.network

import com.zaldatix.chain.model.FeeInfo
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.api.BuyTransaction
import com.zaldatix.chain.model.api.BuyTransactionHistoryBean
import com.zaldatix.chain.model.api.CheckAddressBody
import com.zaldatix.chain.model.api.CheckAddressResult
import com.zaldatix.chain.model.api.CheckBlacklistBody
import com.zaldatix.chain.model.api.CheckBlacklistResponse
import com.zaldatix.chain.model.api.CheckOwnAddressResponse
import com.zaldatix.chain.model.api.DeleteWalletBody
import com.zaldatix.chain.model.api.EditTokenBody
import com.zaldatix.chain.model.api.FeeLevelResponse
import com.zaldatix.chain.model.api.GasRequestBody
import com.zaldatix.chain.model.api.GetAccountAtaBody
import com.zaldatix.chain.model.api.GetAccountAtaResponse
import com.zaldatix.chain.model.api.GetFeeLevelBody
import com.zaldatix.chain.model.api.GetTonSeqnoBody
import com.zaldatix.chain.model.api.GetWalletBody
import com.zaldatix.chain.model.api.LoadNFTBody
import com.zaldatix.chain.model.api.NftBean
import com.zaldatix.chain.model.api.QueryBuyTransactionDetailBody
import com.zaldatix.chain.model.api.QueryBuyTransactionHistoryBody
import com.zaldatix.chain.model.api.QuerySendReceiveTransactionHistoryBody
import com.zaldatix.chain.model.api.QuerySwapTransactionHistoryBody
import com.zaldatix.chain.model.api.QueryTransactionDetailBody
import com.zaldatix.chain.model.api.QueryTransactionHistoryBody
import com.zaldatix.chain.model.api.RenameWalletBody
import com.zaldatix.chain.model.api.SendReceiveTransactionHistoryBean
import com.zaldatix.chain.model.api.SignedTransactionBody
import com.zaldatix.chain.model.api.SolLastedBlockResponse
import com.zaldatix.chain.model.api.SwapChainPrepareTransactionResult
import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult
import com.zaldatix.chain.model.api.SwapTransactionHistoryBean
import com.zaldatix.chain.model.api.TokenActionResult
import com.zaldatix.chain.model.api.Transaction
import com.zaldatix.chain.model.api.TransactionHistoryBean
import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.chain.model.api.WalletBean
import com.zaldatix.chain.model.api.tron.SolanaBroadcastBody
import com.zaldatix.chain.model.api.tron.TransactionBean
import com.zaldatix.chain.model.api.tron.TronBroadcastBody
import com.braravel.http.annotation.ShowLoading
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path, which ends in a
 * slash.
 */
interface WalletApi {

    /**
     * checkOwnAddress and checkAddress send the same CheckAddressBody type to different paths and
     * decode different response types.
     */
    @POST("wallet/checkOwnAddress")
    @ShowLoading
    suspend fun checkOwnAddress(@Body body: CheckAddressBody): CheckOwnAddressResponse

    @POST("wallet/check/address")
    suspend fun checkAddress(@Body checkAddressBody: CheckAddressBody): CheckAddressResult

    /**
     * Sends the whole wallet list in one request and returns the list the server responds with.
     */
    @POST("wallet/putWallets")
    suspend fun postWallets(@Body wallets: List<WalletBean>): List<WalletBean>

    @POST("wallet/edit")
    suspend fun editWallet(@Body rename: RenameWalletBody): WalletBean

    @POST("wallet/query")
    suspend fun getWallet(@Body walletBean: GetWalletBody): WalletBalance

    /**
     * The response body is decoded as a String rather than a model type.
     */
    @POST("wallet/delete")
    suspend fun deleteWallet(@Body walletBean: DeleteWalletBody): String

    /**
     * Adding and deleting a token share EditTokenBody and TokenActionResult; only the path
     * differs.
     */
    @POST("wallet/tokens/add")
    @ShowLoading
    suspend fun addTokenAction(@Body tokenBean: EditTokenBody): TokenActionResult

    @POST("wallet/tokens/delete")
    @ShowLoading
    suspend fun deleteTokenAction(@Body tokenBean: EditTokenBody): TokenActionResult


    @POST("blockchain/send")
    @ShowLoading
    suspend fun createTransaction(@Body body: SignedTransactionBody): TransactionBean


    /**
     * This is the only GET endpoint here, and it takes no parameters.
     */
    @GET("blockchain/solLastedBlock")
    @ShowLoading
    suspend fun getSolLastedBlock(): SolLastedBlockResponse

    /**
     * The response body must be a bare number to decode as Long.
     */
    @POST("blockchain/tonSeqno")
    suspend fun getTonSeqno(@Body body: GetTonSeqnoBody): Long

    /**
     * broadcastSolana and broadcastTron post to the same path and return the same
     * TransactionResult; they differ only in the body type they serialize.
     */
    @POST("blockchain/send/broadcast")
    @ShowLoading
    suspend fun broadcastSolana(@Body body: SolanaBroadcastBody): TransactionResult

    @POST("blockchain/send/broadcast")
    @ShowLoading
    suspend fun broadcastTron(@Body body: TronBroadcastBody): TransactionResult


    /**
     * The quote and prepare calls take a free-form String-to-String map as the body, so key names
     * and values are not checked at compile time.
     */
    @POST("blockchain/quote")
    @ShowLoading
    suspend fun swapChainRequestQuote(@Body body: Map<String, String>): SwapChainRequestQuoteResult

    @POST("blockchain/prepare")
    @ShowLoading
    suspend fun swapChainPrepareTransaction(@Body body: Map<String, String>): SwapChainPrepareTransactionResult

    @POST("transaction/buy/detail")
    suspend fun getBuyTransactionDetail(@Body body: QueryBuyTransactionDetailBody): BuyTransaction

    @POST("transaction/buy/list")
    suspend fun getBuyTransactionHistory(@Body body: QueryBuyTransactionHistoryBody): BuyTransactionHistoryBean

    /**
     * Each history list has its own query body and result bean, while transactionHistory below
     * uses a separate query path.
     */
    @POST("transaction/history/list")
    suspend fun getSendReceiveTransactionHistory(@Body body: QuerySendReceiveTransactionHistoryBody): SendReceiveTransactionHistoryBean

    @POST("transaction/swap/list")
    suspend fun getSwapTransactionHistory(@Body body: QuerySwapTransactionHistoryBody): SwapTransactionHistoryBean

    @POST("transaction/query")
    suspend fun transactionHistory(@Body queryTransactionHistoryBody: QueryTransactionHistoryBody):
            TransactionHistoryBean

    @POST("transaction/queryDetail")
    @ShowLoading
    suspend fun queryTransactionDetail(@Body queryTransactionDetailBody: QueryTransactionDetailBody): Transaction

    /**
     * Returns a plain list of NftBean rather than a wrapper bean.
     */
    @POST("blockchain/nft")
    suspend fun loadNFTs(@Body loadNFTBody: LoadNFTBody): List<NftBean>

    @POST("blockchain/getFee")
    @ShowLoading
    suspend fun getFee(@Body body: GasRequestBody): FeeInfo

    @POST("blockchain/feeLevel")
    @ShowLoading
    suspend fun getFeeLevel(@Body body: GetFeeLevelBody): FeeLevelResponse

    @POST("blockchain/getAccountAta")
    suspend fun getAccountAta(@Body body: GetAccountAtaBody): GetAccountAtaResponse

    /**
     * One request checks the whole body and returns a list of CheckBlacklistResponse entries.
     */
    @POST("blacklist/checkBlacklist")
    @ShowLoading
    suspend fun checkBlacklist(@Body body: CheckBlacklistBody): List<CheckBlacklistResponse>

    companion object {
        // lazy with only an initializer uses synchronized mode, so WalletApiFactory runs once, on
        // first access, and every caller shares that instance.
        val service: WalletApi by lazy(WalletApiFactory())
    }

}
