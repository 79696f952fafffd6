/*
 * Shows a dialog docked to the bottom of the screen with an optional title, a list of tappable
 * rows and a cancel text view that only dismisses it. The constructor inflates the layout, reads
 * screen metrics and anchors the window at the bottom-left corner. Most setters only store values,
 * and show() turns them into pixel heights, text sizes, colours and freshly built rows, so they
 * must be called before show(). A row tap reports the row's index to the listener and then
 * dismisses. Builder gathers settings and pushes each one through those setters in build().
 */
package com.dz.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils

/**
 * Notes: 底部弹出列表提示框
 **/
class BottomSheetDialog(
    private val mContext: Context,
    mSheetItemList: List<SheetItem>?,
    mTitle: String?,
    onItemClickListener: OnItemClickListener?,
    cancelable: Boolean,
    canceledOnTouchOutside: Boolean
) : Dialog(mContext, R.style.BottomSheetDialogStyle) {

    /**
     * Heights here are in dp and become pixels in show() through density; text sizes are passed to
     * TextView.textSize, which reads them as sp.
     */
    private var titleHeight = 45 // 标题高度

    private var titleSize = 13 // 标题文字大小

    /**
     * Parsed with Color.parseColor in show(); a string it rejects falls back to the text_title
     * colour resource.
     */
    private var titleColor: String = COLOR_IOS_GREY // 标题颜色

    private var itemHeight = 50 // item高度

    private var itemTextSize = 13 // item文字大小

    private var cancelHeight = 52 // 取消按钮高度

    private var cancelTextSize = 18 // 取消按钮文字大小

    private var itemTextBold = false // item字体是否加粗

    private var cancelTextBold = false // 取消按钮字体是否加粗

    /**
     * Held by reference; a null or empty list makes show() leave the content layout as it is.
     */
    private val sheetItems: List<SheetItem>?

    private val screenHeight: Int

    /**
     * Pixels per dp, used for every height conversion in show().
     */
    private val density: Float

    private val scrollView: ScrollView

    private val contentLayout: LinearLayout

    private val titleView: TextView

    private val titleLine: View

    private val cancelView: TextView

    /**
     * The row click lambdas read this property at click time, so a listener set after show() still
     * receives taps.
     */
    var onItemClickListener: OnItemClickListener? = null

    init {
        // The constructor parameter shadows the property, so this. is needed to assign the
        // property.
        this.onItemClickListener = onItemClickListener
        sheetItems = mSheetItemList
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // "window" is the window service key; the lint suppression covers passing it as a literal.
        @SuppressLint("WrongConstant") val windowManager =
            mContext.getSystemService("window") as WindowManager
        val display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // Kept so show() can cap a long list at half the screen height.
        screenHeight = displayMetrics.heightPixels
        density = displayMetrics.density //屏幕密度
        val view =
            LayoutInflater.from(getContext()).inflate(R.layout.dialog_bottom_sheet, null)
        // Makes the sheet span the full screen width.
        view.minimumWidth = screenWidth
        scrollView = view.findViewById<View>(R.id.sLayout_content) as ScrollView
        contentLayout = view.findViewById<View>(R.id.lLayout_content) as LinearLayout
        titleView = view.findViewById<View>(R.id.txt_title) as TextView
        titleLine = view.findViewById(R.id.title_line)
        cancelView = view.findViewById<View>(R.id.txt_cancel) as TextView
        // Cancel only dismisses; the item listener is not told.
        cancelView.setOnClickListener { dismiss() }
        // The title and its divider are made visible only through setTitle, so an empty or null
        // title never calls it.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle)
        }
        val dialogWindow = getWindow()!!
        // LEFT|BOTTOM with x and y at zero puts the window flush against the bottom-left corner.
        dialogWindow.setGravity(Gravity.LEFT or Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.x = 0
        lp.y = 0
        dialogWindow.attributes = lp
        setContentView(view)
    }


    /**
     * 设置取消按钮是否显示
     *
     * @param show
     */
    fun setCancelBtnShow(show: Boolean) {
        // Takes effect at once, unlike the size and bold setters, which wait for show().
        cancelView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置取消按钮高度
     *
     * @param cancelHeight
     */
    fun setCancelHeight(cancelHeight: Int) {
        // Stored only; show() reads it.
        this.cancelHeight = cancelHeight
    }

    /**
     * 设置取消按钮字体是否加粗
     *
     * @param cancelTextBold
     */
    fun setCancelTextBold(cancelTextBold: Boolean) {
        this.cancelTextBold = cancelTextBold
    }

    /**
     * 设置取消按钮文字颜色（当前不生效）
     *
     * @param cancelTextColor
     */
    fun setCancelTextColor(cancelTextColor: String) {
    }

    /**
     * 设置取消按钮文字大小
     *
     * @param cancelTextSize
     */
    fun setCancelTextSize(cancelTextSize: Int) {
        this.cancelTextSize = cancelTextSize
    }

    /**
     * 设置列表item高度
     *
     * @param height
     */
    fun setItemHeight(height: Int) {
        this.itemHeight = height
    }

    /**
     * 设置列表item字体是否加粗
     *
     * @param itemTextBold
     */
    fun setItemTextBold(itemTextBold: Boolean) {
        this.itemTextBold = itemTextBold
    }

    /**
     * 设置列表item文字大小
     *
     * @param size
     */
    fun setItemTextSize(size: Int) {
        this.itemTextSize = size
    }

    /**
     * 设置标题
     *
     * @param title
     */
    override fun setTitle(title: CharSequence?) {
        // Overrides Dialog.setTitle to write into the layout's own title view and reveal the
        // divider, instead of setting a window title; works immediately.
        titleView.visibility = View.VISIBLE
        titleLine.visibility = View.VISIBLE
        titleView.text = title
    }

    /**
     * 设置标题颜色
     *
     * @param color
     */
    fun setTitleColor(color: String) {
        this.titleColor = color
    }

    /**
     * 设置标题高度
     *
     * @param height
     */
    fun setTitleHeight(height: Int) {
        this.titleHeight = height
    }

    /**
     * 设置标题字体大小
     *
     * @param size
     */
    fun setTitleSize(size: Int) {
        this.titleSize = size
    }

    /**
     * Applies every stored setting, rebuilds the rows, then shows the window. Calling it again
     * rebuilds the rows from the same list rather than adding more.
     */
    override fun show() {
        //设置标题高度
        var lParams = titleView.layoutParams as LinearLayout.LayoutParams
        // Converts dp to px with rounding; for example 45 dp at density 3.0 gives 135.5, truncated
        // to 135 px.
        lParams.height = (titleHeight * density + 0.5f).toInt()
        titleView.layoutParams = lParams
        titleView.textSize = titleSize.toFloat()
        try {
            // Despite its name, count holds the parsed colour int; an unparseable string throws
            // IllegalArgumentException and lands in the catch below.
            val count = Color.parseColor(titleColor)
            titleView.setTextColor(count)
        } catch (e: Exception) {
            e.printStackTrace()
            titleView.setTextColor(ContextCompat.getColor(context, R.color.text_title))
        }

        //设置取消按钮高度
        lParams = cancelView.layoutParams as LinearLayout.LayoutParams
        lParams.height = (cancelHeight * density + 0.5f).toInt()
        cancelView.layoutParams = lParams
        cancelView.textSize = cancelTextSize.toFloat()
        cancelView.paint.isFakeBoldText = cancelTextBold
        // With a null or empty list no rows are built and no scroll cap is set.
        if (sheetItems != null && sheetItems.size > 0) {
            // This is the last index, not the count, so the check below fires for 8 or more items:
            // 8 items give 7.
            val sheetItemSize = sheetItems.size - 1

            //如果sheetItem项多余七项，就调整布局内容的高度，让其不要充满屏幕
            if (sheetItemSize >= 7) {
                lParams = scrollView.layoutParams as LinearLayout.LayoutParams
                // Half the screen in pixels, e.g. 2400 px gives 1200 px. Nothing resets this, so
                // the cap stays for later show() calls on the same dialog.
                lParams.height = screenHeight / 2
                scrollView.layoutParams = lParams
            }

            //添加item布局
            contentLayout.removeAllViews()
            // Inclusive range from 0 to the last index visits each item once.
            for (i in 0..sheetItemSize) {
                val sheetItem = sheetItems[i]
                val ll = LinearLayout(context)
                ll.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ll.orientation = LinearLayout.HORIZONTAL
                // A row without its own gravity centres its children vertically.
                ll.gravity = sheetItem.gravity ?: Gravity.CENTER_VERTICAL
                val leftSrc = sheetItem.leftSrc
                leftSrc?.let {
                    // The icon is a 20 dp square with a 16 dp end margin, converted by
                    // ConvertUtils rather than the density field.
                    val iv = ImageView(context).apply {
                        val params =
                            LinearLayout.LayoutParams(ConvertUtils.dp2px(20f), ConvertUtils.dp2px(20f))
                        params.marginEnd = ConvertUtils.dp2px(16f)
                        layoutParams = params
                        setImageResource(it)
                    }
                    ll.addView(iv)
                }

                val tv = TextView(context)
                tv.text = sheetItem.name
                tv.textSize = itemTextSize.toFloat()
                tv.gravity = Gravity.CENTER_VERTICAL
                // Each row wraps its content, so this text height sets the row height; 48 dp at
                // density 2.75 gives 132.5, truncated to 132 px.
                val height = (itemHeight * density + 0.5f).toInt()
                tv.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    height
                )
                tv.paint.isFakeBoldText = itemTextBold
                try {
                    // A null colorRes keeps the TextView's default colour; an id that does not
                    // resolve throws and the text falls back to COLOR_IOS_BLUE.
                    sheetItem.colorRes?.let {
                        tv.setTextColor(ContextCompat.getColor(context, it))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    tv.setTextColor(Color.parseColor(COLOR_IOS_BLUE))
                }
                // Copies the loop index so each click lambda reports its own row.
                val position = i
                // Passes the content layout, the clicked row and its index, then dismisses whether
                // or not a listener is set.
                ll.setOnClickListener {
                    onItemClickListener?.onItemClick(
                        contentLayout,
                        it, position
                    )
                    dismiss()
                }
                ll.addView(tv)
                contentLayout.addView(ll)
            }
        }
        // mContext must be an Activity or this cast throws; when the Activity is finishing the
        // settings above are applied but no window is shown.
        if (!(mContext as Activity).isFinishing) {
            super.show()
        }
    }

    /**
     * name is the row text, colorRes a colour resource id, leftSrc a drawable id for the left
     * icon, and gravity the row's child gravity.
     */
    class SheetItem(var name: String, var colorRes: Int? = null, var leftSrc: Int? = null, var gravity: Int? = null)

    /**
     * 接口点击事件
     */
    interface OnItemClickListener {
        /**
         * position is the item's index in the list the dialog was built with.
         */
        fun onItemClick(parent: LinearLayout?, view: View?, position: Int)
    }

    companion object {
        /**
         * Hex strings for Color.parseColor; blue is the row text fallback and grey the default
         * title colour.
         */
        const val COLOR_IOS_BLUE = "#037BFF" // ios蓝

        const val COLOR_IOS_RED = "#FD4A2E" // ios红

        const val COLOR_IOS_GREY = "#8F8F8F" // ios灰
    }

    /**
     * Build类
     */
    class Builder(private val context: Context) {
        /**
         * Passed to the constructor, where null or empty leaves the title unset.
         */
        private var title: String? = null


        /**
         * Created on the first addSheetItem, or replaced by setSheetItemList. The dialog gets this
         * same list object, so later adds to it show up at the next show().
         */
        private var sheetItems: MutableList<SheetItem>? = null

        private var onItemClickListener: OnItemClickListener? = null

        private var titleHeight = 45 // 标题高度

        private var titleSize = 13 // 标题文字大小

        private var titleColor: String = COLOR_IOS_GREY // 标题颜色

        /**
         * These defaults differ from the dialog's own, and they win because build() always calls
         * every setter.
         */
        private var itemHeight = 48 // item高度

        private var itemTextSize = 16 // item文字大小

        private var cancelHeight = 48 // 取消按钮高度

        private var cancelTextSize = 16 // 取消按钮文字大小

        private var cancelTextColor: String = COLOR_IOS_BLUE // 取消按钮颜色

        private var itemTextBold = false // item字体是否加粗

        private var cancelTextBold = false // 取消按钮字体是否加粗

        /**
         * Applied right away through the dialog's setCancelBtnShow.
         */
        private var cancelBtnShow = true // 取消按钮是否显示

        /**
         * Both flags go to the constructor, which passes them to setCancelable and
         * setCanceledOnTouchOutside.
         */
        private var cancelable = true

        private var canceledOnTouchOutside = true

        /**
         * 添加Item，默认的字体颜色
         *
         * @param name 名称
         * @return
         */
        fun addSheetItem(name: String?, colorRes: Int?, gravity: Int? = null): Builder {
            // Creates the list lazily so an unset list stays null until the first item is added.
            if (sheetItems == null) {
                sheetItems = mutableListOf()
            }
            // A null name becomes an empty string; this overload adds no icon.
            sheetItems!!.add(SheetItem(name ?: "", colorRes, gravity = gravity))
            return this
        }

        /**
         * Builds and configures the dialog but does not show it; the caller still calls show().
         */
        fun build(): BottomSheetDialog {
            val mDialog = BottomSheetDialog(
                context,
                sheetItems,
                title,
                onItemClickListener,
                cancelable,
                canceledOnTouchOutside
            )

            //设置标题
            mDialog.setTitleHeight(titleHeight)
            mDialog.setTitleSize(titleSize)
            mDialog.setTitleColor(titleColor)

            //设置itme
            mDialog.setItemHeight(itemHeight)
            mDialog.setItemTextSize(itemTextSize)

            //设置取消按钮
            mDialog.setCancelHeight(cancelHeight)
            mDialog.setCancelTextSize(cancelTextSize)
            mDialog.setCancelTextColor(cancelTextColor)

            //设置字体是否加粗
            mDialog.setItemTextBold(itemTextBold)
            mDialog.setCancelTextBold(cancelTextBold)

            //设置取消按钮是否显示
            mDialog.setCancelBtnShow(cancelBtnShow)
            return mDialog
        }

        /**
         * 设置标题
         *
         * @param title
         * @return
         */
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * 设置取消按钮是否显示（true 显示）
         *
         * @param show
         * @return
         */
        fun setCancelBtnShow(show: Boolean): Builder {
            this.cancelBtnShow = show
            return this
        }

        /**
         * 设置取消按钮高度
         *
         * @param cancelHeight
         * @return
         */
        fun setCancelHeight(cancelHeight: Int): Builder {
            this.cancelHeight = cancelHeight
            return this
        }

        /**
         * 设置取消按钮字体是否加粗
         *
         * @param cancelTextBold
         * @return
         */
        fun setCancelTextBold(cancelTextBold: Boolean): Builder {
            this.cancelTextBold = cancelTextBold
            return this
        }

        /**
         * 设置取消按钮颜色
         *
         * @param cancelTextColor
         * @return
         */
        fun setCancelTextColor(cancelTextColor: String): Builder {
            this.cancelTextColor = cancelTextColor
            return this
        }

        /**
         * 设置取消按钮文字大小
         *
         * @param cancelTextSize
         * @return
         */
        fun setCancelTextSize(cancelTextSize: Int): Builder {
            this.cancelTextSize = cancelTextSize
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean): Builder {
            this.canceledOnTouchOutside = canceledOnTouchOutside
            return this
        }

        /**
         * 设置列表item高度
         *
         * @param height
         * @return
         */
        fun setItemHeight(height: Int): Builder {
            this.itemHeight = height
            return this
        }

        /**
         * 设置列表item文字是否加粗
         *
         * @param itemTextBold
         * @return
         */
        fun setItemTextBold(itemTextBold: Boolean): Builder {
            this.itemTextBold = itemTextBold
            return this
        }

        /**
         * 设置列表item文字大小
         *
         * @param size
         * @return
         */
        fun setItemTextSize(size: Int): Builder {
            this.itemTextSize = size
            return this
        }


        /**
         * 设置listItem的点击事件
         *
         * @param onItemClickListener
         * @return
         */
        fun setOnItemClickListener(onItemClickListener: OnItemClickListener?): Builder {
            this.onItemClickListener = onItemClickListener
            return this
        }

        /**
         * 设置SheetItem列表
         *
         * @param sheetItemList
         * @return
         */
        fun setSheetItemList(sheetItemList: MutableList<SheetItem>?): Builder {
            this.sheetItems = sheetItemList
            return this
        }

        /**
         * 设置标题高度
         *
         * @param height
         * @return
         */
        fun setTitleHeight(height: Int): Builder {
            this.titleHeight = height
            return this
        }

        /**
         * 设置标题颜色
         *
         * @param color
         * @return
         */
        fun setTitleColor(color: String): Builder {
            this.titleColor = color
            return this
        }

        /**
         * 设置标题字体大小
         *
         * @param size
         * @return
         */
        fun setTitleSize(size: Int): Builder {
            this.titleSize = size
            return this
        }

        /**
         * Same as the other overloads but with a required left icon; a null name becomes an empty
         * string.
         */
        fun addSheetItem(leftSrc: Int, name: String?, colorRes: Int?, gravity: Int? = null): Builder {
            if (sheetItems == null) {
                sheetItems = mutableListOf()
            }
            sheetItems!!.add(SheetItem(name ?: "", colorRes, leftSrc, gravity))
            return this
        }

        /**
         * Takes a non-null name as given, with colour, icon and gravity all optional.
         */
        fun addSheetItem(name: String, colorRes: Int? = null, leftSrc: Int? = null, gravity: Int? = null): Builder {
            if (sheetItems == null) {
                sheetItems = mutableListOf()
            }
            sheetItems!!.add(SheetItem(name, colorRes, leftSrc, gravity))
            return this
        }
    }

}
