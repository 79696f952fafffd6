/*
 * Base for list adapters that inflate one layout per view type and keep a holder in the view's
 * tag. Recycled views skip inflation and are only rebound. Subclasses supply the layout, the
 * holder and the binding.
 */
package com.dz.widget.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class NineGridAdapter<T>(var mDataList: List<T>) : BaseAdapter() {

  lateinit var mContext: Context

  override fun getCount(): Int = mDataList.size

  override fun getItem(position: Int): T = mDataList[position]

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val type = getItemViewType(position)
    // mContext is set only when a view is inflated, so it stays uninitialized until getView first
    // inflates one.
    val view = convertView ?: View.inflate(parent.context, getItemLayout(type), null).also { v ->
      mContext = v.context

      v.tag = getHolder(type, v)
    }

    val holder = view.tag
    bindHolder(position, type, holder as BaseHolder)
    return view
  }

  abstract fun bindHolder(position: Int, type: Int, holder: BaseHolder)

  abstract fun getHolder(type: Int, v: View): BaseHolder

  abstract fun getItemLayout(type: Int): Int

  abstract class BaseHolder(var itemView: View)
}
