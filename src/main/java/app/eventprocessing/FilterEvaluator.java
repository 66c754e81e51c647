/*
 * Evaluates filters against event values with three-valued results. TRUE or FALSE means the filter
 * applied; null means the filter is incomplete, its operand is not a number, its regex is invalid
 * or its type has no operator. matchString handles text comparisons with optional case folding,
 * and matchNumber handles less-than, greater-than, equality with tolerance and inclusive ranges
 * over BigDecimal. negateResult flips any non-null result, and subclasses supply the type,
 * negation and numeric flag of one wrapped filter.
 */
package app.eventprocessing;

import ra.l_2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Base class for evaluating filters against values.
 */
public abstract class FilterEvaluator {
    public Boolean cachedResult;

    public Boolean cachedNegatedResult;

    public Long cachedLongValue;

    public Long cachedTimestamp;

    /**
     * Compares a long against a numeric filter with zero tolerance, so equality is exact; a
     * NumberFormatException becomes null instead of escaping.
     */
    public static Boolean matchLong(long value, com.google.android.gms.internal.measurement.d1_2 filter) {
        try {
            return matchNumber(new BigDecimal(value), filter, 0.0);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    /**
     * Null stays null; otherwise the result flips when isNegated is true. TRUE with negation gives
     * FALSE, FALSE with negation gives TRUE, and without negation the value passes through.
     */
    public static Boolean negateResult(Boolean result, boolean isNegated) {
        return result == null ? null : result != isNegated;
    }

    public static Boolean matchString(String value, com.google.android.gms.internal.measurement.g1_2 stringFilter, Logger2 logger) {
        Boolean result = null;
        l_2.h(stringFilter);
        if (value == null) {
            return result;
        }
        if (!stringFilter.E() || stringFilter.x() == 1) {
            return result;
        }
        if (stringFilter.x() == 7) {
            if (stringFilter.w() == 0) {
                return result;
            }
        } else if (!stringFilter.D()) {
            return result;
        }
        int matchType = stringFilter.x();
        boolean isCaseSensitive = stringFilter.B();
        String filterValue;
        // Regex (type 2) and list (type 7) values keep their case; otherwise the single value is
        // upper-cased for case-insensitive filters. Locale.ENGLISH keeps this case mapping
        // independent of the device locale.
        if (isCaseSensitive || matchType == 2 || matchType == 7) {
            filterValue = stringFilter.z();
        } else {
            filterValue = stringFilter.z().toUpperCase(Locale.ENGLISH);
        }
        List<String> filterValues = null;
        if (stringFilter.w() != 0) {
            filterValues = stringFilter.A();
            if (!isCaseSensitive) {
                ArrayList<String> upperCaseList = new ArrayList<>(filterValues.size());
                for (String item : filterValues) {
                    upperCaseList.add(item.toUpperCase(Locale.ENGLISH));
                }
                filterValues = Collections.unmodifiableList(upperCaseList);
            }
        }
        String pattern = (matchType == 2) ? filterValue : null;
        // List filters need a non-empty list and all other types a non-null value, or the filter
        // cannot be evaluated.
        if ((matchType == 7) ? (filterValues == null || filterValues.isEmpty()) : (filterValue == null)) {
            return result;
        }
        // The input is upper-cased to match the folded filter values, while regex input keeps its
        // case because the pattern gets case-insensitive flags. Example: value "abc" against
        // prefix "AB" without case sensitivity becomes "ABC".startsWith("AB"), which is TRUE.
        if (!isCaseSensitive && matchType != 2) {
            value = value.toUpperCase(Locale.ENGLISH);
        }
        switch (FilterOperatorMaps.stringOperators[androidx.datastore.preferences.protobuf.t_2.a(matchType)]) {
            case 1 -> {
                if (pattern != null) {
                    try {
                        // 66 is CASE_INSENSITIVE (2) plus UNICODE_CASE (64); matches() requires
                        // the whole value to match, not a substring.
                        int flags = isCaseSensitive ? 0 : 66;
                        result = Pattern.compile(pattern, flags).matcher(value).matches();
                    } catch (PatternSyntaxException e) {
                        logger.warn.logWithValue(pattern, "Invalid regular expression in REGEXP audience filter. expression");
                    }
                }
            }
            case 2 -> result = value.startsWith(filterValue);
            case 3 -> result = value.endsWith(filterValue);
            case 4 -> result = value.contains(filterValue);
            case 5 -> result = value.equals(filterValue);
            case 6 -> result = (filterValues == null) ? null : filterValues.contains(value);
            default -> {}
        }
        return result;
    }

    /**
     * Parses the filter operands into BigDecimal and compares. Between filters (type 5) use A() as
     * the lower bound and z() as the upper bound, while other types use y(); d is the equality
     * tolerance. Any missing flag or non-numeric operand yields null.
     */
    public static Boolean matchNumber(BigDecimal value, com.google.android.gms.internal.measurement.d1_2 filter, double d) {
        l_2.h(filter);
        if (!filter.C()) {
            return null;
        }
        int matchType = filter.w();
        if (matchType == 1) {
            return null;
        }
        if (filter.w() == 5) {
            if (!filter.G() || !filter.F()) {
                return null;
            }
        } else if (!filter.D()) {
            return null;
        }
        int matchType2 = filter.w();
        BigDecimal lower;
        BigDecimal upper;
        BigDecimal filterNumber;
        if (filter.w() == 5) {
            if (!EventUtils.isNumber(filter.A()) || !EventUtils.isNumber(filter.z())) {
                return null;
            }
            try {
                lower = new BigDecimal(filter.A());
                upper = new BigDecimal(filter.z());
                filterNumber = null;
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!EventUtils.isNumber(filter.y())) {
                return null;
            }
            try {
                filterNumber = new BigDecimal(filter.y());
                lower = null;
                upper = null;
            } catch (NumberFormatException e2) {
                return null;
            }
        }
        if (matchType2 == 5) {
            if (lower == null) {
                return null;
            }
        } else if (filterNumber == null) {
            return null;
        }
        switch (FilterOperatorMaps.numberOperators[androidx.datastore.preferences.protobuf.t_2.a(matchType2)]) {
            case 1 -> {
                return filterNumber != null
                        ? value.compareTo(filterNumber) < 0
                        : null;
            }
            case 2 -> {
                return filterNumber != null
                        ? value.compareTo(filterNumber) > 0
                        : null;
            }
            case 3 -> {
                if (filterNumber != null) {
                    if (d != 0.0) {
                        // Equality with tolerance is an open interval of plus or minus 2d. For
                        // example, filter 10 with d 0.5 gives a tolerance of 1, so 10.9 matches
                        // and 11 does not.
                        BigDecimal tolerance = new BigDecimal(d).multiply(new BigDecimal(2));
                        return value.compareTo(filterNumber.subtract(tolerance)) > 0
                                && value.compareTo(filterNumber.add(tolerance)) < 0;
                    }
                    return value.compareTo(filterNumber) == 0;
                }
                return null;
            }
            case 4 -> {
                // Ranges are inclusive at both ends: lower 1 and upper 5 accept both 1 and 5.
                return lower != null
                        ? value.compareTo(lower) >= 0 && value.compareTo(upper) <= 0
                        : null;
            }
            default -> {
                return null;
            }
        }
    }

    public abstract boolean isNegated();

    public abstract boolean isNumeric();

    public abstract int getComparisonType();
}
