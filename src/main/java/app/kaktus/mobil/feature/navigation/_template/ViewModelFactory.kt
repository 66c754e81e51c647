package app.kaktus.mobil.feature.navigation._template

/**
 * The factory the template's destinations stand for. The template has no screen, so there is no
 * child to create yet; a feature made from the template uses ui.arch.ViewModelFactory with its
 * own child type.
 */
interface ViewModelFactory<C>
