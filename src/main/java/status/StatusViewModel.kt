package status

/**
 * The account screen's view model under the name the shared load callbacks take it by: its state
 * carries the content's loading status and error layout, which they set.
 */
typealias StatusViewModel = myaccount.MyAccountViewModel
