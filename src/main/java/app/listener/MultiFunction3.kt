/*
 * Implements a three-argument function whose body kind selects, so one class can serve as the
 * callback for an edit view, a banner pager's message handling and several kotlinx.coroutines
 * helpers. Branches 0 and 1 use at most one argument and return Unit. Later branches cast receiver
 * and all three arguments to the types each static helper takes and return its result, so a
 * mismatched type throws ClassCastException on invocation.
 */
package app.listener

import android.os.Message
import androidx.viewpager2.widget.ViewPager2
import com.dz.widget.LimitEditView
import com.dz.widget.pager.BannerPager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Three-argument function that picks its body by [kind] and works on [receiver].
 */
public class MultiFunction3(
    val receiver: Any,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = receiver as LimitEditView
                // All three arguments are ignored, and the action callback gets the inner edit
                // field with a null event, so it must cope with a call that has no KeyEvent.
                holder.actionListener?.invoke(holder.etEdit, -1, null)
                return Unit
            }
            1 -> {
                val view = receiver as BannerPager
                // Only p2 is read, and a null message never matches the loop message, so nothing
                // happens.
                val msgType = p2 as Message?
                // Advances to the next page on the loop message unless the user is dragging.
                if (msgType?.what == view.loopMessage) {
                    val callback = view.pageChangeCallback
                    if (!callback.isDragging) {
                        val pager: ViewPager2 = view.viewPager
                        // Paging stops at the last item instead of wrapping: with 5 items, item 3
                        // moves to 4 and item 4 stays put.
                        if (pager.currentItem < view.adapter.itemCount - 1) {
                            pager.currentItem = pager.currentItem + 1
                        }
                    }
                }
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                return CancellableContinuationImpl.a(
                    receiver as Function1<Throwable, Unit>,
                    p1 as Throwable,
                    p2,
                    p3 as CoroutineContext
                )
            }
            3 -> {
                return MutexImpl.c(
                    receiver as MutexImpl,
                    p1 as SelectInstance<*>,
                    p2,
                    p3
                )
            }
            else -> {
                // p2 is cast to Unit, so this branch needs Unit in the second slot.
                return SemaphoreAndMutexImpl.a(
                    receiver as SemaphoreAndMutexImpl,
                    p1 as Throwable,
                    p2 as Unit,
                    p3 as CoroutineContext
                )
            }
        }
    }
}
