package app.widget.config

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.n_2
import androidx.compose.foundation.layout.f_2
import app.kaktus.mobil.android.ui.widget.autostatusbar.autoStatusBar
import compat.CompatActivity
import content.setContent
import material.LocalColorScheme
import material.Scaffold
import navhost.NavigationHost
import navigation.NavigationRestorer
import app.theme2.WidgetTheme
import widgetconfig.WidgetConfigComponent
import widgets.WidgetType

public abstract class WidgetConfigActivity : CompatActivity() {
    public abstract val widgetType: WidgetType

    public lateinit var resultIntent: Intent

    public lateinit var widgetConfigNavigation: WidgetConfigComponent

    /**
     * Read lazily from the intent; it is INVALID_APPWIDGET_ID when the extra is missing.
     */
    private val appWidgetId by lazy {
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        n_2.b(this)
        super.onCreate(savedInstanceState)

        // The result intent carries the widget id under the key "appWidgetId".
        resultIntent = Intent().putExtra("appWidgetId", appWidgetId)
        // RESULT_CANCELED is set first, so leaving before configuration finishes reports a cancel
        // for this widget.
        setResult(Activity.RESULT_CANCELED, resultIntent)

        // The config component gets this widget's type and id and uses
        // NavigationRestorer.from(this).
        widgetConfigNavigation = WidgetConfigComponent(
            NavigationRestorer.from(this),
            widgetType,
            appWidgetId,
        )

        // Content is set after the navigation component exists, because NavigationHost uses it.
        setContent(this) {
            WidgetTheme {
                Scaffold(
                    modifier = f_2.c.autoStatusBar(),
                    containerColor = LocalColorScheme.current.background,
                ) {
                    NavigationHost(widgetConfigNavigation)
                }
            }
        }
    }
}
