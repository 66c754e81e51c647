package usecase

/**
 * The account screen's analytics event. The screen takes it but sends no event yet, so it has no
 * members.
 */
class MyAccountGa4EventTrackOccurredFromMyAccountCase
