/*
 * Points the favorites-toast text properties at the recharge-benefit strings. Each read builds a
 * new StringResource around the resource id.
 */
package app.topup

import app.kaktus.mobil.android.R
import lambdas.ComposeStrings
import resources.StringResource

// The banner's two texts: the dashboard's recharge-benefit offer card draws this banner, so its
// headline names the offer and the text below says what it gives.

internal val ComposeStrings.favoritesToastTextBold: StringResource get() = StringResource(R.string.rechargeBenefitOffer)

internal val ComposeStrings.favoritesToastText: StringResource get() = StringResource(R.string.rechargeBenefitOfferDescription)
