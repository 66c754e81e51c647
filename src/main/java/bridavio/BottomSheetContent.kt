/*
 * Chooses what the bottom sheet shows from the current view state: a centered progress spinner
 * while content loads, otherwise an error banner when an error layout is present, otherwise the
 * package content. The state value is read once per recomposition. The same actions object goes to
 * both the banner and the content, so both send their events to one handler.
 */
package bridavio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.errorui.ErrorBanner
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.roaming.packagepicker.BottomSheetMelbeLiaView
import app.roaming.packagepicker.BottomSheetMelbeLiaViewState as MelbeLiaState
import usage.LoadingStatus

@Composable
internal fun BottomSheetContent(
    actions: BottomSheetMelbeLiaView,
    state: State<MelbeLiaState>
) {
    val viewState = state.value
    when (viewState.contentLoadingStatus) {
        LoadingStatus.LOADING -> {
            // Fills half the available height so the loading sheet keeps a visible size around the
            // centered spinner.
            Box(modifier = Modifier.fillMaxWidth().fillMaxHeight(.5f)) {
                CircularProgressIndicator(
                    modifier = Modifier.size(Dimens.progressSize).align(Alignment.Center),
                    color = WidgetTheme.colors.progressIndicator
                )
            }
        }

        else -> {
            // Any status other than LOADING ends up here. An error layout takes precedence, and
            // the run branch renders content only when errorLayout is null.
            viewState.errorLayout?.let { error ->
                ErrorBanner(
                    error = error,
                    modifier = Modifier.padding(
                        bottom = Dimens.screenPadding
                    ),
                    actions = actions
                )
            } ?: run {
                MelbeLiaContent(viewState, actions)
            }

        }
    }
}
