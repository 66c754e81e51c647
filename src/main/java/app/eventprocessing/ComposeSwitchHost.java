/*
 * Client-side Binder proxy for IMeasurementService. Each method fills a fresh request parcel with
 * its arguments in a fixed order and passes it to the base class with a per-method integer.
 * Methods that return nothing go through j; methods with a result go through h, read the value out
 * of the returned reply parcel and then recycle it. The write order and the integer must match
 * what the remote side reads, so reordering writes or changing a number breaks the call without
 * any compile error.
 */
package app.eventprocessing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.W_2;

import java.util.ArrayList;
import java.util.List;

/**
 * AIDL proxy implementing {@link IMeasurementService} for remote runtime calls.
 */
public final class ComposeSwitchHost extends com.google.android.gms.internal.measurement.U_2 implements IMeasurementService {

    public ComposeSwitchHost(IBinder binder) {
        // The descriptor string names the interface to the remote Binder and must equal the one
        // the service side expects.
        super(binder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void logEvent(AppEvent event, AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, event);
        W_2.c(parcel, metadata);
        this.j(parcel, 1);
    }

    @Override
    public final void setConditionalUserProperty(ConditionalProperty prop, AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, prop);
        W_2.c(parcel, metadata);
        this.j(parcel, 12);
    }

    @Override
    public final void resetMeasurementData(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        this.j(parcel, 18);
    }

    @Override
    public final void registerTrigger(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        this.j(parcel, 20);
    }

    @Override
    public final void setUserProperty(Job property, AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, property);
        W_2.c(parcel, metadata);
        this.j(parcel, 2);
    }

    @Override
    public final String getAppInstanceId(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        Parcel result = this.h(parcel, 11);
        String id = result.readString();
        // The reply is recycled only after the string is read, since a recycled parcel must not be
        // read again.
        result.recycle();
        return id;
    }

    @Override
    public final void getSessionId(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        this.j(parcel, 4);
    }

    @Override
    public final List<ScreenViewEvent> getTriggerEvents(AppMetadata metadata, Bundle args) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        W_2.c(parcel, args);
        Parcel reply = this.h(parcel, 24);
        // The list is built from the reply with the ScreenViewEvent CREATOR before the reply is
        // recycled.
        ArrayList<ScreenViewEvent> _arr = reply.createTypedArrayList(ScreenViewEvent.CREATOR);
        reply.recycle();
        return _arr;
    }

    @Override
    public final void initialize(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        this.j(parcel, 25);
    }

    @Override
    public final List<Job> getUserProperties(String packageName, String appInstanceId, String name, boolean includeInternal) throws RemoteException {
        Parcel parcel = this.g();
        // The packageName argument is not sent; a null string fills its slot, so the remote side
        // sees null whatever the caller passes.
        parcel.writeString(null);
        parcel.writeString(appInstanceId);
        parcel.writeString(name);
        ClassLoader classLoader = W_2.a;
        // The boolean goes over the wire as an int, 1 for true and 0 for false.
        parcel.writeInt(includeInternal ? 1 : 0);
        Parcel reply = this.h(parcel, 15);
        ArrayList<Job> _arr = reply.createTypedArrayList(Job.CREATOR);
        reply.recycle();
        return _arr;
    }

    @Override
    public final List<Job> getUserPropertyValues(String origin, String name, boolean includeInternal, AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        parcel.writeString(origin);
        parcel.writeString(name);
        ClassLoader classLoader = W_2.a;
        parcel.writeInt(includeInternal ? 1 : 0);
        // Here the metadata is written after the two strings and the flag.
        W_2.c(parcel, metadata);
        Parcel reply = this.h(parcel, 14);
        ArrayList<Job> _arr = reply.createTypedArrayList(Job.CREATOR);
        reply.recycle();
        return _arr;
    }

    @Override
    public final AppMetadataRecord getAppMetadata(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        Parcel reply = this.h(parcel, 21);
        // Unlike the list methods, the reply holds a single AppMetadataRecord, read with its
        // CREATOR.
        AppMetadataRecord result = W_2.a(reply, AppMetadataRecord.CREATOR);
        reply.recycle();
        return result;
    }

    @Override
    public final byte[] getSerializedEvent(AppEvent event, String name) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, event);
        parcel.writeString(name);
        Parcel reply = this.h(parcel, 9);
        // The reply carries a byte array, which is copied out before the reply is recycled.
        byte[] _ret = reply.createByteArray();
        reply.recycle();
        return _ret;
    }

    @Override
    public final void fetchConfig(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        this.j(parcel, 26);
    }

    @Override
    public final void logEventWithTimestamp(long timestamp, String origin, String name, String params) throws RemoteException {
        Parcel parcel = this.g();
        // All four arguments are written as a long and strings in parameter order; no parcelable
        // is involved.
        parcel.writeLong(timestamp);
        parcel.writeString(origin);
        parcel.writeString(name);
        parcel.writeString(params);
        this.j(parcel, 10);
    }

    @Override
    public final List<ConditionalProperty> getConditionalUserProperties(String packageName, String origin, String prefix) throws RemoteException {
        Parcel parcel = this.g();
        // As in getUserProperties, packageName is dropped and null is written in its place.
        parcel.writeString(null);
        parcel.writeString(origin);
        parcel.writeString(prefix);
        Parcel reply = this.h(parcel, 17);
        ArrayList<ConditionalProperty> _arr = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return _arr;
    }

    @Override
    public final void setConsentDefaults(AppMetadata metadata, Bundle defaults) throws RemoteException {
        Parcel parcel = this.g();
        // Defaults are written before metadata, the reverse of the parameter order; the remote
        // side reads them in this written order.
        W_2.c(parcel, defaults);
        W_2.c(parcel, metadata);
        this.j(parcel, 19);
    }

    @Override
    public final void clearStorage(AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        W_2.c(parcel, metadata);
        this.j(parcel, 6);
    }

    @Override
    public final List<ConditionalProperty> getTriggerEventsFor(String origin, String name, AppMetadata metadata) throws RemoteException {
        Parcel parcel = this.g();
        // The two strings precede the metadata, so the remote side must read them in that order.
        parcel.writeString(origin);
        parcel.writeString(name);
        W_2.c(parcel, metadata);
        Parcel reply = this.h(parcel, 16);
        ArrayList<ConditionalProperty> _arr = reply.createTypedArrayList(ConditionalProperty.CREATOR);
        reply.recycle();
        return _arr;
    }
}
