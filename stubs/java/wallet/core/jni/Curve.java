// Stand-in for Trust Wallet Core's wallet.core.jni.Curve, written for this project (the real
// library is native and not served): the curves the chain adapters sign with.
package wallet.core.jni;

public enum Curve {
    SECP256K1,
    ED25519
}
