package app.kaktus.mobil.feature.util

/** The name some view models import the one list factory under. */
typealias ImmutableListFactory = immutable.ImmutableListFactory
