/*
 * Hosts the SDK's placeholder view inside a card that is hidden while the fallback shows. It also
 * routes deeplink strings back into MainActivity.
 */
package app.renrolin

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.kaktus.mobil.android.MainActivity
import app.textfield.CustomCard
import com.dorsalin.sdk.models.RenroLinBlockCallback
import com.dorsalin.sdk.view.RenroLinBlockPlaceholderView
import timber.log.Timber

@Composable
fun ContentBlock(
    showFallback: Boolean,
    callback: RenroLinBlockCallback,
    placeholderView: RenroLinBlockPlaceholderView?,
    modifier: Modifier = Modifier
) {
    // Runs on every recomposition, so the view always holds the latest callback.
    placeholderView?.setBehaviourCallback(callback = callback)

    AnimatedVisibility(
        visible = !showFallback,
        modifier = modifier,
    ) {
        CustomCard(modifier = Modifier.fillMaxSize()) {
            // The factory runs once, when the view first becomes visible. At that point
            // placeholderView must be non-null or this throws.
            AndroidView(modifier = Modifier.fillMaxSize(), factory = { placeholderView!! })
        }
    }
}

/**
 * Builds an explicit intent to MainActivity carrying the URI as data. Any exception from parsing
 * or starting is logged and not rethrown.
 */
fun openDeeplink(context: Context, uri: String) {
    try {
        val intent = Intent(context, MainActivity::class.java)
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    } catch (e: Exception) {
        Timber.e(e, "Caught an exception opening Dorsalin deeplink: $uri")
    }
}
