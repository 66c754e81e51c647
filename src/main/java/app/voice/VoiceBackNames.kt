package app.voice

import dashboard.di.ScreenTracker

/** Back from the voice screen pops it off the dashboard tab's stack. */
internal fun ScreenTracker.onBackClick() = reset()
