package pager

import androidx.compose.runtime.State

/** A pager's model: its [state] holds the pager's current state. */
class PagerModel(val state: State<Any>)
