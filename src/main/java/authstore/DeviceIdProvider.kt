package authstore

/**
 * The name the token use cases import the device id source under; it is [DeviceIdStore].
 */
typealias DeviceIdProvider = DeviceIdStore
