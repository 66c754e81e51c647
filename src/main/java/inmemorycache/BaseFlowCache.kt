package inmemorycache

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseFlowCache<T>(
    inMemoryCacheManager: InMemoryCacheManager,
) {
    /**
     * The flow is a state flow, so collectors get the current value at once and equal consecutive
     * values are not re-emitted.
     */
    val getFlow: MutableSharedFlow<T> by lazy {
        MutableStateFlow(produceValue())
    }

    init {
        // Resets the cache to its initial value whenever the manager clears all caches
        inMemoryCacheManager.clearers.add {
            emit(produceValue())
        }
    }

    /**
     * Called for the initial value and again on every clear.
     */
    abstract fun produceValue(): T

    suspend fun emit(value: T) {
        getFlow.emit(value)
    }
}
