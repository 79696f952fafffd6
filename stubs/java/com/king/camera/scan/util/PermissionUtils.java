package com.king.camera.scan.util;

import android.content.pm.PackageManager;

/** Stand-in for camera-scan's PermissionUtils (see BaseCameraScanActivity). */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** True when the permission is among the answered ones and was granted. */
    public static boolean requestPermissionsResult(String permission, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
