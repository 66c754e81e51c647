/*
 * Serializable roaming screen model that bundles three titles, the roaming switch state, a package
 * list, an updatedAt text and a chart shadow flag. checkState only returns roamingSwitchStatus
 * under another name. DEFAULT gives an empty value to show before real data arrives. Fields marked
 * @Contextual need serializers registered in the Json serializers module.
 */
package app.kaktus.mobil.feature.data.model.ui.roaming

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import text.TextBuilder
import text.TitleText

@Serializable
data class RoamingUiData(
    @Contextual val roaming: TitleText,
    @Contextual val telmeTec: TitleText,
    @Contextual val actionTitle: TitleText,
    val roamingSwitchStatus: RoamingCheckState,
    @Contextual val packages: PersistentList<Package>,
    val updatedAt: PartiallyFormatedText,
    val showChartShadow: Boolean
) {
    /** The state of the roaming switch. */
    val checkState: RoamingCheckState get() = roamingSwitchStatus

    companion object {
        /**
         * Blank texts, switch NOT_CHECKED and no packages. The trailing unnamed true fills
         * showChartShadow by its position, so the shadow starts on.
         */
        val DEFAULT = RoamingUiData(
            roaming = TextBuilder.create(""),
            telmeTec = TextBuilder.create(""),
            actionTitle = TextBuilder.create(""),
            roamingSwitchStatus = RoamingCheckState.NOT_CHECKED,
            packages = persistentListOf(),
            updatedAt = PartiallyFormatedText.EMPTY,
            true
        )
    }
}
