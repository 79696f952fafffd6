// Stand-in for Trust Wallet Core's wallet.core.jni.CoinType, written for this project: the three
// coins the wallet uses, with Trust Wallet's curve, default derivation path and address format.
package wallet.core.jni;

import com.iwebpp.crypto.TweetNaclFast;
import java.math.BigInteger;
import java.util.Arrays;
import org.sol4k.Base58;
import org.ton.java.smartcontract.wallet.v4.WalletV4R2;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

public enum CoinType {
    TRON(Curve.SECP256K1, "m/44'/195'/0'/0/0"),
    SOLANA(Curve.ED25519, "m/44'/501'/0'"),
    TON(Curve.ED25519, "m/44'/607'/0'");

    final Curve curve;
    final String derivationPath;

    CoinType(Curve curve, String derivationPath) {
        this.curve = curve;
        this.derivationPath = derivationPath;
    }

    public String deriveAddress(PrivateKey privateKey) {
        switch (this) {
            case TRON: {
                // Base58Check of 0x41 || last 20 bytes of keccak256(uncompressed public key, no prefix)
                BigInteger pub = Sign.publicKeyFromPrivate(new BigInteger(1, privateKey.data()));
                byte[] raw = new byte[25];
                raw[0] = 0x41;
                System.arraycopy(Hash.sha3(Numeric.toBytesPadded(pub, 64)), 12, raw, 1, 20);
                byte[] check = Hash.sha256(Hash.sha256(Arrays.copyOf(raw, 21)));
                System.arraycopy(check, 0, raw, 21, 4);
                return Base58.encode(raw);
            }
            case SOLANA:
                return Base58.encode(privateKey.getPublicKeyEd25519().data());
            default: {
                // Wallet V4R2 contract (workchain 0, wallet id 698983191), user-friendly,
                // url-safe, non-bounceable, mainnet
                WalletV4R2 wallet = WalletV4R2.builder()
                        .keyPair(TweetNaclFast.Signature.keyPair_fromSeed(privateKey.data()))
                        .walletId(698983191).wc(0).build();
                return wallet.getAddress().toString(true, true, false, false);
            }
        }
    }
}
