package app.kaktus.mobil.feature.data.model.ui.product

import app.flavor.Flavor
import text.TitleText
import text.toText

// Name and description texts that ProductUI reads from an offering's parsed characteristics.
// No characteristic kind carries a name, title or subtitle (the DTO ids have none), so the name
// is empty and the description absent, whatever the flavor.

fun List<ProductCharacteristics?>.nameText(): TitleText = "".toText()

fun List<ProductCharacteristics?>.descriptionText(): TitleText? = null

fun List<ProductCharacteristics?>.title(vendor: Flavor): TitleText = nameText()

fun List<ProductCharacteristics?>.subtitle(vendor: Flavor): TitleText? = descriptionText()

fun List<ProductCharacteristics?>.offeringTitle(vendor: Flavor): TitleText = nameText()

fun List<ProductCharacteristics?>.offeringSubtitle(vendor: Flavor): TitleText? = descriptionText()
