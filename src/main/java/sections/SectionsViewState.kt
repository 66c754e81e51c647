package sections

import text.TitleText

/** A list in two groups: the primary rows, then the secondary ones. */
data class SectionsViewState(
    val primaryItems: List<TitleText> = emptyList(),
    val secondaryItems: List<TitleText> = emptyList(),
)
