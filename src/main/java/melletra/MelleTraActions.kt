/*
 * Declares the skip, next and dismiss callbacks that MelleTraViewModel implements.
 */
package melletra

interface MelleTraActions {
    fun onSkipClick()
    fun onNextClick()
    fun onDismiss()
}
