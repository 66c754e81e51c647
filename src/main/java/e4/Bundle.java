/*
 * Enums only, grouping the bundle kinds and states used by requests and usage views.
 */
package e4;

/**
 * Bundle kinds and states shown by the usage views and sent in bundle requests.
 */
public class Bundle {

    /** The unit type sent in a bundle request (VOICE goes out as "MINUTES"). */
    public enum Type {
        DATA, SMS, VOICE
    }

    /** The kind of bundle a consumption ring shows. */
    public enum BundleType {
        DATA, LIMITEDDATA, SMS, VOICE
    }

    public enum BundleState {
        /**
         * ONE_TIME and RECURSIVE_ACTIVE are the only states the widget usage ring is drawn with.
         */
        NOT_ACTIVATED, ONE_TIME, RECURSIVE_ACTIVE, RECURSIVE_DEACTIVATING, SUSPENDED
    }
}
