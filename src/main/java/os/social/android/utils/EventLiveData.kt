/*
 * LiveData that delivers only values set after an observer subscribes, never the value it already
 * holds. Each observer is wrapped with the version current at registration, setValue bumps the
 * shared counter before dispatch, and the wrapper forwards a value only when the counter has moved
 * past its snapshot.
 */
package os.social.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

class EventLiveData<T> : LiveData<T>() {

    /**
     * -1 means no value has been set yet, and the first setValue makes it 0.
     */
    private val version = AtomicInteger(-1)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, ObserverWrapper(observer, version.get()))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(ObserverWrapper(observer, version.get()))
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observer.javaClass.isAssignableFrom(ObserverWrapper::class.java)) {
            super.removeObserver(observer)
            return
        }
        // Removal by a fresh wrapper works because the wrapper's equals compares only the wrapped
        // observer and ignores the version.
        super.removeObserver(ObserverWrapper(observer, -1))
    }

    override fun setValue(value: T?) {
        version.getAndIncrement()
        super.setValue(value)
    }

    private inner class ObserverWrapper(
        private val observer: Observer<in T>,
        private val version: Int
    ) : Observer<T> {
        override fun onChanged(t: T) {
            if (this@EventLiveData.version.get() > version) {
                // Null values are dropped instead of being passed on.
                observer.onChanged(t ?: return)
            }
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other != null && other.javaClass == ObserverWrapper::class.java) {
                @Suppress("UNCHECKED_CAST") val that = other as EventLiveData<T>.ObserverWrapper
                observer == that.observer
            } else false
        }

        override fun hashCode(): Int {
            return Objects.hash(observer)
        }
    }
}
