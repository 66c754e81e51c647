/*
 * Holds a list of titled entries, each with localized text, and a shared empty instance.
 */
package domain.bonus

import localization.LocalizedTextResolver

data class MoreAboutJalroRioList(
	val list: List<MoreAboutJalroRio>
) {
	companion object {
		val Empty = MoreAboutJalroRioList(listOf())
	}

	data class MoreAboutJalroRio(
		val title: String,
		val text: LocalizedTextResolver
	)
}
