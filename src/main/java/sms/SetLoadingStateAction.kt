/*
 * When invoked, it marks the SMS state as loading and clears its error: refreshStatus becomes
 * REFRESHING if refreshing is true, otherwise LOADING.
 */
package sms

import usage.LoadingStatus

class SetLoadingStateAction(
  private val refreshing: Boolean,
  private val viewModel: SmsViewModel,
) : () -> Unit {
  override fun invoke() {
    val source = viewModel.state
    if (refreshing) {
      val value = source.value
      source.value = value.copy(refreshStatus = LoadingStatus.REFRESHING, error = null)
      return
    }
    val value = source.value
    source.value = value.copy(refreshStatus = LoadingStatus.LOADING, error = null)
  }
}
