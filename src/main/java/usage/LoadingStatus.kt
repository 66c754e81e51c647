/*
 * States a screen or card passes through while loading; the limit card swaps its switch for a
 * spinner only on LOADING, and every other value keeps the switch.
 */
package usage

/**
 * Where a screen (or one part of it) stands in loading its data.
 *
 * LOADING is a first load with nothing to show yet; REFRESHING keeps the current content on screen
 * while new data arrives; SYNCING marks a result that still waits for the store to sync;
 * INFO_LOADING shows a spinner over content that stays visible.
 */
enum class LoadingStatus {
    IDLE,
    LOADING,
    REFRESHING,
    SYNCING,
    INFO_LOADING,
    SUCCESS,
    ERROR,
    FAILURE,
}
