// Stand-in for Trust Wallet Core's wallet.core.jni.PrivateKey, written for this project: a 32-byte
// key signing with secp256k1 (web3j) or ed25519 (BouncyCastle).
package wallet.core.jni;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Sign;

public class PrivateKey {
    // transient: Gson, which persists WalletWrap, leaves the secret out (the native class held
    // only a handle).
    private final transient byte[] bytes;

    /** Throws IllegalArgumentException unless data is 32 bytes, not all zero. */
    public PrivateKey(byte[] data) {
        boolean zero = true;
        for (byte b : data) zero &= b == 0;
        if (data.length != 32 || zero) throw new IllegalArgumentException("Invalid private key data");
        bytes = data.clone();
    }

    public byte[] data() {
        return bytes.clone();
    }

    public PublicKey getPublicKeyEd25519() {
        return new PublicKey(new Ed25519PrivateKeyParameters(bytes, 0).generatePublicKey().getEncoded());
    }

    /** secp256k1: r || s || recovery id (0 or 1) over the given digest; ed25519: 64-byte signature of the message. */
    public byte[] sign(byte[] digest, Curve curve) {
        if (curve == Curve.SECP256K1) {
            Sign.SignatureData sig = Sign.signMessage(digest, ECKeyPair.create(bytes), false);
            byte[] out = new byte[65];
            System.arraycopy(sig.getR(), 0, out, 0, 32);
            System.arraycopy(sig.getS(), 0, out, 32, 32);
            out[64] = (byte) (sig.getV()[0] - 27);
            return out;
        }
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(bytes, 0));
        signer.update(digest, 0, digest.length);
        return signer.generateSignature();
    }
}
