package resources

/**
 * The string holder under the name the data screen imports it by.
 */
typealias AppStrings = Strings
