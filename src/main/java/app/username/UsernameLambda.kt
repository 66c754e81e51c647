package app.username

/** The roaming data limit screen's load error callback, under the name the consents callbacks use. */
typealias UsernameLambda = app.support.SupportActionLambda
