package app.integration

import app.platform.BaseModule

/**
 * Inherits all behaviour from BaseModule unchanged.
 */
class PlaceholderModule : BaseModule()
