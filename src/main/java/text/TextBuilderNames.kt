package text

import resources.StringResource

/** The text of a string resource, as the dashboard builds it. */
fun StringResource.TextBuilder(): TextResource = TextBuilder.fromResource(this)
