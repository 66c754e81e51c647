package packagedata

/** Whether the offerings shown are the recurrent or the single-use ones. */
typealias Recurrence = packagestate.EmptyPackageSelection
