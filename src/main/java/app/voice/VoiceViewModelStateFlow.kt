package app.voice

import kotlinx.coroutines.flow.MutableStateFlow

/** The voice state under the name the shared loading callbacks write it by; it is [VoiceViewModel.state]. */
internal val VoiceViewModel.stateFlow: MutableStateFlow<VoiceViewState> get() = state
