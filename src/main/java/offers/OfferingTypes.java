/*
 * A holder class for the BundleType enum: data, SMS, voice and unknown.
 */
package offers;

/**
 * Kinds of offering, as read from the service overview category.
 */
public class OfferingTypes {

    public enum BundleType {
        DATA, SMS, VOICE, UNKNOWN
    }
}
