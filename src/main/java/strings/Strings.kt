/*
 * Three aliases give the one resources.Strings holder under different names; none of them adds
 * members.
 */
package strings

/**
 * The screens that import the string holder from this package read the same members as
 * [resources.Strings].
 */
typealias Strings = resources.Strings

typealias AppStrings = resources.Strings

typealias StringRes = resources.Strings
