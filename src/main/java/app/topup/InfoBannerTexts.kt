package app.topup

import app.kaktus.mobil.android.R
import lambdas.ComposeStrings
import resources.StringResource

// The banner's two texts: the favourite numbers headline and what they give.

internal val ComposeStrings.favoritesToastTextBold: StringResource get() = StringResource(R.string.favoritesTitle)

internal val ComposeStrings.favoritesToastText: StringResource get() = StringResource(R.string.favoritesDescription)
