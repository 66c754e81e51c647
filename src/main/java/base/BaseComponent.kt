package base

import ui.arch.ComponentHolder

/** Any screen component: the context its view model is kept in and resolved from. */
typealias BaseComponent = ComponentHolder<*>
