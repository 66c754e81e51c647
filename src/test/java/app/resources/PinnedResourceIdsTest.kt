/*
 * Compares some generated R ids with fixed numbers. It also checks every ResourceRefs field named
 * "resource" plus digits: its StringResource id must equal those digits, and R.string must have a
 * field of the same name with that id.
 */
package app.resources

import org.junit.Assert.assertEquals
import org.junit.Test
import resources.StringResource

/**
 * The code passes some resource ids as plain numbers; res/values/public.xml keeps them at those
 * values. These fail when an id moves.
 */
class PinnedResourceIdsTest {

    @Test
    fun numericIdsKeepTheirValues() {
        assertEquals(2131820949, R.string.notification_channel_id)
        assertEquals(2131820571, R.string.notification_channel_name)
        assertEquals(2131230961, R.drawable.ic_result)
        assertEquals(2131296256, R.font.aspekta_400_regular)
        assertEquals(2132017159, R.xml.remote_config_defaults)
    }

    @Test
    fun numberedResourceRefsNameTheirOwnString() {
        val numbered = ResourceRefs::class.java.declaredFields.filter { it.name.matches(Regex("resource\\d+")) }
        // 544 is the expected number of numbered fields, so adding or removing one fails here.
        assertEquals(544, numbered.size)
        for (field in numbered) {
            // The object's fields may not be public, so access is opened before each read.
            field.isAccessible = true
            val id = (field.get(ResourceRefs) as StringResource).resourceId
            // The field name is the assertion message, so a failure names the offending field.
            assertEquals(field.name, field.name.removePrefix("resource").toInt(), id)
            // getInt(null) reads the static R.string field of the same name.
            assertEquals(field.name, id, R.string::class.java.getField(field.name).getInt(null))
        }
    }
}
