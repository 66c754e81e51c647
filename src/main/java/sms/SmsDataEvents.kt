package sms

/**
 * The SMS screen's data actions; the view model implements them beside [SmsEvents], which holds
 * every action the screen calls.
 */
interface SmsDataEvents
