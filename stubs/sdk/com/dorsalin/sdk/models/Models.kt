// STAND-IN for the content-block SDK's models (see com.dorsalin.sdk.Dorsalin); README.md names it.
package com.dorsalin.sdk.models

/**
 * Data holders and a callback interface; withId stores an id, returning itself for chaining.
 */
class CustomerIds {
    val ids = mutableMapOf<String, String>()

    fun withId(name: String, value: String): CustomerIds = apply { ids[name] = value }
}

class PropertiesList(val properties: HashMap<String, Any>)

class RenroLinBlock(val id: String, val name: String)

enum class RenroLinBlockActionType { DEEPLINK, BROWSER, CLOSE }

class RenroLinBlockAction(val type: RenroLinBlockActionType, val name: String, val url: String?)

class RenroLinBlockPlaceholderConfiguration(val defaultLoading: Boolean)

interface RenroLinBlockCallback {
    fun onActionClicked(placeholderId: String, contentBlock: RenroLinBlock, action: RenroLinBlockAction)

    fun onCloseClicked(placeholderId: String, contentBlock: RenroLinBlock)

    fun onError(placeholderId: String, contentBlock: RenroLinBlock?, errorMessage: String)

    fun onMessageShown(placeholderId: String, contentBlock: RenroLinBlock)

    fun onNoMessageFound(placeholderId: String)
}
