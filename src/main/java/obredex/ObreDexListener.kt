/*
 * User actions the picker screen sends; ObreDexViewModel implements all three.
 */
package obredex

import app.kaktus.mobil.feature.ui.obredex.ObreDexItem

interface ObreDexListener {
    fun selectProduct(item: ObreDexItem)
    fun confirmSelection()
    fun onDismiss()
}
