package rest

/** The REST client under the name the device unregistration request takes it by. */
typealias PushNotificationApi = garviria.RestApiClient
