/*
 * Declares a module that adds nothing to what BaseModule provides.
 */
package app.integration

import base.BaseModule

class PlaceholderModule : BaseModule()
