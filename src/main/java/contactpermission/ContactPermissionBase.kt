/*
 * The base type for one-off UI events on the contact permission screen.
 */
package contactpermission

import ui.arch.UiEvent

sealed class ContactPermissionBase : UiEvent<ContactPermissionViewState>
