/*
 * Background that fills its bounds with a solid colour and draws an image across the top. The
 * image is decoded once in init and scaled to the screen width and the requested height in dp.
 * Both layers share one Paint, so alpha and colour-filter changes affect both.
 */
package com.braravel.commonres.drawable

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils

class MainBackgroundDrawable(context: Context,
                             color:Int,
                             imageResId: Int,
                             imageHeightDp: Float) : Drawable() {
    /**
     * Its colour fills the rectangle; drawBitmap uses only its alpha and filter, not its colour.
     */
    val paint = Paint()
    val backgroundBitmap: Bitmap

    init {
        val backgroundImage = BitmapFactory.decodeResource(context.resources, imageResId)

        // Target height of the scaled image in pixels; its width is the full screen width.
        val bottomHeightPx = ConvertUtils.dp2px(imageHeightDp)

        paint.color = color
        // 拉伸背景图片吧，撑满
        backgroundBitmap = Bitmap.createScaledBitmap(backgroundImage, ScreenUtils.getScreenWidth(), bottomHeightPx, true)
    }

    override fun draw(canvas: Canvas) {
        // 绘制背景
        canvas.drawRect(bounds, paint)
        // Drawn at the canvas origin and not offset by the bounds, so it appears at their top only
        // when they start at (0,0).
        canvas.drawBitmap(backgroundBitmap, 0f, 0f, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported opaque because the colour rectangle covers the whole bounds beneath the image.
     */
    override fun getOpacity(): Int {
        return PixelFormat.OPAQUE
    }
}
