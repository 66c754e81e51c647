/*
 * A FilterEvaluator for non-numeric filters that reads both its comparison type and its negation
 * flag from the wrapped bundleFilter.
 */
package app.eventprocessing;

public final class DashboardTabNavigator extends FilterEvaluator {
    public com.google.android.gms.internal.measurement.b1_2 bundleFilter;

    @Override
    public final int getComparisonType() {
        return this.bundleFilter.A();
    }

    @Override
    public final boolean isNegated() {
        return this.bundleFilter.J();
    }

    @Override
    public final boolean isNumeric() {
        return false;
    }
}
