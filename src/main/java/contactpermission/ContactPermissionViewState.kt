/*
 * Because its single field has a default, the state can be built without arguments.
 */
package contactpermission

data class ContactPermissionViewState(
    val stub: String = "",
)
