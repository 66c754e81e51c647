/*
 * Defines the Glance app widget. Koin supplies the shared view-state store and the Glance widget
 * manager, and each content request hands this widget and its id to ProvideContentLambda.
 */
package smallwidget

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import widgetstate.WidgetViewStateStore

internal class SmallWidget : GlanceAppWidget(0), KoinComponent {
    internal val widgetStateProvider by inject<WidgetViewStateStore>()
    internal val repository by inject<GlanceAppWidgetManager>()

    /**
     * Single size mode renders one layout whatever size the host gives the widget.
     */
    override val sizeMode = SizeMode.Single

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            ProvideContentLambda(this@SmallWidget, id)()
        }
    }

}
