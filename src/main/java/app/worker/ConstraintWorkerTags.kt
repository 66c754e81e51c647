package app.worker

import androidx.work.Logger

/**
 * Log tag of the constraint tracking worker.
 */
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
