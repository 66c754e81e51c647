package koincontext

/** Koin's global context, under the name the screens' view model lookups import it by. */
typealias GlobalContext = org.koin.core.context.GlobalContext
