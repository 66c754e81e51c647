package app.platform

/**
 * The app configuration read from remote config. A value that is not set is an empty string.
 * The start and end dates bound the info message (texts in Czech and English), the minimum
 * versions force an update, and the banner fields give the dashboard banner's image and link.
 */
data class AppConfig(
    val startDate: String,
    val endDate: String,
    val titleCs: String,
    val titleEn: String,
    val messageCs: String,
    val messageEn: String,
    val minVersionAndroid: String,
    val minVersionIos: String,
    val bannerImgUrl: String,
    val bannerLink: String,
)
