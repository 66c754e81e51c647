/*
 * Two aliases for one serializer, so both flow types encode alike.
 */
package serialization

/**
 * Result flows in navigation arguments are saved as their current value, the same way under
 * every name the arguments use.
 */
typealias FlowSerializer<T> = serializers.DataFlowSerializer<T>
/**
 * StateFlow fields use the same serializer.
 */
typealias StateFlowSerializer<T> = serializers.DataFlowSerializer<T>
