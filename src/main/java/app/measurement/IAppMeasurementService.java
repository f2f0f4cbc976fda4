/*
 * Defines the Android IInterface contract for a measurement service: callers pass event,
 * user-property, consent, session and screen data, most often together with an EventData argument.
 * Every void method declares RemoteException, while the eight value-returning methods do not, so
 * their callers need no handler for it.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IAppMeasurementService extends IInterface {
    void clearData(EventData data) throws RemoteException;

    void endSession(EventData data) throws RemoteException;

    byte[] fetchPayload(EventRecord payload, String appId);

    void getAppMetadata(EventData data) throws RemoteException;

    /**
     * Returns a raw List, so callers cast the elements themselves; the same holds for every other
     * List-returning method here.
     */
    List getConditionalUserPropertiesByOrigin(String appId, String origin, String propertyName);

    String getAppInstanceId(EventData data);

    List getUserProperties(String appId, String propertyName, EventData data);

    List getUserPropertiesByName(String appId, String propertyName, String origin, boolean includeInternal);

    List getUserPropertiesFiltered(String appId, String propertyName, boolean includeInternal, EventData data);

    void logEvent(EventRecord event, EventData data) throws RemoteException;

    void onAppBackground(EventData data) throws RemoteException;

    List queryEvents(Bundle endDate, EventData data);

    void registerListener(ServiceListener listener, EventData data) throws RemoteException;

    void resetData(EventData data) throws RemoteException;

    void setConditionalUserProperty(Bundle properties, EventData data) throws RemoteException;

    void setConsentParams(Bundle params, EventData data) throws RemoteException;

    /**
     * The only void method with no EventData argument; it takes a long followed by three strings.
     */
    void setCurrentScreen(long data, String root, String timestamp, String command) throws RemoteException;

    void setUserProperty(UserPropertyRecord value, EventData data) throws RemoteException;

    void startSession(EventData data) throws RemoteException;

    SessionInfo getSessionInfo(EventData data);

    void uploadBatch(EventData result) throws RemoteException;
}
