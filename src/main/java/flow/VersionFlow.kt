package flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Table version counters, published as a new array on each change. */
class VersionFlow(initial: IntArray) {
    private val state = MutableStateFlow(initial)

    fun currentValue(): IntArray = state.value

    /** Publishes update only if the current array is still expect (compared by identity). */
    fun compareAndSet(expect: IntArray, update: IntArray): Boolean = state.compareAndSet(expect, update)

    suspend fun collect(collector: FlowCollector<Any?>): Nothing = state.collect(collector)
}
