package api

import android.content.Context
import app.kaktus.mobil.android.R

/**
 * The addresses the app talks to, read from the settings (string resources api_base_url,
 * sso_base_url, api_key) so that a build or a test can point them elsewhere.
 */
class ApiProvider(context: Context) {
    /** Base of every REST call; ends with a slash. */
    val apiUrl: String = context.getString(R.string.api_base_url)

    /** The sign-in (authorize) page of the SSO server. */
    val ssoUrl: String = context.getString(R.string.sso_base_url)

    /** Key the API gateway expects in the X-APIGWAuth header. */
    val apiKey: String = context.getString(R.string.api_key)
}
