package profileeditmodel

/** The profile form's stage (input, then saved) is the screen state the password form uses too. */
typealias ProfileEditStatus = passwordchange.ScreenState
