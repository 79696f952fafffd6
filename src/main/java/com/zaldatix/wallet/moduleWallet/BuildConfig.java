package com.zaldatix.wallet.moduleWallet;

/**
 * Build constants of the wallet module. WALLET_URL is the base url of the wallet backend that
 * WalletApi talks to.
 */
public final class BuildConfig {
    public static final String WALLET_URL = "https://api.wallet.example/business/";
}
