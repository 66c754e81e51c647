/*
 * Holds each consent kind's title and description as StringResource values of Android string ids,
 * so consent code picks texts by kind without touching R. Most kinds come as a _title and _desc
 * pair, and the 3pty kinds also have a tmob pair of their own.
 */
package resources

/**
 * Titles and descriptions of the consent kinds.
 */
object StringResources {
    /**
     * The location pair differs from most others: the title has the bare name and only the
     * description carries the _desc suffix.
     */
    val consent_location: StringResource = StringResource(R.string.consent_location)
    val consent_location_desc: StringResource = StringResource(R.string.consent_location_desc)
    /**
     * Description and title order in this object has no effect; each entry is read by its name.
     */
    val consent_mkt_3pty_desc: StringResource = StringResource(R.string.consent_mkt_3pty_desc)
    val consent_mkt_3pty_title: StringResource = StringResource(R.string.consent_mkt_3pty_title)
    val consent_mkt_3pty_tmob_desc: StringResource = StringResource(R.string.consent_mkt_3pty_tmob_desc)
    val consent_mkt_3pty_tmob_title: StringResource = StringResource(R.string.consent_mkt_3pty_tmob_title)
    val consent_mkt_desc: StringResource = StringResource(R.string.consent_mkt_desc)
    val consent_mkt_title: StringResource = StringResource(R.string.consent_mkt_title)
    /**
     * Three mobile profile texts sit alongside the _app pair: the bare one and the bare _app one,
     * neither with a suffix.
     */
    val consent_mobile_profile: StringResource = StringResource(R.string.consent_mobile_profile)
    val consent_mobile_profile_app: StringResource = StringResource(R.string.consent_mobile_profile_app)
    val consent_mobile_profile_app_desc: StringResource = StringResource(R.string.consent_mobile_profile_app_desc)
    val consent_mobile_profile_app_title: StringResource = StringResource(R.string.consent_mobile_profile_app_title)
    val consent_prof_3pty_desc: StringResource = StringResource(R.string.consent_prof_3pty_desc)
    val consent_prof_3pty_title: StringResource = StringResource(R.string.consent_prof_3pty_title)
    val consent_prof_3pty_tmob_desc: StringResource = StringResource(R.string.consent_prof_3pty_tmob_desc)
    val consent_prof_3pty_tmob_title: StringResource = StringResource(R.string.consent_prof_3pty_tmob_title)
    /**
     * The prof kind has no plain pair here, only its 3pty pairs and this tmob pair.
     */
    val consent_prof_tmob_desc: StringResource = StringResource(R.string.consent_prof_tmob_desc)
    val consent_prof_tmob_title: StringResource = StringResource(R.string.consent_prof_tmob_title)
}
