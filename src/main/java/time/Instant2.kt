package time

/**
 * The point in time the DTOs and the maintenance state carry (dates sent by the server).
 */
typealias Instant2 = kotlinx.datetime.Instant
