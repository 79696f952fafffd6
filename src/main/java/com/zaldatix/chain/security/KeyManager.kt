/*
 * Encrypts and decrypts strings with an AES-GCM key held in the Android keystore under the alias
 * WalletMasterKey. Creating an instance makes that key if the alias is missing, so the encrypt and
 * decrypt methods can assume it exists. encryptAndStoreKey returns Base64 text of the IV followed
 * by the ciphertext, and retrieveAndDecryptKey splits that layout back apart, taking the first 12
 * bytes as the IV. restoreKeyIfNeeded and backupKey move the raw key in and out as Base64 text,
 * and restore writes only when the alias is absent.
 */
package com.zaldatix.chain.security

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class KeyManager {
    /**
     * The Android keystore must be loaded before any alias lookup, and it takes no stream or
     * password, hence load(null).
     */
    private val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    init {
        if (!keyStore.containsAlias("WalletMasterKey")) {
            val keyGen = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            // Randomized encryption being required means the keystore picks each IV itself, which
            // is why encryptAndStoreKey reads cipher.iv instead of passing one in.
            val spec = KeyGenParameterSpec.Builder(
                "WalletMasterKey",
                KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setRandomizedEncryptionRequired(true)
                .build()
            keyGen.init(spec)
            keyGen.generateKey()
        }
    }

    fun encryptAndStoreKey(privateKey: String): String {
        // Keystore entries are read with a null password here; the cast throws if the alias holds
        // something other than a secret key.
        val secretKey = keyStore.getKey("WalletMasterKey", null) as SecretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        
        // The IV is read only after init because the keystore generates it there, and decryption
        // needs exactly these bytes back.
        val iv = cipher.iv
        // toByteArray encodes as UTF-8, matching the String(...) decoding at the end of
        // retrieveAndDecryptKey.
        val encrypted = cipher.doFinal(privateKey.toByteArray())
        // Prefix the encrypted data with the IV
        val ivAndEncrypted = ByteArray(iv.size + encrypted.size)
        System.arraycopy(iv, 0, ivAndEncrypted, 0, iv.size)
        System.arraycopy(encrypted, 0, ivAndEncrypted, iv.size, encrypted.size)
        
        // Base64.DEFAULT inserts line breaks in long output; decoding with DEFAULT accepts them.
        return Base64.encodeToString(ivAndEncrypted, Base64.DEFAULT)
    }

    fun restoreKeyIfNeeded(keyString: String?) {
        if (!keyStore.containsAlias("WalletMasterKey")) {
            val keyBytes = Base64.decode(keyString, Base64.DEFAULT)
            // The decoded bytes are used directly as AES key material, so their length (16, 24 or
            // 32 bytes) sets the key size.
            val secretKey = SecretKeySpec(keyBytes, "AES")

            val entry = KeyStore.SecretKeyEntry(secretKey)
            // The protection repeats the generated key's GCM and no-padding settings, so a
            // restored key works with the same encrypt and decrypt paths.
            val protection = KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()

            keyStore.setEntry("WalletMasterKey", entry, protection)
        }
    }

    /**
     * Returns the master key's encoded bytes in Base64, the same form restoreKeyIfNeeded reads
     * back, or null when the keystore does not expose them.
     */
    fun backupKey(): String? {
        val key = keyStore.getKey("WalletMasterKey", null) as SecretKey
        val logMsg = Base64.encodeToString(key.encoded ?: return null, Base64.DEFAULT)
        return logMsg
    }

    fun retrieveAndDecryptKey(keyId: String): String {
        val encryptedWithIv = Base64.decode(keyId, Base64.DEFAULT)
        // Example: a 40-byte decoded input gives a 12-byte IV and a 28-byte ciphertext; input
        // shorter than 12 bytes makes this copy throw.
        val iv = ByteArray(12).apply { System.arraycopy(encryptedWithIv, 0, this, 0, 12) }
        val encrypted = ByteArray(encryptedWithIv.size - 12)
            .apply { System.arraycopy(encryptedWithIv, 12, this, 0, size) }
        
        val secretKey = keyStore.getKey("WalletMasterKey", null) as SecretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
        // GCM checks the tag in doFinal and throws AEADBadTagException on mismatched data or key,
        // rather than returning wrong text.
        return String(cipher.doFinal(encrypted))
    }

    companion object
}
