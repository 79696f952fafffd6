/*
 * Placeholder avatar that fills its area with a solid pastel colour and draws the first character
 * of text, upper-cased, in a matching darker colour. Both colours are picked once in init from the
 * hash of id, so the same id always gives the same pair. The intrinsic size starts at 100dp square
 * and then follows the shorter side of whatever bounds are set, while draw reads the superclass
 * bounds to centre the letter.
 */
package com.braravel.commonres.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ConvertUtils
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min

class BigRectGroupHeaderDrawable(
    id: String,
    private val text: String
) : Drawable() {

    /**
     * Paired by index with textColors; both lists hold 20 entries, so one index selects a matching
     * pair.
     */
    private val backgroundColors = listOf(
        "#AEDFF7",
        "#F9E79F",
        "#F5B7B1",
        "#A3E4D7",
        "#E8DAEF",
        "#FAD7A0",
        "#FDEBD0",
        "#D6EAF8",
        "#D1F2EB",
        "#FADBD8",
        "#D4EFDF",
        "#FCF3CF",
        "#EBDEF0",
        "#FEF9E7",
        "#F5EEF8",
        "#D5F5E3",
        "#FADBD8",
        "#EBEDEF",
        "#E6B0AA",
        "#F5CBA7"
    )
    private val textColors = listOf(
        "#007EA7",
        "#F4D03F",
        "#CD6155",
        "#1ABC9C",
        "#884EA0",
        "#DC7633",
        "#F5B041",
        "#3498DB",
        "#1ABC9C",
        "#E74C3C",
        "#27AE60",
        "#F1C40F",
        "#8E44AD",
        "#F39C12",
        "#9B59B6",
        "#2ECC71",
        "#E74C3C",
        "#95A5A6",
        "#C0392B",
        "#DC7633"
    )

    /**
     * This field shadows Drawable's bounds inside the class, which is why draw calls getBounds()
     * to read the superclass value. Its 100dp default sets the intrinsic size until setBounds
     * runs.
     */
    private var bounds = Rect(
        0,
        0,
        ConvertUtils.dp2px(100f),
        ConvertUtils.dp2px(100f)
    )

    private val backgroundPaint: Paint
    private val textPaint: Paint
    private val backgroundColor: Int

    private var size = min(bounds.width(), bounds.height())

    init {
        // Both lists have 20 entries, so the two indices are equal; e.g. a hash of -47 gives abs
        // 47, 47 % 20 = 7, choosing "#D6EAF8" with text "#3498DB".
        val index = abs(id.hashCode()) % backgroundColors.size
        val resColor = backgroundColors[index]
        backgroundColor = Color.parseColor(resColor)

        val index1 = abs(id.hashCode()) % textColors.size
        val textColor = Color.parseColor(textColors[index1])

        backgroundPaint = Paint().also {
            it.isAntiAlias = true
            it.style = Paint.Style.FILL
            it.color = backgroundColor
        }

        textPaint = Paint().apply {
            isAntiAlias = true
            color = textColor
            textAlign = Paint.Align.CENTER
            textSize = ConvertUtils.sp2px(32f).toFloat()
        }
        val rect = Rect()
        textPaint.getTextBounds(text, 0, 1, rect)
    }

    override fun draw(canvas: Canvas) {
        val width = getBounds().width().toFloat()
        val height = getBounds().height().toFloat()

        // drawColor fills the whole clip area with backgroundColor directly, so setAlpha and
        // setColorFilter on backgroundPaint do not change this fill.
        canvas.drawColor(backgroundColor)

        // Coordinates are measured from the canvas origin, not from the bounds' left and top.
        val x = width / 2
        // ascent is negative, so this moves the baseline down to centre the glyph vertically; e.g.
        // height 200, ascent -30, descent 8 gives y = 100 - (-22 / 2) = 111.
        val y = (height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)
        canvas.drawText(text.substring(0, 1).uppercase(Locale.ROOT), x, y, textPaint)
    }

    /**
     * The shorter side of the current bounds, so the drawable reports itself as a square.
     */
    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        backgroundPaint.alpha = alpha
        textPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        backgroundPaint.colorFilter = colorFilter
        textPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Keeps a local copy and recomputes size, so the intrinsic width and height follow the
        // latest bounds.
        bounds = Rect(left, top, right, bottom)
        size = min(bounds.width(), bounds.height())
    }
}
