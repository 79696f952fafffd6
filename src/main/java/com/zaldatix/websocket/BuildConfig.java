package com.zaldatix.websocket;

public final class BuildConfig {
    public static final String BUILD_TYPE = "releaseTest";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.zaldatix.websocket";
    public static final String base_url = "https://api.backend.example/business/";
    public static final String cdn_detail = "https://cdn-detail.example";
    public static final String cdn_index = "https://cdn-index.example";
    public static final boolean isTest = true;
    public static final String moonpay_buy_url = "https://buy-sandbox.moonpay.com";
    public static final String moonpay_public_key = "YOUR_MOONPAY_PUBLIC_KEY";
    public static final String solana_rpc_url = "https://api.devnet.solana.com";
    public static final String url3 = "releaseTestUrls ccc";
}
