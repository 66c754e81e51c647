/*
 * Exposes DimenValues.base as defaultSpacing, a static field that Java code reads directly.
 */
package app.theme

import app.dimens.DimenValues

object Dimens {
    @JvmField
    val defaultSpacing = DimenValues.base
}
