/*
 * Adapts the bonus picker's names and argument shapes to the shared models and calls. The resource
 * helpers turn a Moko StringResource into the app's StringResource through its resourceId.
 * ObreDexItem maps isEnabled to isDisabled by negation and isPartlyActivated to isNoneItem.
 * startStateFlow sets up the load so that start, success and failure each update the sheet's
 * viewState. dispatch replaces that state through a function of the current value.
 */
package app.topup.bonuspicker

import app.calsania.domain.GetAllCalsaNiaCase
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import errors.toUiError
import formatting.ProductTextFormatter
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.SharedFlow
import resources.StringResource
import resources.format
import text.TextBuilder
import text.TitleText
import usage.LoadingStatus
import dev.icerock.moko.resources.StringResource as MokoStringResource

// The bonus picker names the shared models, texts and calls as below.

/** A text with the [formatArguments] that are highlighted in it. */
internal fun PartiallyFormatedText(fullString: TitleText, formatArguments: ImmutableList<TitleText>) =
    PartiallyFormatedText(completeText = fullString, formattedParts = formatArguments)

/**
 * args are spread with *, so each argument reaches format separately instead of as one array.
 */
internal fun MokoStringResource.format(vararg args: Any): TitleText = StringResource(resourceId).format(*args)

internal fun TextBuilder.text(resource: MokoStringResource): TitleText = fromResource(StringResource(resource.resourceId))

internal fun ProductTextFormatter.getString(resource: MokoStringResource): String = format(StringResource(resource.resourceId))

/**
 * A picker row: [name] is its title and [caption] its subtitle; [isPartlyActivated] marks the
 * minimum top-up row that stands for no bonus. A row that is not enabled is shown disabled.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ObreDexItem(
    id: String,
    name: String,
    caption: String,
    isSelected: Boolean,
    isPartlyActivated: Boolean,
    isEnabled: Boolean,
    ruleId: String?,
): ObreDexItem = ObreDexItem(
    id = id,
    title = name,
    subtitle = caption,
    isSelected = isSelected,
    isDisabled = !isEnabled,
    isNoneItem = isPartlyActivated,
)

/** The bonuses are the same for every package, so [packageId] does not narrow the request. */
@Suppress("UNUSED_PARAMETER")
internal fun GetAllCalsaNiaCaseArgs(packageId: Int) = GetAllCalsaNiaCase.Args()

/** Loads the bonuses: loading while it runs, an error layout when it fails, [onNext] with the list. */
internal fun BottomSheetJalroRioPickerViewModel.startStateFlow(
    getAllCalsaNiaCase: GetAllCalsaNiaCase,
    getAllCalsaNiaCaseArgs: GetAllCalsaNiaCase.Args,
    onNext: (ImmutableList<ProductUI>) -> Unit,
): Unit = startStateFlow(getAllCalsaNiaCase, getAllCalsaNiaCaseArgs) {
    // Starting a load also clears the previous errorLayout, so a retry does not show the old error
    // during loading.
    onStart = { viewState.value = viewState.value.copy(contentLoadingStatus = LoadingStatus.LOADING, errorLayout = null) }
    // this. is needed because the parameter onNext shadows the builder property; without it the
    // line would target the read-only parameter.
    this.onNext = onNext
    // On failure the error is logged first. Loading then returns to IDLE, and the mapped error
    // layout takes its place.
    onError = { error ->
        logError(error)
        viewState.value = viewState.value.copy(contentLoadingStatus = LoadingStatus.IDLE, errorLayout = error.toUiError())
    }
}

/** Applies [update] to the sheet's state. */
internal fun BottomSheetJalroRioPickerViewModel.dispatch(
    update: (BottomSheetJalroRioPickerState) -> BottomSheetJalroRioPickerState
) {
    // update gets the current state, and its result replaces the whole state in one assignment.
    viewState.value = update(viewState.value)
}

/** The one-off events the sheet collects. */
internal val BottomSheetJalroRioPickerViewModel.events: SharedFlow<BottomSheetJalroRioPickerBase> get() = uiEventSource
