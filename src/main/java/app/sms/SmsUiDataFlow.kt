package app.sms

/** The name the SMS screen and its definition use; it is [GetSmsUIDataFlowCase]. */
typealias SmsUiDataFlow = GetSmsUIDataFlowCase
