/*
 * The state starts idle, with the amount marked as typed by the user.
 */
package amount

import usage.LoadingStatus

data class AmountViewState(
    val loadingStatus: LoadingStatus = LoadingStatus.IDLE,
    val inputSource: InputSource = InputSource.USER_INPUT,
)
