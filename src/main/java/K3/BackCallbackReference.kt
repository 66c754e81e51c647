package K3

/**
 * What a dialog's button runs when pressed, usually going back.
 */
typealias BackCallbackReference = () -> Unit
