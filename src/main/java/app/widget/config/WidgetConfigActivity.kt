/*
 * Base activity for configuring a home-screen widget. It reads the widget id from the launching
 * intent and sets a canceled result that carries that id before anything else. It then builds a
 * WidgetConfigComponent from the component context, the subclass's widgetType and the id. Finally
 * it shows that component's navigation host inside the widget theme and a full-size scaffold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.widget.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.kaktus.mobil.android.ui.widget.autostatusbar.autoStatusBar
import androidx.appcompat.app.AppCompatActivity as CompatActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.Scaffold
import navhost.NavigationHost
import com.arkivanov.decompose.defaultComponentContext
import app.theme2.ProvideWidgetTheme as WidgetTheme
import widgetconfig.WidgetConfigComponent
import app.kaktus.mobil.feature.data.model.ui.widgetconfig.WidgetType

public abstract class WidgetConfigActivity : CompatActivity() {
    public abstract val widgetType: WidgetType

    public lateinit var resultIntent: Intent

    public lateinit var widgetConfigNavigation: WidgetConfigComponent

    /**
     * Lazily read on first use in onCreate; if the launching intent has no id extra, this yields
     * AppWidgetManager.INVALID_APPWIDGET_ID.
     */
    private val appWidgetId by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Setting RESULT_CANCELED up front means that, unless a later setResult replaces it, the
        // caller receives a canceled result carrying this widget id when the activity finishes.
        resultIntent = Intent().putExtra("appWidgetId", appWidgetId)
        setResult(Activity.RESULT_CANCELED, resultIntent)

        // The config component gets this widget's type and id and the activity's component
        // context.
        widgetConfigNavigation = WidgetConfigComponent(
            defaultComponentContext(),
            widgetType,
            appWidgetId,
        )

        setContent {
            WidgetTheme {
                Scaffold(
                    modifier = Modifier.fillMaxSize().autoStatusBar(),
                    containerColor = LocalColorScheme.current.background,
                ) {
                    NavigationHost(widgetConfigNavigation)
                }
            }
        }
    }
}
