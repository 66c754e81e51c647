package dornevik

import app.kaktus.mobil.network.rest.result.NetworkError
import kotlinx.coroutines.flow.Flow

/** The one-off events of the form. */
val DorneVikViewModel.labels: Flow<DorneVikLabel> get() = uiEventSource

/** The HTTP status of the failed request. */
internal val NetworkError.HttpError.code: Int get() = statusCode
