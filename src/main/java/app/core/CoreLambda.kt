package app.core

/** The roaming data limit screen's load start callback, under the name the consents callbacks use. */
typealias CoreLambda = app.support.SupportEventLambda
