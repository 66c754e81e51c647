/*
 * Event sent by CalroMexViewModel carrying the consent page URL as a text resource.
 */
package app.calromex.viewmodel

import text.TextResource

data class OpenConsentsWebViewEvent(
    val url: TextResource
) : CalroMexEvent()
