// Stands in for the renamed pairing/sign SDK's key management (com.valtatix.android.internal.common.crypto):
// messages on a topic are sealed with AES-256-GCM under the topic's symmetric key (the pairing URI's symKey,
// or a session key); a session key is HKDF-SHA256 of the X25519 agreement between the proposer's and the
// responder's keys (BouncyCastle), and the session topic is the SHA-256 of that key, in hex.
package com.valtatix.android.internal.common.crypto

import com.valtatix.foundation.util.bytesToHex
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.bouncycastle.crypto.digests.SHA256Digest
import org.bouncycastle.crypto.generators.HKDFBytesGenerator
import org.bouncycastle.crypto.params.HKDFParameters
import org.bouncycastle.math.ec.rfc7748.X25519

internal object Crypto {
    private const val NONCE_SIZE = 12
    private val random = SecureRandom()

    fun randomBytes(size: Int = 32): ByteArray = ByteArray(size).also { random.nextBytes(it) }

    fun sha256Hex(data: ByteArray): String = MessageDigest.getInstance("SHA-256").digest(data).bytesToHex()

    /** Base64 of nonce followed by ciphertext and tag. */
    fun encrypt(key: ByteArray, plaintext: String): String {
        val nonce = randomBytes(NONCE_SIZE)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
        return Base64.getEncoder().encodeToString(nonce + cipher.doFinal(plaintext.toByteArray()))
    }

    /** Throws (AEADBadTagException) when the message was not sealed with this key. */
    fun decrypt(key: ByteArray, message: String): String {
        val sealed = Base64.getDecoder().decode(message)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, sealed, 0, NONCE_SIZE))
        return String(cipher.doFinal(sealed, NONCE_SIZE, sealed.size - NONCE_SIZE))
    }

    class KeyPair(val privateKey: ByteArray, val publicKey: ByteArray)

    fun generateKeyPair(): KeyPair {
        val privateKey = ByteArray(X25519.SCALAR_SIZE)
        X25519.generatePrivateKey(random, privateKey)
        val publicKey = ByteArray(X25519.POINT_SIZE)
        X25519.generatePublicKey(privateKey, 0, publicKey, 0)
        return KeyPair(privateKey, publicKey)
    }

    fun deriveSessionKey(privateKey: ByteArray, peerPublicKey: ByteArray): ByteArray {
        val shared = ByteArray(X25519.POINT_SIZE)
        check(X25519.calculateAgreement(privateKey, 0, peerPublicKey, 0, shared, 0)) { "Invalid peer public key" }
        val key = ByteArray(32)
        HKDFBytesGenerator(SHA256Digest()).apply { init(HKDFParameters(shared, null, null)) }.generateBytes(key, 0, key.size)
        return key
    }
}
