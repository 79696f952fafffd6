/*
 * Click listener for a LatticeRecyclerView item. The kind fixed at construction chooses which
 * method of the adapter's callback a click reaches: click, delete or upload.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dz.widget.LatticeRecyclerView;

public final class LatticeClickListener implements View.OnClickListener {
    public final int kind;
    public final LatticeRecyclerView.DragAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public LatticeClickListener(LatticeRecyclerView.DragAdapter dragAdapter, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.adapter = dragAdapter;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The position is read at click time, not when the holder is bound, and the cast
                // fails unless the holder is an ItemHolder.
                this.adapter.getCallback().onClickItem(((LatticeRecyclerView.ItemHolder) this.holder).getLayoutPosition());
                return;
            case 1:
                this.adapter.getCallback().onDeleteItem(((LatticeRecyclerView.ItemHolder) this.holder).getLayoutPosition());
                return;
            default:
                // Any kind other than 0 or 1 lands here, so it is reported as an upload.
                this.adapter.getCallback().onUploadItem(((LatticeRecyclerView.ItemHolder) this.holder).getLayoutPosition());
                return;
        }
    }
}
