package lanneza

import usecase.SingleUseCaseExecutionScope

internal class LoadingStateInitializer(private val owner: LanneZaViewModel, private val refreshing: Boolean) : Function1<SingleUseCaseExecutionScope.SingleUseCaseExecutionScopeBuilder, Unit> {
    /**
     * Wires start, success and error handlers for one use-case run.
     */
    override fun invoke(thisObj: SingleUseCaseExecutionScope.SingleUseCaseExecutionScopeBuilder) {
        // The refreshing flag decides whether start shows a full load or a refresh indicator.
        thisObj.onStart = StateUpdater(owner, refreshing)
        thisObj.onNext = DataLoadHandler(owner, refreshing)
        thisObj.onError = ViewModelActionLambda(0, owner)
    }
}
