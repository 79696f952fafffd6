// Stand-in for Trust Wallet Core's wallet.core.jni.PublicKey, written for this project: holds the
// raw public key bytes a PrivateKey gives.
package wallet.core.jni;

public class PublicKey {
    private final byte[] bytes;

    PublicKey(byte[] data) {
        bytes = data.clone();
    }

    public byte[] data() {
        return bytes.clone();
    }
}
