/*
 * Declares the calls the remote measurement service accepts, with ComposeSwitchHost as the client
 * proxy that packs each call into a parcel. Every method throws RemoteException because the call
 * crosses a process boundary through Binder and fails when the remote side dies or reports an
 * error.
 */
package app.eventprocessing;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the remote measurement service.
 */
public interface IMeasurementService extends IInterface {
    void initialize(AppMetadata appInfo) throws RemoteException;

    void logEvent(AppEvent event, AppMetadata appInfo) throws RemoteException;

    void setUserProperty(Job userProperty, AppMetadata appInfo) throws RemoteException;

    void setConditionalUserProperty(ConditionalProperty conditionalProperty, AppMetadata appInfo) throws RemoteException;

    void clearStorage(AppMetadata appInfo) throws RemoteException;

    void setConsentDefaults(AppMetadata appInfo, Bundle defaults) throws RemoteException;

    void logEventWithTimestamp(long timestamp, String name, String origin, String params) throws RemoteException;

    /**
     * Returns a byte array read from the remote reply.
     */
    byte[] getSerializedEvent(AppEvent event, String name) throws RemoteException;

    void getSessionId(AppMetadata appInfo) throws RemoteException;

    void fetchConfig(AppMetadata appInfo) throws RemoteException;

    /**
     * includeInternal is sent as an int flag.
     */
    List<Job> getUserPropertyValues(String name, String origin, boolean includeInternal, AppMetadata appInfo) throws RemoteException;

    /**
     * The proxy in this package does not transmit packageName; null takes its slot on the wire.
     */
    List<Job> getUserProperties(String packageName, String origin, String dummy, boolean includeInternal)
            throws RemoteException;

    List<ScreenViewEvent> getTriggerEvents(AppMetadata appInfo, Bundle bundle) throws RemoteException;

    String getAppInstanceId(AppMetadata appInfo) throws RemoteException;

    AppMetadataRecord getAppMetadata(AppMetadata appInfo) throws RemoteException;

    /**
     * The proxy writes the two strings before appInfo.
     */
    List<ConditionalProperty> getTriggerEventsFor(String conditionalUserProperty, String appId, AppMetadata appInfo)
            throws RemoteException;

    void resetMeasurementData(AppMetadata appInfo) throws RemoteException;

    void registerTrigger(AppMetadata appInfo) throws RemoteException;

    List<ConditionalProperty> getConditionalUserProperties(String packageName, String origin, String name)
            throws RemoteException;
}
