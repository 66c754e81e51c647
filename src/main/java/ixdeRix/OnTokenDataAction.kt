package ixdeRix

import credit.IxdeRixData
import flow.FlowUpdates

class OnTokenDataAction(private val viewModel: IxdeRixViewModel, private val isRefreshing: Boolean) : Function1<IxdeRixData, Unit> {
    override fun invoke(data: IxdeRixData) {
        val ixdeRixData = data
        // State is updated first, then the limits are stored, so ixdeRixCase runs with the new
        // min and max in place.
        FlowUpdates.update(viewModel.uiState, StateReducer(ixdeRixData, 0, isRefreshing))
        viewModel.maxAmount = ixdeRixData.maximumAmount
        viewModel.minAmount = ixdeRixData.minimumAmount
        viewModel.execute(viewModel.ixdeRixCase, ExecutionScopeLambda(viewModel, 0))
    }

}
