package wrapper

import androidx.lifecycle.Observer
import com.braravel.livedatabus.livedata.VersionedLiveData

/**
 * 带版本的观察者包装：只分发注册之后设置的值（不回放粘性旧值）。
 * mode: 0 for an observer bound to a lifecycle owner, 1 for observeForever; both deliver alike.
 */
class VersionedObserver<T>(
    private val liveData: VersionedLiveData<T>,
    private val version: Int,
    private val observer: Observer<in T>,
    private val mode: Int
) : Observer<T> {

    override fun onChanged(value: T) {
        if (liveData.version > version) {
            observer.onChanged(value)
        }
    }
}
