// Stand-in for the AMap SDK's core switches (not served): whether device info may be collected.
package com.amap.apis.utils.core.api;

public class AMapUtilCoreApi {
    private static boolean collectInfoEnable = true;

    public static void setCollectInfoEnable(boolean enable) { collectInfoEnable = enable; }

}
