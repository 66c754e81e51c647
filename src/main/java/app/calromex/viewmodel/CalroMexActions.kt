/*
 * Actions CalroMexViewModel implements: two switch toggles, opening consent pages, navigating back
 * and submitting.
 */
package app.calromex.viewmodel

interface CalroMexActions {

    fun toggleAnalyticsChecked()

    fun toggleCalroMexChecked()

    fun openConsentsPage()

    fun navigateBack()

    fun openConsentsDetails()

    fun submitConsents()
}
