package app.kaktus.mobil.feature.data.model.ui.deactivate

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable
import text.TextBuilder
import text.TextResource
import text.TitleText

/**
 * State defaults to REQUEST and mainButtonText to built empty text, so callers need to set only
 * title, description, unit and deactivationMode.
 */
@Serializable
data class DeactivateUIData(
  val title: TitleText,
  val description: PartiallyFormatedText,
  val unit: ImmutableList<Pair<TitleText, PartiallyFormatedText>>,
  val mainButtonText: TitleText = TextBuilder.buildText(""),
  val backButtonText: TitleText? = null,
  val deactivationMode: DeactivationMode,
  val state: State = State.REQUEST,
) {
  @Serializable
  sealed class State {
    data object REQUEST : State()

    data object SUCCESS : State()

    /**
     * The names the deactivation screen draws the two states by: the request not yet done is
     * drawn as the failure layout (its own icon and primary colours), the done one as success.
     */
    companion object {
      val Success: State get() = SUCCESS
      val Failure: State get() = REQUEST
    }
  }

  companion object {
    /**
     * Placeholder with empty title and description, an empty unit list, and RENEWAL_DEACTIVATION
     * mode.
     */
    val defaultInstance: DeactivateUIData =
      DeactivateUIData(
        title = TextBuilder.buildText(""),
        description = PartiallyFormatedText.EMPTY,
        unit = persistentListOf(),
        deactivationMode = DeactivationMode.RENEWAL_DEACTIVATION,
      )
  }
}

// Keeps unit and deactivation mode; the back button text is cleared.
fun DeactivateUIData.copy(
  title: TextResource,
  description: PartiallyFormatedText,
  mainButtonText: TextResource,
  state: DeactivateUIData.State.SUCCESS,
) =
  DeactivateUIData(
    title,
    description,
    unit = unit,
    mainButtonText = mainButtonText,
    deactivationMode = deactivationMode,
    state = state,
  )
