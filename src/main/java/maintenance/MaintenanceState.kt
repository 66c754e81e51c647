/*
 * Value type pairing a start and end instant with CS and EN title and message texts.
 */
package maintenance

import text.TitleText
import kotlinx.datetime.Instant

data class MaintenanceState(
    val start: Instant,
    val end: Instant,
    val titleCS: TitleText,
    val titleEN: TitleText,
    val messageCS: TitleText,
    val messageEN: TitleText
) : MaintenanceStateBase()
