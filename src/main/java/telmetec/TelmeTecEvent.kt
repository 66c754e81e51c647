package telmetec

/** The spending limit screen's one-off events: those its view model sends. */
typealias TelmeTecEvent = elnolix.TelmeTecFactory
