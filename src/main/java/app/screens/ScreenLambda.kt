package app.screens

/** The roaming data limit screen's load result callback, under the name the consents callbacks use. */
typealias ScreenLambda = app.data.DataLambda
