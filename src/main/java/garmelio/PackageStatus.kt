/*
 * Each package card takes one constant that decides its turbo buttons.
 */
package garmelio

/**
 * Which turbo buttons a package card offers: turning off its renewal, deactivating it, buying
 * extra data, or both of the last two; NONE shows no button.
 */
enum class PackageStatus {
    NONE,
    DEACTIVATE,
    TURN_OFF_RENEWAL,
    EXTRA_DATA,
    /**
     * Shows both the deactivate button and the extra data button.
     */
    DEACTIVATE_AND_EXTRA_DATA,
}
