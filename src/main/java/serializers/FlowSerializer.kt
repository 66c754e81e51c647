package serializers

/**
 * Result flows in navigation arguments are saved as their current value, the same way under
 * every name the arguments use.
 */
typealias FlowSerializer<T> = DataFlowSerializer<T>
