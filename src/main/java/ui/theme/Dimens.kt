/*
 * Re-exports the design system corner radius, read once when Dimens initializes.
 */
package ui.theme

import designsystem.EntertainmentDimens

object Dimens {

    val cornerRadius = EntertainmentDimens.cornerRadius

}
