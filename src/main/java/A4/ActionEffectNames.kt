package A4

import de.jensklingenberg.ktorfit.Ktorfit
import garviria.RestApiClient

/** The client's Ktorfit set-up, whose base URL the request paths are joined to. */
internal val RestApiClient.config: Ktorfit get() = service
