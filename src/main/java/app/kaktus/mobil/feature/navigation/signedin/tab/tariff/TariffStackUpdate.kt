package app.kaktus.mobil.feature.navigation.signedin.tab.tariff

import com.arkivanov.decompose.router.stack.StackNavigation

/**
 * The tariff navigator changes its stack with a transformer and a completion callback, as Decompose's navigate does.
 */
internal fun <C : Any> StackNavigation<C>.update(
    transformer: (List<C>) -> List<C>,
    onComplete: (newStack: List<C>, oldStack: List<C>) -> Unit,
) = navigate(transformer, onComplete)
