/*
 * Stand-in for the Android Support Library class of the same name. SmartRefreshLayout
 * (io.github.scwang90:refresh-layout-kernel, the only build of it served) is compiled against the
 * Support Library and is used un-jetified here: each class hands on to its AndroidX successor.
 */
package android.support.v7.widget;

import android.content.Context;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(Context context) {
        super(context);
    }
}
