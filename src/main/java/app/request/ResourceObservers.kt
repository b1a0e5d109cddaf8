@file:JvmName("ResourceObservers")

package app.request

import androidx.lifecycle.LifecycleOwner
import com.gartelix.component.network.request.ResultLiveData

/**
 * Kotlin form of [ResourceObserver.observe]: each Resource posted to this live data reaches
 * [observer] while [owner] is active.
 */
fun <T> ResultLiveData<T>.observeResource(owner: LifecycleOwner, observer: (Resource<T>) -> Unit) {
    // Java callers use ResourceObserver.observe directly; both forms share that one
    // implementation.
    ResourceObserver.observe(this, owner, observer)
}
