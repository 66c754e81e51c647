package soldavia.picker

import dashboard.di.ScreenTracker

// The picker's two choices, as the dashboard tab opens them.

/** Choosing Voice opens the voice usage screen of the dashboard tab. */
internal fun ScreenTracker.selectVoice() = openVoice()

/** Choosing SMS opens the SMS usage screen of the dashboard tab. */
internal fun ScreenTracker.selectSms() = openSms()
