/*
 * A FilterEvaluator for numeric filters that takes its comparison type from the wrapped filter and
 * is never negated.
 */
package app.eventprocessing;

public final class ByteEscaper extends FilterEvaluator {
    public com.google.android.gms.internal.measurement.e1_2 numericFilter;

    @Override
    public final int getComparisonType() {
        return this.numericFilter.w();
    }

    @Override
    public final boolean isNegated() {
        return false;
    }

    @Override
    public final boolean isNumeric() {
        return true;
    }
}
