/*
 * Shows a grid of up to maxSize image slots, three per row, for picking and uploading pictures,
 * with drag reordering set up through SwipeDragUtil. Styled attributes read at construction supply
 * the drawables, the slot limit and the delete-hiding flag, and init copies them into a
 * DragAdapter that wraps the caller's list. Each bind chooses a slot's look from its DataBean's
 * addItem flag and status, while image loading and every click go back to the OperationCallback.
 * Callers change the beans' status and then call notifyView so the grid redraws.
 */
package com.dz.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.IntRange
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dz.ui.R
import com.dz.widget.swipe.BaseDragSwipeAdapter
import com.dz.widget.swipe.BaseDragSwipeViewHolder
import com.dz.widget.swipe.SwipeDragUtil

/**
 * 九宫格 图片上传选择
 */
open class LatticeRecyclerView @JvmOverloads @SuppressLint("Recycle") constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * Each is null when its attribute is absent; drawableAdd then falls back to a fixed resource,
     * and the holder keeps its layout's own delete and failure images.
     */
    private val drawableAdd: Drawable?//添加图片
    private val drawableDelete: Drawable?//删除图片
    private val drawableFailure: Drawable?//失败图片
    private val colorAddBg: Drawable?//添加显示颜色

    private var adapter: DragAdapter<*>? = null

    //强制隐藏删除按钮
    private var forceHideDelete: Boolean? = null

    /**
     * Copied into the adapter by init, so changing it after init does not change an existing
     * adapter's item count.
     */
    open var maxSize = 9//默认就9张图片


    init {
        // The TypedArray must be recycled once read, which the end of this block does.
        val array = context.obtainStyledAttributes(attrs, R.styleable.LatticeRecyclerView)

        maxSize = array.getInteger(R.styleable.LatticeRecyclerView_maxSize, 9)

        colorAddBg = array.getDrawable(R.styleable.LatticeRecyclerView_colorAddBg)
        drawableAdd = array.getDrawable(R.styleable.LatticeRecyclerView_drawableAdd)
        drawableDelete = array.getDrawable(R.styleable.LatticeRecyclerView_drawableDelete)
        drawableFailure = array.getDrawable(R.styleable.LatticeRecyclerView_drawableFailure)

        forceHideDelete = array.getBoolean(R.styleable.LatticeRecyclerView_forceHideDelete, false)

        array.recycle()
    }



    /**
     * Builds a new adapter and a three-column grid on each call, using the current maxSize and
     * attribute values. The adapter stores the caller's list itself rather than a copy, so later
     * edits to it show after notifyView. Dragging stays off unless canDrag is true.
     */
    fun <T : DataBean> init(
            list: ArrayList<T>,
            callback: OperationCallback,
            canDrag: Boolean? = null
    ) {
        adapter = DragAdapter(maxSize, colorAddBg, drawableAdd, drawableDelete, drawableFailure, forceHideDelete, list, callback)
        setAdapter(adapter)
        layoutManager = GridLayoutManager(context, 3)
        //设置拖拽
        SwipeDragUtil.setRecyclerSwipeDrag(this, canDrag ?: false, false, adapter!!)//可拖拽

        notifyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyView() {
        //更新状态
        adapter?.notifyDataSetChanged()
    }

    /**
     * The setters below set status to 1 for uploading, 2 for success and 3 for failure; 0 or null
     * matches no overlay branch in the adapter, so such a slot shows only its image. addItem marks
     * the slot that shows the add picture instead of a loaded image.
     */
    open class DataBean(@IntRange(from = 0, to = 3) var status: Int? = 0, var addItem: Boolean? = false) {
        /**
         * 标志 失败
         */
        open fun setStatusFailure() {
            status = 3
        }

        /**
         * 标志 成功
         */
        open fun setStatusSuccess() {
            status = 2
        }

        /**
         * 标志 上传中
         */
        open fun setStatusUploading() {
            status = 1
        }
    }


    class DragAdapter<T : DataBean>(
            var maxSize: Int,
            var colorAddBg: Drawable? = null,
            var drawableAdd: Drawable? = null,
            var drawableDelete: Drawable? = null,
            var drawableFailure: Drawable? = null,
            var forceHideDelete: Boolean? = null,
            var list: ArrayList<T>,
            var callback: OperationCallback
    ) : BaseDragSwipeAdapter() {

        //获取数据列表
        override fun getDataList(): ArrayList<*> {
            return list
        }

        override fun getItemCount(): Int {
            // Shows at most maxSize slots: with maxSize 9, a list of 12 beans shows the first 9,
            // and a list of 4 shows 4.
            return maxSize.coerceAtMost(list.size)
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemHolder = holder as ItemHolder
            val itemBean = list[position]

            // Both branches set every overlay's visibility and the image padding because holders
            // are recycled and would otherwise keep the previous slot's state.
            if (itemBean.addItem == true) {
                itemHolder.ivDelete.visibility = View.GONE
                itemHolder.ivFailure.visibility = View.GONE
                itemHolder.pbProgress.visibility = View.GONE
                itemHolder.ivImage.setPadding(100, 100, 100, 100)
                if (drawableAdd != null) {
                    itemHolder.ivImage.setImageDrawable(drawableAdd)
                } else {
                    // Used only when no add drawable came from the attributes.
                    itemHolder.ivImage.setImageResource(CommonRes.R.drawable.shape_blue_btn_bg)
                }
                itemHolder.ivImage.background = colorAddBg
            } else {

                //如果是上传成功的显示删除按钮
                itemHolder.ivDelete.visibility = if (itemBean.status == 2 && forceHideDelete != true) View.VISIBLE else View.GONE
                itemHolder.ivFailure.visibility = if (itemBean.status == 3) View.VISIBLE else View.GONE
                itemHolder.pbProgress.visibility = if (itemBean.status == 1) View.VISIBLE else View.GONE

                //显示图片
                itemHolder.ivImage.setPadding(0, 0, 0, 0)
                // Clears the recycled image first so the previous slot's picture is not seen while
                // onLoadImage fills in this one.
                itemHolder.ivImage.setImageDrawable(null)
                callback.onLoadImage(position, itemHolder.ivImage)
            }

            // Positions are read when the click happens, so after a drag they match the slot's
            // current place; the value can be NO_POSITION if the holder is no longer bound.
            itemHolder.ivImage.setOnClickListener { callback.onClickItem(holder.bindingAdapterPosition) }
            itemHolder.ivDelete.setOnClickListener { callback.onDeleteItem(holder.bindingAdapterPosition) }
            itemHolder.ivFailure.setOnClickListener { callback.onUploadItem(holder.bindingAdapterPosition) }


        }

        @SuppressLint("InflateParams")
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grid_select_upload_image, parent, false)
            // The custom delete and failure drawables are applied once per holder here, not on
            // each bind.
            return ItemHolder(view, drawableDelete, drawableFailure, callback)
        }

        /**
         * Only stores the flag; slots already on screen change at their next bind.
         */
        fun setForceHideDelete(forceHideDelete: Boolean) {
            this.forceHideDelete = forceHideDelete
        }


    }

    class ItemHolder(
            itemView: View,
            drawableDelete: Drawable?,
            drawableFailure: Drawable?,
            callback: OperationCallback
    ) : BaseDragSwipeViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val ivDelete: ImageView = itemView.findViewById(R.id.ivDelete)
        val ivFailure: ImageView = itemView.findViewById(R.id.ivFailure)
        val pbProgress: ProgressBar = itemView.findViewById(R.id.pbProgress)

        init {
            if (drawableDelete != null) {
                ivDelete.setImageDrawable(drawableDelete)
            }

            if (drawableFailure != null) {
                ivFailure.setImageDrawable(drawableFailure)
            }
        }


        /**
         * Lets the RecyclerView and its ancestors intercept touches again once a drag ends.
         */
        override fun onItemDragRelease() {
            (itemView.parent as RecyclerView).requestDisallowInterceptTouchEvent(false)
        }

        /**
         * Stops the RecyclerView and its ancestors from taking over the gesture while a slot is
         * being dragged.
         */
        override fun onItemDragSelect() {
            (itemView.parent as RecyclerView).requestDisallowInterceptTouchEvent(true)
        }

        override fun onItemSwipe(dx: Float) {

        }


    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        //高度按内容完全展开
        @Suppress("DEPRECATION") val expandSpec: Int = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        // Measuring the height as AT_MOST a very large size lets the grid take the full height of
        // all its rows, as when it sits inside a scrolling parent; shifting right by 2 keeps the
        // size within a measure spec's size bits.
        super.onMeasure(widthSpec, expandSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Returns true without calling super, so every touch reaching this handler is consumed and
        // RecyclerView's own scrolling from it does not run.
        return true
    }


    /**
     * Every position passed here is an index into the list given to init.
     */
    interface OperationCallback {
        fun onUploadItem(position: Int)
        fun onClickItem(position: Int)
        fun onDeleteItem(position: Int)

        fun onLoadImage(position: Int, imageView: ImageView)

    }

    /**
     * Updates both this view's copy, which a later init uses, and the current adapter; call
     * notifyView to redraw slots already shown.
     */
    fun setForceHideDelete(forceHideDelete: Boolean) {
        this.forceHideDelete = forceHideDelete
        adapter?.forceHideDelete = forceHideDelete
    }


}
