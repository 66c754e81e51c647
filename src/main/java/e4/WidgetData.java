/*
 * Value types that the home-screen widgets read. WidgetCredit groups the credit, the usage per
 * bundle kind, the feature names and the status entry of the answer they came from; PackageType
 * decides which state a usage ring is drawn in.
 */
package e4;

import com.evnorix.tmcz.kaktus.api.selfcare.data.PrepaidCredit;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import b4.StatusCacheEntry;
import l4.UsageDetails;

/**
 * The account's data as the home-screen widgets draw it.
 */
public class WidgetData {

    /** How a package renews; a one-time package is bought once and does not renew. */
    public enum PackageType {
        ONE_TIME, RECURRING
    }

    /**
     * The credit, the usage of each bundle kind and the account's feature flags, with the status of
     * the answer they came from.
     */
    public static class WidgetCredit {

        private final PrepaidCredit credit;
        /**
         * An EnumMap keyed by bundle kind; because the constructor copies entries in, later
         * changes to the caller's map do not reach it.
         */
        private final Map<BundleType.Kind, UsageDetails> usages = new EnumMap<>(BundleType.Kind.class);
        /**
         * Copied from the caller's set; hasFeature is an exact string match.
         */
        private final Set<String> features = new HashSet<>();
        private final StatusCacheEntry status;

        public WidgetCredit(PrepaidCredit credit, Map<BundleType.Kind, UsageDetails> usages, Set<String> features, StatusCacheEntry status) {
            this.credit = credit;
            // putAll on a null map throws, so callers must pass an empty map when there is no
            // usage.
            this.usages.putAll(usages);
            this.features.addAll(features);
            this.status = status;
        }

        public PrepaidCredit getCredit() {
            return credit;
        }

        /** Null when the account has no bundle of that kind. */
        public UsageDetails getUsage(BundleType.Kind kind) {
            return usages.get(kind);
        }

        public UsageDetails getDataUsage() {
            return getUsage(BundleType.Kind.DATA);
        }

        public boolean hasFeature(String feature) {
            return features.contains(feature);
        }

        public StatusCacheEntry getStatus() {
            return status;
        }
    }
}
