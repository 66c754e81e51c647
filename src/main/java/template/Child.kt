package template

/**
 * Actions the template screen's UI can call on its view model; the template has none.
 */
interface Child
