package securityquestionsheet

/**
 * The name the definitions build the security-question picker sheet's view model under; it is
 * [ralsatia.ObvoFenViewModel].
 */
typealias ObvoFenSheetViewModel = ralsatia.ObvoFenViewModel
