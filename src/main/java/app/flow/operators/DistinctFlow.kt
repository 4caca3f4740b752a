/*
 * Passes on an upstream value only when its key differs from the key of the last value emitted, so
 * consecutive duplicates collapse into one.
 */
package app.flow.operators

internal class DistinctFlowImpl<T>(
    private val upstream: Flow<T>
) : Flow<T> {
    private val keySelector: (T) -> Any? = defaultKeySelector
    private val areEquivalent: (Any?, Any?) -> Boolean = defaultAreEquivalent

    override suspend fun collect(collector: FlowCollector<T>) {
        // The Uninitialized sentinel lets the first value through even when its key is null.
        var previousKey: Any? = Uninitialized
        upstream.collect { value ->
            val key = keySelector(value)
            @Suppress("UNCHECKED_CAST")
            if (previousKey === Uninitialized || !areEquivalent(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
