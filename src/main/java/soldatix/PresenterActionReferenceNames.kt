package soldatix

import app.dashboard.DashboardView

/**
 * The dashboard's reference of discriminator 4, navigateToIxdeRix: the view opens the top-up
 * payment (IxdeRix) through onOpenHelp.
 */
@Suppress("UNUSED_PARAMETER")
internal fun PresenterActionReference(discriminator: Int, actions: DashboardView): () -> Unit = { actions.onOpenHelp() }
