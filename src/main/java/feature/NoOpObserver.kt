/*
 * Stateless singleton used as the state type where a screen keeps no state.
 */
package feature

public object NoOpObserver
