package contactpermission

/**
 * Asks the screen to show the system prompt for the contacts permission.
 */
object RequestPermission : ContactPermissionBase()
