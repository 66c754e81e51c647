package supportchat

/**
 * The name the definitions build the support page fetch (by language) under; it is
 * [FetchSupportChatFiles].
 */
typealias SupportChatFilesFlowCase = FetchSupportChatFiles
