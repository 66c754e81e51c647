package session

/** The name the top-up definitions ask for the selected line's storage under; it is [authstore.AuthStorage]. */
typealias SelectedUserProvider = authstore.AuthStorage
