/*
 * Checks how text types resolve against a Context. FormattedText resolves its text arguments
 * before formatting, PluralText picks the form by quantity, and concatenation and joining keep
 * order. The context serves fixed strings for the ids in the companion.
 */
package text

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resources.PluralResourceId
import resources.StringResource

@RunWith(RobolectricTestRunner::class)
class TitleTextTest {

    /**
     * Answers the ids below with fixed texts, so the rules are tested without string resources.
     */
    private val context: Context = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
        // baseContext is set by the ContextWrapper constructor, which runs before this
        // initializer.
        private val base = baseContext.resources
        // Built from the real assets, display metrics and configuration, and overrides only the
        // lookups used here.
        private val fixed = object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int): String = when (id) {
                REMAINING -> "%1\$s left of %2\$s"
                PACKAGE -> "your package"
                else -> throw NotFoundException(id.toString())
            }

            // Uses two forms: a quantity of 1 takes the singular, and every other quantity takes
            // the plural.
            override fun getQuantityText(id: Int, quantity: Int): CharSequence =
                if (quantity == 1) "%1\$d day" else "%1\$d days"
        }

        // Every resource lookup through this context goes to the fixed resources.
        override fun getResources(): Resources = fixed
    }

    @Test
    fun formatArgumentsThatAreTextsAreResolvedFirst() {
        val text = FormattedText(
            StringResource(REMAINING),
            listOf(TextValue("2 GB"), TextResource(StringResource(PACKAGE))),
        )
        // The PACKAGE text is fetched first, then placed as the second format argument.
        assertEquals("2 GB left of your package", text.resolve(context))
    }

    @Test
    fun quantityPicksThePluralForm() {
        // The quantity picks the form, and the list supplies the number formatted into it.
        assertEquals("1 day", PluralText(PluralResourceId(DAYS), 1, listOf(1)).resolve(context))
        assertEquals("3 days", PluralText(PluralResourceId(DAYS), 3, listOf(3)).resolve(context))
    }

    @Test
    fun concatenationKeepsOrderAndAddsNoSeparator() {
        // Nested concat keeps left-to-right order, and the space comes only from the middle value.
        val text = TextBuilder.concat(TextBuilder.concat(TextValue("Data"), TextValue(" ")), TextValue("5 EUR"))
        assertEquals("Data 5 EUR", text.resolve(context))
        assertEquals("a + b", JoinedText(listOf(TextValue("a"), TextValue("b")), " + ").resolve(context))
    }

    private companion object {
        /**
         * Arbitrary ids; they only need to differ from each other.
         */
        const val REMAINING = 1
        const val PACKAGE = 2
        const val DAYS = 3
    }
}
