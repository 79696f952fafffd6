// Stands in for the renamed TON library's Ed25519 keys (org.dalteza.kotlin.crypto), handing on to ton4j's TweetNaCl.
@file:OptIn(ExperimentalSerializationApi::class)

package org.dalteza.kotlin.crypto

import com.iwebpp.crypto.TweetNaclFast
import java.util.Base64
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonClassDiscriminator

/** TL PublicKey; in JSON tagged by "@type". */
@Serializable
@JsonClassDiscriminator("@type")
sealed interface PublicKey

@Serializable
@SerialName("pub.ed25519")
class PublicKeyEd25519(@Serializable(Base64Bytes::class) val key: ByteArray) : PublicKey {
    override fun equals(other: Any?) = other is PublicKeyEd25519 && key.contentEquals(other.key)
    override fun hashCode() = key.contentHashCode()
}

/** An Ed25519 key from its 32-byte seed. */
class PrivateKeyEd25519(key: ByteArray) {
    private val keyPair: TweetNaclFast.Signature.KeyPair

    init {
        require(key.size == 32) { "Ed25519 private key must be 32 bytes, got ${key.size}" }
        keyPair = TweetNaclFast.Signature.keyPair_fromSeed(key)
    }

    fun publicKey() = PublicKeyEd25519(keyPair.publicKey)

    /** The 64-byte detached signature of [message]. */
    fun signToByteArray(message: ByteArray): ByteArray =
        TweetNaclFast.Signature(keyPair.publicKey, keyPair.secretKey).detached(message)

    /** The key pair in ton4j's form. */
    internal fun toKeyPair(): TweetNaclFast.Signature.KeyPair = keyPair
}

/** TL bytes and int256 fields, as base64 strings in JSON. */
internal object Base64Bytes : KSerializer<ByteArray> {
    override val descriptor = PrimitiveSerialDescriptor("org.dalteza.Base64Bytes", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: ByteArray) = encoder.encodeString(Base64.getEncoder().encodeToString(value))
    override fun deserialize(decoder: Decoder): ByteArray = Base64.getDecoder().decode(decoder.decodeString())
}
