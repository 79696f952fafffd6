// Stands in for the renamed pairing/sign SDK's id and hex helpers (com.valtatix.foundation.util).
package com.valtatix.foundation.util

import kotlin.random.Random

/** JSON-RPC id: milliseconds since the epoch times 1000 plus a random 0..999, unique enough per client. */
fun generateId(): Long = System.currentTimeMillis() * 1000 + Random.nextInt(1000)

fun ByteArray.bytesToHex(): String = joinToString("") { "%02x".format(it) }

fun String.hexToBytes(): ByteArray {
    require(length % 2 == 0) { "Odd hex length" }
    return ByteArray(length / 2) { substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
