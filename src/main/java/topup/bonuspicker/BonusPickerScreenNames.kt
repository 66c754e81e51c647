/*
 * Forwards the bonus picker sheet's reads: collectAsState for state, which starts from the flow's
 * current value, and the component's events.
 */
package topup.bonuspicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.topup.bonuspicker.BottomSheetJalroRioPickerBase
import app.topup.bonuspicker.BottomSheetJalroRioPickerComponent
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

// The bonus picker sheet reads its component under these names.

@Composable
internal fun <T> StateFlow<T>.subscribeAsState(): State<T> = collectAsState()

/**
 * The same SharedFlow as events; reading this property does not start collection.
 */
internal val BottomSheetJalroRioPickerComponent.eventFlow: SharedFlow<BottomSheetJalroRioPickerBase> get() = events
