/*
 * Circular avatar placeholder: a BitmapShader paints the bitmap into a circle whose diameter is
 * the shorter side of the bounds, anchored at their top-left corner. setBounds both resizes the
 * circle and rescales the shader, so the picture tracks any new bounds. Until setBounds runs, the
 * circle and the bitmap use the bitmap's own size, drawn 1:1.
 */
package com.braravel.commonres.drawable

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import com.blankj.utilcode.util.Utils
import kotlin.math.min

/**
 * 圆头像占位图
 */
class CircleDefaultHeaderDrawable(bitmap: Bitmap) :
    BitmapDrawable(Utils.getApp().resources, bitmap) {

    private val paint: Paint
    /**
     * Shadows Drawable's bounds within this class; it starts at the bitmap's own size.
     */
    private var bounds = Rect(0, 0, bitmap.width, bitmap.height)
    private var size = min(bounds.width(), bounds.height())

    init {
        // CLAMP repeats the edge pixels if the circle reaches past the scaled bitmap.
        val mBitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val matrix = Matrix()
        paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.shader = mBitmapShader
        }
    }

    override fun draw(canvas: Canvas) {
        // The circle sits in the top-left square of the bounds; e.g. bounds (0,0,200,100) give
        // size 100, centre (50,50), radius 50.
        canvas.drawCircle(bounds.left + size / 2F, bounds.top + size / 2F, size / 2F, paint)
    }

    override fun getIntrinsicWidth(): Int = size

    override fun getIntrinsicHeight(): Int = size

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Translucent because the area outside the circle is left undrawn.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        bounds = Rect(left, top, right, bottom)
        size = min(bounds.width(), bounds.height())
        // The bitmap's shorter side is scaled to the circle's diameter and placed at its top-left.
        val scale = size.toFloat() / min(bitmap.width, bitmap.height)
        paint.shader.setLocalMatrix(Matrix().apply { setScale(scale, scale); postTranslate(left.toFloat(), top.toFloat()) })
    }
}
