package koinscope

/** A component with its own Koin scope, under the name the screens' view model lookups test for. */
typealias ScopeOwner = org.koin.core.component.KoinScopeComponent
