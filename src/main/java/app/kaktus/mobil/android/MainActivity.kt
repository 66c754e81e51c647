/*
 * Builds the RootNavigationViewModel from the Decompose component context and turns incoming links
 * into pending routes for its application view model. onCreate and onNewIntent both read a link
 * from the intent's data string or its "url-payload" extra, parse it, store the route and launch
 * its consumption. A collector started in onCreate runs for the lifecycle scope. The window is
 * marked secure while paused and made normal again on resume.
 */
package app.kaktus.mobil.android

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.theme2.ProvideWidgetTheme
import com.arkivanov.decompose.defaultComponentContext
import com.dorsalin.sdk.Dorsalin
import kotlinx.coroutines.launch
import rootnavigation.DorsalinInitEvent
import rootnavigation.RootNavigationViewModel

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; onNewIntent and RootContent read it, so neither may run before
     * onCreate has set it.
     */
    lateinit var rootNavigation: RootNavigationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        val ctx = defaultComponentContext()
        rootNavigation = RootNavigationViewModel(ctx)

        // Forward cold-start intent to application ViewModel
        val url = getIntent()?.dataString ?: getIntent()?.getStringExtra("url-payload")
        if (url != null) {
            val launchViewModel = rootNavigation.applicationViewModel
            val launchRouteAction = launchViewModel.deepLinkResolver.parseDeepLink(url)
            if (launchRouteAction != null) {
                // A link that parses to null is ignored; otherwise the route is stored first and
                // consumption is launched afterwards in the view model's scope.
                launchViewModel.pendingRouteAction = launchRouteAction
                launchViewModel.launchInScope { launchViewModel.consumeDeepLink() }
            }
        }

        // The content SDK starts with the configuration the root hands on once it is synced.
        lifecycleScope.launch {
            rootNavigation.applicationViewModel.uiEventSource.collect { event ->
                if (event is DorsalinInitEvent) Dorsalin.init(applicationContext, event.c1, event.c2)
            }
        }

        setContent {
            ProvideWidgetTheme {
                ScaffoldContent(this@MainActivity)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val navigation = rootNavigation
        intent.let {
            // The data string wins over the extra; with neither present, onNewIntent returns here
            // without touching navigation.
            val url = it.dataString ?: it.getStringExtra("url-payload") ?: return
            val applicationViewModel = navigation.applicationViewModel
            val routeAction = applicationViewModel.deepLinkResolver.parseDeepLink(url)
            if (routeAction != null) {
                applicationViewModel.pendingRouteAction = routeAction
                applicationViewModel.launchInScope { applicationViewModel.consumeDeepLink() }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // FLAG_SECURE keeps window content out of screenshots and the recent-apps thumbnail while
        // the activity is paused.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
