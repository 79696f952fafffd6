/*
 * Exception that pairs a message with a WalletErrorCode, so callers can branch on the code instead
 * of parsing text. Each constructor assigns errorCode once, and code and description read through
 * to it.
 */
package com.zaldatix.chain.exception

/**
 * 钱包异常类
 * 使用错误码枚举提供标准化的错误处理
 *
 * errorCode 错误码枚举
 * msg 可选的自定义错误消息，默认使用errorCode的description
 * cause 原始异常
 */
class WalletException : Exception {

    val errorCode: WalletErrorCode

    /**
     * 仅带消息的构造函数，默认使用UNKNOWN_ERROR
     */
    constructor(msg: String) : super(msg) {
        // Message-only errors fall back to code 9000.
        errorCode = WalletErrorCode.UNKNOWN_ERROR
    }

    /**
     * The message defaults to the description, so WalletException(WALLET_NOT_FOUND) has the
     * message "Wallet not found".
     */
    constructor(errorCode: WalletErrorCode, msg: String = errorCode.description) : super(msg) {
        this.errorCode = errorCode
    }

    constructor(errorCode: WalletErrorCode, msg: String, cause: Throwable) : super(msg, cause) {
        this.errorCode = errorCode
    }

    /**
     * 获取错误码数值
     */
    val code: Int get() = errorCode.code

    /**
     * 获取错误描述
     */
    val description: String get() = errorCode.description

    /**
     * 判断是否为特定错误码
     */
    fun isErrorCode(code: WalletErrorCode): Boolean = this.errorCode == code
}
