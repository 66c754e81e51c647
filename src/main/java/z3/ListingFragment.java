package z3;

import j4.BaseScreen;

/**
 * The bundles of the kind named under BUNDLE_TYPE in its arguments.
 */
public class ListingFragment extends BaseScreen {
}
