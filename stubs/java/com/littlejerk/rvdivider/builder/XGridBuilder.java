package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the RVDivider library's XGridBuilder (com.github.littlejerk:RVDivider, not on
 * Maven Central): builds a decoration for a GridLayoutManager grid that leaves the vertical-line
 * spacing (dp) between columns and the horizontal-line spacing (dp) between rows, with equal
 * column widths and no spacing on the outer edges.
 */
public class XGridBuilder {

    private final Context context;
    private float vLineSpacingDp;
    private float hLineSpacingDp;

    public XGridBuilder(Context context) {
        this.context = context;
    }

    public XGridBuilder setVLineSpacing(float spacingDp) {
        this.vLineSpacingDp = spacingDp;
        return this;
    }

    public XGridBuilder setHLineSpacing(float spacingDp) {
        this.hLineSpacingDp = spacingDp;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        float density = context.getResources().getDisplayMetrics().density;
        final int columnGap = Math.round(vLineSpacingDp * density);
        final int rowGap = Math.round(hLineSpacingDp * density);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) return;
                RecyclerView.LayoutManager lm = parent.getLayoutManager();
                int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
                int column = position % spanCount;
                // Each cell gives up the same total width, so the columns stay equal.
                outRect.left = column * columnGap / spanCount;
                outRect.right = columnGap - (column + 1) * columnGap / spanCount;
                if (position >= spanCount) outRect.top = rowGap;
            }
        };
    }
}
