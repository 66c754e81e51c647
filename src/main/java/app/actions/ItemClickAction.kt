package app.actions

/** What a click on a list item does. */
typealias ItemClickAction = () -> Unit
