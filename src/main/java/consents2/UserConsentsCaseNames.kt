package consents2

/** The name the consent definitions build the consent update under; it is [PostUserConsentsCase]. */
typealias UpdateUserConsentsCase = PostUserConsentsCase
