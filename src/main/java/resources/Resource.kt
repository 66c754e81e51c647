/*
 * Builds by hand the accessors that generated resource code would give. The strings object holds
 * the project's StringResource type. The string object holds moko StringResource values. Both are
 * made from Android string ids.
 */
package resources

/**
 * Named string resources in the generated `strings` form, each backed by the Android string
 * resource of the same name.
 */
object Resource {
    /**
     * The password hint texts are separate resources, plus the text shown when the list is empty.
     */
    object strings {
        val personal_password_hint: StringResource = StringResource(R.string.personal_password_hint)
        val personal_password_hint1: StringResource = StringResource(R.string.personal_password_hint1)
        val personal_password_hint2: StringResource = StringResource(R.string.personal_password_hint2)
        val personal_password_hint3: StringResource = StringResource(R.string.personal_password_hint3)
        val personal_empty_text: StringResource = StringResource(R.string.personal_empty_text)
    }

    /** The widget configuration screen's texts, in the moko-resources form it shows them in. */
    object string {
        /**
         * Moko's StringResource carries the Android id, so the moko form of formatStringResource
         * can read it back through resourceId.
         */
        val widget_config_title = dev.icerock.moko.resources.StringResource(R.string.widget_config_title)
        val widget_config_desc = dev.icerock.moko.resources.StringResource(R.string.widget_config_desc)
        val open_app = dev.icerock.moko.resources.StringResource(R.string.open_app)
    }
}
