/*
 * The three bundle kinds, used as keys of the widget usage map.
 */
package e4;

/**
 * Bundle kinds as the listing screens and widgets name them; a listing screen gets the kind's name
 * under BUNDLE_TYPE.
 */
public class BundleType {

    public enum Kind {
        DATA, VOICE, SMS
    }
}
