package permissions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable

/**
 * A launcher for one runtime permission request; the answer goes to [onGranted] or [onDenied].
 */
@Composable
fun rememberPermissions(
    onGranted: () -> Unit,
    onDenied: () -> Unit,
): ActivityResultLauncher<String> =
    rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted() else onDenied()
    }
