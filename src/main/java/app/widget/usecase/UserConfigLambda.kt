/*
 * Binds a widget id to the config use case; invoking it looks that id up in the use case's contact
 * lookup store.
 */
package app.widget.usecase

import kotlinx.coroutines.CoroutineScope

class UserConfigLambda internal constructor(
    private val useCase: GetWidgetUserConfigCase,
    private val widgetId: String,
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): WidgetUserConfig? {
        return useCase.userConfigStore.lookup(widgetId)
    }
}
