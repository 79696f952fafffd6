/*
 * A mutable record of a funding token's chain, contract, symbol, amount, bridging fee and
 * decimals.
 */
package uniffi.yttrium

data class FundingMetadata (
    var `chainId`: kotlin.String, 
    var `tokenContract`: kotlin.String, 
    var `symbol`: kotlin.String, 
    var `amount`: kotlin.String, 
    var `bridgingFee`: kotlin.String, 
    var `decimals`: kotlin.UByte
) {
    companion object
}
