/*
 * Applies each frame of a ValueAnimator to a view, with kind choosing both the view's expected
 * type and how the frame is used. Branches 0 to 2 cast animatedValue, to Int for a height or
 * scroll position and to Float for a corner radius, so the animator must produce values of that
 * type; the last branch reads animatedFraction, which every animator provides.
 */
package app.listener

import android.animation.ValueAnimator
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.drawerlayout.widget.DrawerLayout
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.dz.widget.ExpandableTextView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils

/**
 * Animator update listener that applies the animated value to [view] as chosen by [kind].
 */
class AnimationUpdateListener(
    val kind: Int,
    val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val textView = view as ExpandableTextView
                val value = animation.animatedValue as Int
                // Changing layoutParams alone has no visible effect until the requestLayout call
                // below.
                textView.layoutParams.height = value
                textView.requestLayout()
                return
            }
            1 -> {
                val parent = view as ConsecutiveScrollerLayout
                val value = animation.animatedValue as Int
                // The offset is read before and after the move so the follow-up call with the new
                // and old offsets runs only on a real change; a move that leaves the offset at 120
                // skips it.
                val oldOffset = parent.computeVerticalScrollOffset()
                parent.o(value)
                val newOffset = parent.computeVerticalScrollOffset()
                parent.d = newOffset
                if (oldOffset != newOffset) {
                    parent.k(newOffset, oldOffset)
                }
                return
            }
            2 -> {
                val roundedLayout = view as ClippableRoundedCornerLayout
                roundedLayout.updateCornerRadius(animation.animatedValue as Float)
                return
            }
            else -> {
                val drawerLayout = view as DrawerLayout
                val progress = animation.animatedFraction
                // Fades the black scrim from its default alpha down to transparent.
                drawerLayout.setScrimColor(
                    ColorUtils.setAlphaComponent(-1728053248, AnimationUtils.lerp(DrawerLayoutUtils.a, 0, progress))
                )
                return
            }
        }
    }
}
