/*
 * Lists the three user actions that the contact permission screen can trigger.
 */
package contactpermission

interface ContactPermissionActions {
    fun onDismiss()
    fun onContinue()
    fun onRequestPermission()
}
