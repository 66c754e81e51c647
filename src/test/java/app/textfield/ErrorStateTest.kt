/*
 * Checks how ErrorState.of chooses a state. Disabled returns the Disabled singleton whatever the
 * text. Text that is blank, even just whitespace, returns Default. Any other text returns Invalid
 * carrying that text as its message.
 */
package app.textfield

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ErrorStateTest {

    @Test
    fun disabledWinsOverErrorText() {
        assertSame(ErrorState.Disabled, ErrorState.of("wrong", true))
    }

    @Test
    fun blankTextIsDefault() {
        assertSame(ErrorState.Default, ErrorState.of(" ", false))
    }

    @Test
    fun textIsInvalidWithThatMessage() {
        val state = ErrorState.of("wrong", false)
        assertTrue(state is ErrorState.Invalid)
        assertEquals("wrong", (state as ErrorState.Invalid).message)
    }
}
