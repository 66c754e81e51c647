/*
 * Holds the AuthStorage shared by the user-selector request and response continuations.
 */
package app.bearer.refresh

import authstore.AuthStorage

class UserSelectorConfig(
    val authStorage: AuthStorage
) : HttpPlugin
