package com.zaldatix.chain.adapter.ton

/**
 * Jetton 转账操作码
 */
const val OP_JETTON_TRANSFER = 0x0f8a7ea5
