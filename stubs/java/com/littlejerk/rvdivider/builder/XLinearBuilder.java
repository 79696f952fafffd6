package com.littlejerk.rvdivider.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the RVDivider library's XLinearBuilder (com.github.littlejerk:RVDivider, not on
 * Maven Central): builds a divider for a LinearLayoutManager list that leaves the given spacing
 * (in dp) between neighbouring items along the list's orientation, painted in the colour when one
 * is set. Nothing is added after the last item.
 */
public class XLinearBuilder {

    private final Context context;
    private float spacingDp;
    private Integer color;

    public XLinearBuilder(Context context) {
        this.context = context;
    }

    public XLinearBuilder setSpacing(float spacingDp) {
        this.spacingDp = spacingDp;
        return this;
    }

    public XLinearBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final int spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (color != null) paint.setColor(color);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) return;
                if (isVertical(parent)) outRect.bottom = spacing;
                else outRect.right = spacing;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (color == null || spacing == 0) return;
                boolean vertical = isVertical(parent);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
                    if (vertical) {
                        c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + spacing, paint);
                    } else {
                        c.drawRect(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom(), paint);
                    }
                }
            }
        };
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }
}
