/*
 * Checks lightColorPalette: the numbered slots color0 and color32 hold fixed colors. Each text or
 * content color also reaches at least 4.5:1 contrast against the background it is drawn on.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ColorPaletteTest {

    private fun contrast(a: Color, b: Color): Float {
        // Both luminances get 0.05 added and the larger is divided by the smaller, so argument
        // order does not matter. Black on white gives 1.05 / 0.05 = 21.
        val la = a.luminance() + 0.05f
        val lb = b.luminance() + 0.05f
        return maxOf(la, lb) / minOf(la, lb)
    }

    @Test
    fun numberedSlotsReadTheirPosition() {
        assertEquals(Color(0xFF000000), lightColorPalette.color0)
        assertEquals(Color(0xFF333333), lightColorPalette.color32)
    }

    @Test
    fun textIsReadableOnItsBackgrounds() {
        val p = lightColorPalette
        // WCAG AA asks for 4.5:1 for body text
        assertTrue(contrast(p.textPrimary, p.background) >= 4.5f)
        assertTrue(contrast(p.textSecondary, p.background) >= 4.5f)
        assertTrue(contrast(p.textSecondary, p.surface) >= 4.5f)
        assertTrue(contrast(p.accent, p.surface) >= 4.5f)
        assertTrue(contrast(p.error, p.background) >= 4.5f)
        assertTrue(contrast(p.buttonContent, p.buttonBackground) >= 4.5f)
        assertTrue(contrast(p.onButtonSecondary, p.buttonSecondary) >= 4.5f)
    }
}
