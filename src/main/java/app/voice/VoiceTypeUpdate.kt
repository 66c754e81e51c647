/*
 * Reducer that replaces the voice content with a copy of the given empty voice, typed by the
 * recurrent flag. For example, recurrent true gives PackageType.RECURRENT with packages copied
 * from recurrentOfferings, and false gives SINGLE_USE with singleOfferings.
 */
package app.voice

import app.kaktus.mobil.feature.data.model.ui.packages.EmptyVoice

class VoiceTypeUpdate(
    private val recurrent: Boolean,
    private val emptyVoice: EmptyVoice
) :
    (VoiceViewState) -> VoiceViewState {
    override fun invoke(state: VoiceViewState): VoiceViewState {
        return state.copy(
            contentData = emptyVoice.copy(
                offeringType = if (recurrent) PackageType.RECURRENT else PackageType.SINGLE_USE,
                packages = if (recurrent) {
                    emptyVoice.recurrentOfferings.toList()
                } else {
                    emptyVoice.singleOfferings.toList()
                },
            )
        )
    }

}
