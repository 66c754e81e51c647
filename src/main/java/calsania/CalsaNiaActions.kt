package calsania

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the top-up bonuses screen gets from its view model: the state it draws and the name the
 * view model goes by.
 */
interface CalsaNiaActions {
    val uiState: MutableStateFlow<CalsaNiaViewState>
    val name: String
}
