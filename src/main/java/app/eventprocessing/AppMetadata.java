/*
 * Holds per-app settings and identifiers, all in final fields, for passing to the measurement
 * service. The first constructor takes caller values, turns an empty instanceId into null, and
 * fixes sdkVersion at 0 and triggeredTimestamp at null. The second constructor stores every
 * argument as given, including those two. writeToParcel writes each field under a fixed numeric
 * id, so those ids, not the order of fields in the class, decide the parcel layout.
 */
package app.eventprocessing;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppMetadata extends sa.a_2 {
    /**
     * This is the static Parcelable.Creator that Android uses to rebuild instances. What it reads
     * must match the ids written in writeToParcel.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    public final String appId;
    /**
     * Never empty when built by the first constructor: there it is either a real value or null.
     */
    public final String instanceId;
    public final String googleAppId;
    public final long setValueProtoFields;
    public final String appVersion;
    public final long firstOpenTimestamp;
    public final long lastOpenTimestamp;
    public final String audienceName;
    public final boolean tabsEnabled;
    public final boolean triggersEnabled;
    public final String configVersion;
    /**
     * The first constructor sets this to 0; only the second constructor passes in a caller value.
     */
    @Deprecated
    public final long sdkVersion;
    public final long allowed;
    public final int registeredUnallowed;
    public final boolean subscribeUnregisterTrigger;
    public final boolean createResetTriggerEnabled;
    public final String events;
    /**
     * Nullable three-state value. When it is null, writeToParcel leaves it out entirely rather
     * than writing false.
     */
    public final Boolean client;
    public final long conditional;
    /**
     * Left out of the parcel when null; otherwise it is written as a string list under id 23.
     */
    public final List<String> timeSeries;
    /**
     * Always null when built by the first constructor.
     */
    public final String triggeredTimestamp;
    public final String triggerUri;
    public final String timedOutEventForTrigger;
    public final String triggerLabel;
    public final boolean unregisterUnsubscribeTrigger;
    public final long providerPackageName;
    public final int triggerIdString;
    public final String twoAuthIdToken;
    public final int triggerLatestConfigVersionUsed;
    public final long activeTimeSeries;
    public final String triggerType;
    public final String byLastModifiedSeconds;

    /**
     * The parameter order differs from the second constructor. Here setValueProtoFields is fourth,
     * while there it comes after triggersEnabled. This constructor also has no sdkVersion or
     * triggeredTimestamp parameter.
     */
    public AppMetadata(
            String appId,
            String instanceId,
            String googleAppId,
            long setValueProtoFields,
            String appVersion,
            long firstOpenTimestamp,
            long lastOpenTimestamp,
            String audienceName,
            boolean tabsEnabled,
            boolean triggersEnabled,
            String configVersion,
            long allowed,
            int registeredUnallowed,
            boolean subscribeUnregisterTrigger,
            boolean createResetTriggerEnabled,
            String events,
            Boolean client,
            long conditional,
            List timeSeries,
            String triggerUri,
            String timedOutEventForTrigger,
            String triggerLabel,
            boolean unregisterUnsubscribeTrigger,
            long providerPackageName,
            int triggerIdString,
            String twoAuthIdToken,
            int triggerLatestConfigVersionUsed,
            long activeTimeSeries,
            String triggerType,
            String byLastModifiedSeconds) {
        ra.l_2.d(appId);
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and zero-length text, so both are stored as null
        // and readers need only a null check.
        this.instanceId = TextUtils.isEmpty(instanceId) ? null : instanceId;
        this.googleAppId = googleAppId;
        this.setValueProtoFields = setValueProtoFields;
        this.appVersion = appVersion;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.audienceName = audienceName;
        this.tabsEnabled = tabsEnabled;
        this.triggersEnabled = triggersEnabled;
        this.configVersion = configVersion;
        // No parameter supplies this value here, so it is pinned to 0.
        this.sdkVersion = 0L;
        this.allowed = allowed;
        this.registeredUnallowed = registeredUnallowed;
        this.subscribeUnregisterTrigger = subscribeUnregisterTrigger;
        this.createResetTriggerEnabled = createResetTriggerEnabled;
        this.events = events;
        this.client = client;
        this.conditional = conditional;
        this.timeSeries = timeSeries;
        this.triggeredTimestamp = null;
        this.triggerUri = triggerUri;
        this.timedOutEventForTrigger = timedOutEventForTrigger;
        this.triggerLabel = triggerLabel;
        this.unregisterUnsubscribeTrigger = unregisterUnsubscribeTrigger;
        this.providerPackageName = providerPackageName;
        this.triggerIdString = triggerIdString;
        this.twoAuthIdToken = twoAuthIdToken;
        this.triggerLatestConfigVersionUsed = triggerLatestConfigVersionUsed;
        this.activeTimeSeries = activeTimeSeries;
        this.triggerType = triggerType;
        this.byLastModifiedSeconds = byLastModifiedSeconds;
    }

    /**
     * Copies every argument unchanged, including sdkVersion and triggeredTimestamp, without the
     * instanceId normalization the first constructor does. Callers must follow this constructor's
     * own parameter order.
     */
    public AppMetadata(
            String appId,
            String firebaseInstanceId,
            String googleAppId,
            String appVersion,
            long firstOpenTimestamp,
            long lastOpenTimestamp,
            String audienceName,
            boolean tabsEnabled,
            boolean triggersEnabled,
            long setValueProtoFields,
            String configVersion,
            long sdkVersion,
            long allowed,
            int registeredUnallowed,
            boolean subscribeUnregisterTrigger,
            boolean createResetTriggerEnabled,
            String events,
            Boolean client,
            long conditional,
            ArrayList timeSeries,
            String triggeredTimestamp,
            String triggerUri,
            String timedOutEventForTrigger,
            String triggerLabel,
            boolean unregisterUnsubscribeTrigger,
            long providerPackageName,
            int triggerIdString,
            String twoAuthIdToken,
            int triggerLatestConfigVersionUsed,
            long activeTimeSeries,
            String triggerType,
            String byLastModifiedSeconds) {
        this.appId = appId;
        this.instanceId = firebaseInstanceId;
        this.googleAppId = googleAppId;
        this.setValueProtoFields = setValueProtoFields;
        this.appVersion = appVersion;
        this.firstOpenTimestamp = firstOpenTimestamp;
        this.lastOpenTimestamp = lastOpenTimestamp;
        this.audienceName = audienceName;
        this.tabsEnabled = tabsEnabled;
        this.triggersEnabled = triggersEnabled;
        this.configVersion = configVersion;
        this.sdkVersion = sdkVersion;
        this.allowed = allowed;
        this.registeredUnallowed = registeredUnallowed;
        this.subscribeUnregisterTrigger = subscribeUnregisterTrigger;
        this.createResetTriggerEnabled = createResetTriggerEnabled;
        this.events = events;
        this.client = client;
        this.conditional = conditional;
        // The caller's ArrayList reference is stored as-is, so later changes to that list show
        // through this field.
        this.timeSeries = timeSeries;
        this.triggeredTimestamp = triggeredTimestamp;
        this.triggerUri = triggerUri;
        this.timedOutEventForTrigger = timedOutEventForTrigger;
        this.triggerLabel = triggerLabel;
        this.unregisterUnsubscribeTrigger = unregisterUnsubscribeTrigger;
        this.providerPackageName = providerPackageName;
        this.triggerIdString = triggerIdString;
        this.twoAuthIdToken = twoAuthIdToken;
        this.triggerLatestConfigVersionUsed = triggerLatestConfigVersionUsed;
        this.activeTimeSeries = activeTimeSeries;
        this.triggerType = triggerType;
        this.byLastModifiedSeconds = byLastModifiedSeconds;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Every field write must come after this call and before the closing call at the end,
        // which is passed the value returned here.
        int beginObjectHeader = C.g_2.o(parcel, 20293);
        C.g_2.k(parcel, 2, this.appId);
        C.g_2.k(parcel, 3, this.instanceId);
        C.g_2.k(parcel, 4, this.googleAppId);
        C.g_2.k(parcel, 5, this.appVersion);
        // Each fixed-size field is paired with 8 before a writeLong or 4 before a writeInt. Keep
        // that pairing when adding fields.
        C.g_2.q(parcel, 6, 8);
        parcel.writeLong(this.firstOpenTimestamp);
        C.g_2.q(parcel, 7, 8);
        parcel.writeLong(this.lastOpenTimestamp);
        C.g_2.k(parcel, 8, this.audienceName);
        C.g_2.q(parcel, 9, 4);
        // Booleans are written as int 1 for true and 0 for false.
        parcel.writeInt(this.tabsEnabled ? 1 : 0);
        C.g_2.q(parcel, 10, 4);
        parcel.writeInt(this.triggersEnabled ? 1 : 0);
        C.g_2.q(parcel, 11, 8);
        parcel.writeLong(this.setValueProtoFields);
        C.g_2.k(parcel, 12, this.configVersion);
        C.g_2.q(parcel, 13, 8);
        parcel.writeLong(this.sdkVersion);
        C.g_2.q(parcel, 14, 8);
        parcel.writeLong(this.allowed);
        C.g_2.q(parcel, 15, 4);
        parcel.writeInt(this.registeredUnallowed);
        C.g_2.q(parcel, 16, 4);
        parcel.writeInt(this.subscribeUnregisterTrigger ? 1 : 0);
        // Ids jump from 16 to 18 here. Id 17 is never written, and neither are 20 and 33 further
        // down.
        C.g_2.q(parcel, 18, 4);
        parcel.writeInt(this.createResetTriggerEnabled ? 1 : 0);
        C.g_2.k(parcel, 19, this.events);
        // client is written only when it is non-null, so a null value produces no entry under id
        // 21 at all.
        Boolean bool = this.client;
        if (bool != null) {
            C.g_2.q(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        C.g_2.q(parcel, 22, 8);
        parcel.writeLong(this.conditional);
        List<String> list = this.timeSeries;
        if (list != null) {
            // The string list gets its own opening and closing pair around writeStringList, nested
            // inside the outer pair.
            int beginObjectHeader2 = C.g_2.o(parcel, 23);
            parcel.writeStringList(list);
            C.g_2.p(parcel, beginObjectHeader2);
        }
        // triggeredTimestamp is passed through unconditionally, unlike client and timeSeries,
        // which are skipped when null.
        C.g_2.k(parcel, 24, this.triggeredTimestamp);
        C.g_2.k(parcel, 25, this.triggerUri);
        C.g_2.k(parcel, 26, this.timedOutEventForTrigger);
        C.g_2.k(parcel, 27, this.triggerLabel);
        C.g_2.q(parcel, 28, 4);
        parcel.writeInt(this.unregisterUnsubscribeTrigger ? 1 : 0);
        C.g_2.q(parcel, 29, 8);
        parcel.writeLong(this.providerPackageName);
        C.g_2.q(parcel, 30, 4);
        parcel.writeInt(this.triggerIdString);
        C.g_2.k(parcel, 31, this.twoAuthIdToken);
        C.g_2.q(parcel, 32, 4);
        parcel.writeInt(this.triggerLatestConfigVersionUsed);
        C.g_2.q(parcel, 34, 8);
        parcel.writeLong(this.activeTimeSeries);
        C.g_2.k(parcel, 35, this.triggerType);
        C.g_2.k(parcel, 36, this.byLastModifiedSeconds);
        C.g_2.p(parcel, beginObjectHeader);
    }
}
