package maintenance

import text.TitleText
import time.Instant2

/**
 * Title and message are each held twice, once per language (CS and EN), so both must be supplied.
 */
data class MaintenanceState(
    val start: Instant2,
    val end: Instant2,
    val titleCS: TitleText,
    val titleEN: TitleText,
    val messageCS: TitleText,
    val messageEN: TitleText
) : MaintenanceStateBase()
