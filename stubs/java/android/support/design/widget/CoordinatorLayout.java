/*
 * Stand-in for the Android Support Library class of the same name. SmartRefreshLayout
 * (io.github.scwang90:refresh-layout-kernel, the only build of it served) is compiled against the
 * Support Library and is used un-jetified here: each class hands on to its AndroidX successor.
 */
package android.support.design.widget;

import android.content.Context;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
