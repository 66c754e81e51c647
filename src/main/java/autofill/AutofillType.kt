package autofill

/** What a text field offers the platform's autofill, e.g. the account's username or password. */
typealias AutofillType = androidx.compose.ui.autofill.AutofillType
