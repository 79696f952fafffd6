/*
 * Stand-in for the Android Support Library class of the same name. SmartRefreshLayout
 * (io.github.scwang90:refresh-layout-kernel, the only build of it served) is compiled against the
 * Support Library and is used un-jetified here: each class hands on to its AndroidX successor.
 */
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {
    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
