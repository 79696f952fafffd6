package wrapper

import androidx.lifecycle.Observer
import com.braravel.livedatabus.livedata.SingleLiveEvent

/**
 * 单次事件观察者包装：每次setValue只分发一次，后注册的观察者不会收到旧值。
 * mode: 1 for an observer bound to a lifecycle owner, 0 for observeForever; both deliver alike.
 */
class SingleEventObserver<T>(
    private val event: SingleLiveEvent<T>,
    private val observer: Observer<in T>,
    private val mode: Int
) : Observer<T> {

    override fun onChanged(value: T) {
        // The first observer to see the pending value consumes it.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value)
        }
    }
}
