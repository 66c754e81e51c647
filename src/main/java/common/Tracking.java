package common;

/**
 * The login screen's name for the View-era app's tracking ({@link e4.Tracking}); its categories
 * and actions are the same.
 */
public class Tracking extends e4.Tracking {
}
