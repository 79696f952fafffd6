/*
 * Defines numeric codes and default English messages for wallet failures, grouped into ranges by
 * area. WalletException carries one of these entries and uses its description when no message is
 * given. fromCode maps a stored or transmitted integer back to an entry.
 */
package com.zaldatix.chain.exception

/**
 * 钱包错误码枚举
 * 错误码范围：
 * - 1000-1099: 初始化相关
 * - 1100-1199: 钱包数量/限制相关
 * - 1200-1299: 钱包名称相关
 * - 1300-1399: 私钥/助记词相关
 * - 1400-1499: 存储相关
 * - 1500-1599: 交易相关
 * - 1600-1699: 网络/API相关
 * - 9000-9999: 其他错误
 */
enum class WalletErrorCode(val code: Int, val description: String) {
    // 初始化相关
    NOT_INITIALIZED(1000, "WalletManager not initialized"),

    // 钱包数量/限制相关
    WALLET_LIMIT_EXCEEDED(1100, "Wallets number exceeds the limit"),

    // 钱包名称相关
    WALLET_NAME_EMPTY(1200, "Wallet name cannot be empty"),
    /**
     * Name errors share the 1200 range, so new name-related codes should take the next free number
     * below 1300.
     */
    WALLET_NAME_EXISTS(1201, "Wallet name already exists"),
    WALLET_NOT_FOUND(1202, "Wallet not found"),

    // 私钥/助记词相关
    CHAIN_REQUIRED_FOR_PRIVATE_KEY(1300, "Chain is required for private key import"),
    PRIVATE_KEY_EXISTS(1301, "Private key already exists"),
    MNEMONIC_EXISTS(1302, "Mnemonic already exists"),
    INVALID_INPUT_VALUE(1303, "Invalid input value"),
    INVALID_ADDRESS(1304, "Invalid address for chain"),
    CHAIN_NULL(1305, "Chain is null"),

    // 存储相关
    WALLET_DATA_NOT_FOUND(1400, "Wallet data not found in secure storage"),

    // 交易相关
    TRANSACTION_CREATE_FAILED(1500, "Failed to create transaction"),
    TRANSACTION_SIGN_FAILED(1501, "Failed to sign transaction"),
    TRANSACTION_BROADCAST_FAILED(1502, "Failed to broadcast transaction"),
    FEE_ESTIMATION_FAILED(1503, "Failed to estimate transaction fee"),

    // 网络/API相关
    NETWORK_ERROR(1600, "Network connection error"),
    API_ERROR(1601, "API request failed"),

    // 其他
    UNKNOWN_ERROR(9000, "Unknown error");

    companion object {
        /**
         * Scans every entry in a linear pass. A code not listed, such as 1099 or 1700, returns
         * null rather than UNKNOWN_ERROR, so callers must handle null. Codes must stay unique,
         * because find returns the first match.
         */
        fun fromCode(code: Int): WalletErrorCode? {
            return entries.find { it.code == code }
        }
    }
}
