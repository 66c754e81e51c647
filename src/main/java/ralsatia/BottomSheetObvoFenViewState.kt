package ralsatia

import Rc.f_2
import Rc.g_2
import app.kaktus.mobil.feature.data.model.ui.user.SecurityQuestion
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import resources.Strings

/**
 * An empty list by default; the title comes from the security question title string.
 */
data class BottomSheetObvoFenViewState(
    val list: ImmutableList<SecurityQuestion> = persistentListOf(),
    val title: f_2 = g_2.b(Strings.securityQuestionTitle),
)
