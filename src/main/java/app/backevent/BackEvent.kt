package app.backevent

/** The back gesture event the navigation hosts hand to their animation selectors. */
typealias BackEvent = com.arkivanov.essenty.backhandler.BackEvent
