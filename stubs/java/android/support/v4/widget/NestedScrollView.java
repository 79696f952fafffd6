/*
 * Stand-in for the Android Support Library class of the same name. SmartRefreshLayout
 * (io.github.scwang90:refresh-layout-kernel, the only build of it served) is compiled against the
 * Support Library and is used un-jetified here: each class hands on to its AndroidX successor.
 */
package android.support.v4.widget;

import android.content.Context;

public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    public NestedScrollView(Context context) {
        super(context);
    }
}
