package com.elronor.library.adapter.viewholder

// Stand-in for the renamed recycler-adapter helper library (not served): the plain view holder
// every adapter and provider of the tree creates.

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
