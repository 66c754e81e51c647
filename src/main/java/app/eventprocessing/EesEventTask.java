/*
 * Runs one app event through the EES object cached for the app's configKey and hands the outcome
 * to the dispatcher with the same metadata. A referrer-sourced _cmp event is first renamed to
 * _cmpx. With no key, no config with non-zero w(), or no loaded EES object, the event is
 * dispatched unchanged. Otherwise, if EES throws or is not applied, the original event is
 * dispatched. If it is applied, the original or an edited event goes out first, followed by any
 * events it created.
 */
package app.eventprocessing;

import android.text.TextUtils;

import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.d_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.zzc;

import java.util.ArrayList;
import java.util.HashMap;

public final class EesEventTask implements Runnable {
    public final AppEvent event;
    public final AppMetadata eventMeta;
    public final EventDispatcher dispatcher;

    public EesEventTask(EventDispatcher dispatcher, AppEvent event, AppMetadata metadata) {
        this.event = event;
        this.eventMeta = metadata;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        EventDispatcher dis = this.dispatcher;
        AppEvent appEvent = this.event;
        ConnectionManager connectionManager = dis.connectionManager;
        if ("_cmp".equals(appEvent.name)) {
            EventParams eventParams = appEvent.params;
            // Null or empty params skip the source check, so such a _cmp event keeps its name.
            if (eventParams != null && eventParams.bundle.size() != 0) {
                String string = eventParams.bundle.getString("_cis");
                // Campaign events coming from the install referrer are passed on under another name.
                if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                    connectionManager.getLogger().debug.log(appEvent.toString(), "Event has been filtered ");
                    // The new event keeps params, origin and timestamp, so only the name changes;
                    // eventName below reads this new name.
                    appEvent = new AppEvent("_cmpx", appEvent.params, appEvent.origin, appEvent.timestamp);
                }
            }
        }
        String eventName = appEvent.name;
        ConfigCache configCache = connectionManager.configCache;
        EventUtils eventUtils = connectionManager.eventUtils;
        ConnectionManager.checkNotNull(configCache);
        AppMetadata appMetadata = this.eventMeta;
        String configKey = appMetadata.configKey;
        // A null or empty key falls through to the plain dispatch at the end.
        if (!TextUtils.isEmpty(configKey)) {
            m1_2 config = (m1_2) configCache.configs.get(configKey);
            if (config != null && config.w() != 0) {
                connectionManager.getLogger().info.log(appMetadata.configKey, "EES config found for");
                ConfigCache cache = connectionManager.configCache;
                ConnectionManager.checkNotNull(cache);
                A_2 ees;
                if (TextUtils.isEmpty(configKey)) {
                    ees = null;
                } else {
                    ees = (A_2) cache.eesConfigs.get(configKey);
                }
                // Each early return follows a dispatch so the fallback at the end cannot send the
                // same event twice.
                if (ees == null) {
                    connectionManager.getLogger().info.log(configKey, "EES not loaded for");
                    dis.dispatch(appEvent, appMetadata);
                    return;
                }
                boolean applied;
                try {
                    ConnectionManager.checkNotNull(eventUtils);
                    HashMap map = EventUtils.toParamMap(appEvent.params.toMap(), true);
                    // A null result from translate means no mapping exists, and the original name
                    // is passed on.
                    String mappedName = NameLookup.translate(eventName, EventNames.fromNames, EventNames.toNames);
                    String name = mappedName == null ? eventName : mappedName;
                    // Params go in as the map from toParamMap(..., true); a zzc thrown here is
                    // logged with appId and event name and counts as not applied.
                    applied = ees.b(new e_2(name, appEvent.timestamp, map));
                } catch (zzc unused) {
                    connectionManager.getLogger().error.logWithDetail(appMetadata.appId, "EES error. appId, eventName", eventName);
                    applied = false;
                }
                if (!applied) {
                    connectionManager.getLogger().info.log(eventName, "EES was not applied to event");
                    dis.dispatch(appEvent, appMetadata);
                    return;
                }
                d_2 result = ees.c;
                // Unequal b and a mean the event was edited, so the converted b is dispatched in
                // place of the original.
                if (!result.b.equals(result.a)) {
                    connectionManager.getLogger().info.log(eventName, "EES edited event");
                    ConnectionManager.checkNotNull(eventUtils);
                    dis.dispatch(EventUtils.toAppEvent(result.b), appMetadata);
                } else {
                    dis.dispatch(appEvent, appMetadata);
                }
                // Created events are converted and dispatched after the main event, in list order.
                if (!ees.c.c.isEmpty()) {
                    for (e_2 createdEvent : (ArrayList<e_2>) result.c) {
                        Logger2 logger = connectionManager.getLogger();
                        String createdName = createdEvent.a;
                        logger.info.log(createdName, "EES logging created event");
                        ConnectionManager.checkNotNull(eventUtils);
                        dis.dispatch(EventUtils.toAppEvent(createdEvent), appMetadata);
                    }
                }
                return;
            }
        }
        // Reached when there is no key or no config with non-zero w().
        dis.dispatch(appEvent, appMetadata);
    }
}
