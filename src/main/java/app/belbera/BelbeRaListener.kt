package app.belbera

/**
 * Actions the remaining-units screen can trigger.
 */
interface BelbeRaListener {
    fun close()

    fun loadUnits()

    fun activateTariff()
}
