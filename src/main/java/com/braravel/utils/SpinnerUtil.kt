/*
 * Binds a list to an AppCompatSpinner through an inner BaseAdapter and forwards selection changes
 * to onSelect. The passed list instance itself is stored and shared with the adapter, so changes
 * made through addData, or by the caller to that same list, show up after the next notify. Each
 * row is rendered by onBind, which also serves the dropdown rows because BaseAdapter's dropdown
 * view defaults to getView.
 */
package com.braravel.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatSpinner

/**
 * AppCompatSpinner 辅助类，便于设置数据源并响应选择
 */
class SpinnerUtil<T>(
    @LayoutRes layout: Int,
    list: ArrayList<T>?,
    private val spinner: AppCompatSpinner,
    onBind: (data: T, pos: Int, itemView: View) -> Unit,
    onSelect: (data: T?, pos: Int?) -> Unit
) {
    // 内部数据容器与适配器
    private val adapter: CustomAdapter<T>?
    private val list: java.util.ArrayList<T> = list ?: arrayListOf()

    /**
     * The adapter is attached before the listener, so the spinner's first selection callback reads
     * items from the installed adapter.
     */
    init {
        // 初始化适配器并设置到 Spinner
        adapter = CustomAdapter(layout, this.list, onBind).apply { spinner.adapter = this }
        // 设置选择监听器，选中时通过回调返回数据和位置
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The adapter rebinds its visible rows through onBind before the selection is
                // reported.
                adapter?.notifyDataSetChanged()
                val data = adapter?.getItem(position)
                onSelect(data, position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Both values are null when the spinner loses its selection, for example after the
                // list becomes empty.
                onSelect(null, null)
            }
        }
    }

    /**
     * 添加单条数据
     * @param data 数据
     * @param clear 是否清空旧数据
     */
    fun addData(data: T, clear: Boolean? = null) {
        // Only an explicit true clears; null or false appends to the existing items.
        if (clear == true) list?.clear()
        list?.add(data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 设置当前选择项
     * @param position 位置
     */
    fun setSelection(position: Int) {
        // The listener set in init reports the change once the spinner applies the new position.
        spinner.setSelection(position)
    }

    /**
     * 添加多条数据
     * @param data 数据列表
     * @param clear 是否清空旧数据
     */
    fun addData(data: List<T>, clear: Boolean? = null) {
        if (clear == true) list?.clear()
        // Items are appended in list order after any existing ones.
        list?.addAll(data)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 自定义条目渲染适配器
     */
    class CustomAdapter<T>(
        var layout: Int,
        var list: java.util.ArrayList<T>,
        var onBind: (data: T, pos: Int, itemView: View) -> Unit
    ) : BaseAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): T {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            // The id is just the index, so ids of later items shift when items are inserted or
            // cleared.
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView keeps values from an earlier item, so onBind must set every
            // field it uses on each call.
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(layout, null)
            val data = getItem(position)
            // onBind is called on every view request, including re-requests after
            // notifyDataSetChanged.
            onBind(data, position, view)
            return view
        }
    }


}
