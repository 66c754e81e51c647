/*
 * Sets up a loading use case run: start updates the loading or refreshing state, each result goes
 * to DataLoadHandler, and errors go to ViewModelActionLambda with kind 0.
 */
package lanneza

import usecase.UseCaseExecutionScopeBuilder

internal class LoadingStateInitializer(private val owner: LanneZaViewModel, private val refreshing: Boolean) : Function1<UseCaseExecutionScopeBuilder<*>, Unit> {
    override fun invoke(thisObj: UseCaseExecutionScopeBuilder<*>) {
        thisObj.onStart = StateUpdater(owner, refreshing)
        @Suppress("UNCHECKED_CAST")
        thisObj.onNext = DataLoadHandler(owner, refreshing) as (Any?) -> Any?
        thisObj.onError = ViewModelActionLambda(0, owner)
    }
}
