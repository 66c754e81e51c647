/*
 * Carries the page index that MelleTraViewModel moves to when Next advances.
 */
package melletra

data class ChangePageEvent(val page: Int) : MelleTraEvent()
