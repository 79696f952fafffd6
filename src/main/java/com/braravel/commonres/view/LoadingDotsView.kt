/*
 * Animates three inflated dots one at a time: each dot turns half a circle while rising by its own
 * height and dropping back. When a dot's animation ends, the listener advances currentDot modulo 3
 * and starts the next dot, so the chain loops with no timer. The running flag gates every step.
 * Attaching to a window starts the loop and detaching stops it.
 */
package com.braravel.commonres.view

import CommonRes.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

/**
 * 自定义加载中动效，三个点依次旋转半周并上下跳动
 */
class LoadingDotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    /**
     * Index of the dot now animating, cycling 0, 1, 2; after dot3 the listener computes (2 + 1) %
     * 3 = 0, so dot1 runs next.
     */
    private var currentDot = 0
    /**
     * Read before each dot starts and again in onAnimationEnd, so clearing it ends the chain once
     * the current dot finishes.
     */
    private var running = false

    private val dot1: View
    private val dot2: View
    private val dot3: View

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_dots, this, true)
        dot1 = findViewById(R.id.dot1)
        dot2 = findViewById(R.id.dot2)
        dot3 = findViewById(R.id.dot3)
    }

    private fun startNextDotAnimation() {
        if (!running) return
        val view = when (currentDot) {
            0 -> dot1
            1 -> dot2
            2 -> dot3
            else -> {
                // An out-of-range index is reset here so the cycle picks up again from dot1.
                currentDot = 0
                dot1
            }
        }

        // 动画集合（旋转 + 上下）
        val animationSet = AnimationSet(false)

        // 旋转动画
        val rotate = RotateAnimation(
            0f, -180f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // The 600 ms matches the translate's 300 ms up plus its 300 ms reversed repeat, so
            // both parts of the set end together.
            duration = 600
            fillAfter = false
        }

        // 上下跳动动画
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f
        ).apply {
            duration = 300
            // One repeat in REVERSE mode moves the dot up by its own height (-1 relative to self)
            // and then back down.
            repeatCount = 1
            repeatMode = Animation.REVERSE
            fillAfter = false
        }

        animationSet.addAnimation(rotate)
        animationSet.addAnimation(translate)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                if (running) {
                    currentDot = (currentDot + 1) % 3
                    startNextDotAnimation()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        view.startAnimation(animationSet)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    fun startAnimation() {
        // This guard stops a second chain from running alongside the first when start is called
        // again, for example by attach and then by a manual call.
        if (running) return
        running = true
        currentDot = 0
        startNextDotAnimation()
    }

    fun stopAnimation() {
        // running is cleared before the animations are cleared, so any end callback they trigger
        // does not start another dot.
        running = false
        dot1.clearAnimation()
        dot2.clearAnimation()
        dot3.clearAnimation()
    }
}
