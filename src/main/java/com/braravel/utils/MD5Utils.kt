package com.braravel.utils

import java.security.MessageDigest

/**
 * MD5 digests as 32 lower-case hex digits (e.g. keys of stored secrets and of cached file names).
 */
object MD5Utils {

    fun md5(text: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }

    fun toMD5(text: String): String = md5(text)
}
