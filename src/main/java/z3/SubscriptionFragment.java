package z3;

import j4.BaseScreen;

/**
 * The subscription.
 */
public class SubscriptionFragment extends BaseScreen {
}
