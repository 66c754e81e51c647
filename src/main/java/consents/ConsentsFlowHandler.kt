package consents

/** The dashboard's flow set-up (kind 1) under the name its data handler uses. */
typealias ConsentsFlowHandler = ConsentsErrorHandler
