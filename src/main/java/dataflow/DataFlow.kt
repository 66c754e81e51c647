package dataflow

/** State updates, under the name the shared callbacks make them by. */
typealias DataFlow = flow.FlowUpdates
