/*
 * Forwards each location update from the AMap SDK to whatever callback AmapManager currently
 * holds, and drops the update when none is set.
 */
package com.braravel.manager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import kotlin.jvm.functions.Function1;

public final class AmapLocationForwarder implements AMapLocationListener {
    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        Function1 cb = AmapManager.INSTANCE.getLocationCallback();
        if (cb != null) {
            cb.invoke(aMapLocation);
        }
    }
}
