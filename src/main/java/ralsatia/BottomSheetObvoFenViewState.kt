/*
 * Sheet view state: the question list, empty by default, and a title built from the security
 * question string.
 */
package ralsatia

import text.TextBuilder
import text.TitleText
import app.kaktus.mobil.feature.data.model.ui.user.SecurityQuestion
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import resources.Strings

data class BottomSheetObvoFenViewState(
    val list: ImmutableList<SecurityQuestion> = persistentListOf(),
    val title: TitleText = TextBuilder.build(Strings.securityQuestionTitle),
)
