package ixdeRix

/** Asks the screen to show the credit information dialog. */
data object CreditInfoStore : ComponentBase()

/** Sent each time the screen is resumed, e.g. back from the contacts permission settings. */
data object Child : ComponentBase()

/** Opens the app's page in the system settings, where the contacts permission can be granted. */
data object OpenAppSettings : ComponentBase()
