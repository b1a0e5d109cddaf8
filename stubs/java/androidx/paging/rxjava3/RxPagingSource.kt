// Stand-in for androidx.paging:paging-rxjava3 (RxPagingSource), which no registry here serves.
package androidx.paging.rxjava3

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A PagingSource whose pages are loaded by an RxJava Single: load() subscribes to loadSingle()
 * and suspends until it emits; cancelling the load disposes the subscription.
 */
abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        suspendCancellableCoroutine { continuation ->
            val disposable = loadSingle(params).subscribe(
                { result -> continuation.resume(result) },
                { error -> continuation.resumeWithException(error) },
            )
            continuation.invokeOnCancellation { disposable.dispose() }
        }
}
