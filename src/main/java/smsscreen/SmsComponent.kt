package smsscreen

/** The SMS screen's component, under the name the SMS view model provider uses. */
typealias SmsComponent = contactpermission.SmsComponent
