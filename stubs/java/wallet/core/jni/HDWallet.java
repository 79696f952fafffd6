// Stand-in for Trust Wallet Core's wallet.core.jni.HDWallet, written for this project: BIP39
// mnemonic and seed (web3j), BIP32 secp256k1 keys (web3j) and SLIP-10 ed25519 keys.
package wallet.core.jni;

import java.security.SecureRandom;
import java.util.Arrays;
import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.Hash;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

public class HDWallet {
    // transient: Gson, which persists WalletWrap, leaves the secrets out (the native class held
    // only a handle).
    private final transient String mnemonic;
    private final transient byte[] seed;

    /** A new wallet from strength bits of entropy (256 gives 24 words). */
    public HDWallet(int strength, String passphrase) {
        this(newMnemonic(strength), passphrase);
    }

    /** Throws IllegalArgumentException for a mnemonic that fails the BIP39 word list or checksum. */
    public HDWallet(String mnemonic, String passphrase) {
        if (!MnemonicUtils.validateMnemonic(mnemonic)) throw new IllegalArgumentException("Invalid mnemonic");
        this.mnemonic = mnemonic;
        this.seed = MnemonicUtils.generateSeed(mnemonic, passphrase);
    }

    private static String newMnemonic(int strength) {
        byte[] entropy = new byte[strength / 8];
        new SecureRandom().nextBytes(entropy);
        return MnemonicUtils.generateMnemonic(entropy);
    }

    public String mnemonic() {
        return mnemonic;
    }

    public PrivateKey getKeyForCoin(CoinType coin) {
        return getKey(coin, coin.derivationPath);
    }

    public String getAddressForCoin(CoinType coin) {
        return coin.deriveAddress(getKeyForCoin(coin));
    }

    /** Derives the key at a path such as m/44'/501'/0'/0' on the coin's curve. */
    public PrivateKey getKey(CoinType coin, String derivationPath) {
        String[] parts = derivationPath.split("/");
        int[] path = new int[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            boolean hardened = parts[i].endsWith("'");
            int index = Integer.parseInt(hardened ? parts[i].substring(0, parts[i].length() - 1) : parts[i]);
            path[i - 1] = hardened ? index | Bip32ECKeyPair.HARDENED_BIT : index;
        }
        if (coin.curve == Curve.SECP256K1) {
            Bip32ECKeyPair key = Bip32ECKeyPair.deriveKeyPair(Bip32ECKeyPair.generateKeyPair(seed), path);
            return new PrivateKey(Numeric.toBytesPadded(key.getPrivateKey(), 32));
        }
        // SLIP-10 for ed25519: hardened steps only, I = HMAC-SHA512(chain code, 0x00 || key || index)
        byte[] node = Hash.hmacSha512("ed25519 seed".getBytes(), seed);
        for (int index : path) {
            if ((index & Bip32ECKeyPair.HARDENED_BIT) == 0) {
                throw new IllegalArgumentException("ed25519 derivation takes hardened steps only: " + derivationPath);
            }
            byte[] data = new byte[37];
            System.arraycopy(node, 0, data, 1, 32);
            for (int b = 0; b < 4; b++) data[33 + b] = (byte) (index >>> (24 - 8 * b));
            node = Hash.hmacSha512(Arrays.copyOfRange(node, 32, 64), data);
        }
        return new PrivateKey(Arrays.copyOf(node, 32));
    }
}
