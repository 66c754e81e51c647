/*
 * A sealed, serializable set of navigation destinations, holding only the object SomeDestination.
 */
package app.kaktus.mobil.feature.navigation._template

import kotlinx.serialization.Serializable as Serializable2

@Serializable2
sealed class TEMPLATEDestination : ViewModelFactory<Any> {

	@Serializable2
	data object SomeDestination : TEMPLATEDestination()

}
