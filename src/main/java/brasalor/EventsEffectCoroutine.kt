/*
 * Collects UI events and turns two kinds of them into activity launches. A phone number pick goes
 * through the supplied result launcher, and an app settings request is started directly from
 * context. run hands every event to a ContactPickCollector built from the same launcher and
 * context, and any other event type is ignored.
 */
package brasalor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsEffectCoroutine(
    private val eventFlow: Flow<UiEvent>,
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        eventFlow.collect(ContactPickCollector(launcher, context))
    }

    class ContactPickCollector(
        private val launcher: ActivityResultLauncher<Intent>,
        private val context: Context,
    ) : FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            // The pick intent is wrapped in a chooser titled with a resolved string, and its
            // result comes back through the launcher's callback rather than here.
            if (value is LaunchPhoneNumberPickUpEvent) {
                launcher.launch(
                    Intent.createChooser(
                        Intent(Intent.ACTION_PICK).apply {
                            // Limits the pick to phone number rows of the contacts provider, so
                            // the result points to a single number and not to a whole contact.
                            setDataAndType(
                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                "vnd.android.cursor.dir/phone_v2"
                            )

                            putExtra("android.provider.extra.SHOW_NUMBERS", true)
                        },
                        R.string.favorite_number_editor_select_from_contacts.asText().resolve(context)
                    )
                )
            }

            if (value is OpenAppSettingsEvent) {
                // Started from context and not through the launcher, so no result comes back to
                // this screen.
                context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package URI with this app's package name opens the settings details
                        // page for this app.
                        data = Uri.fromParts("package", context.packageName, null)
                    }
                )
            }
        }
    }

}
