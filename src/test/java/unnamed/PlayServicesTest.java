/*
 * Checks the Play-services-style parcelables, callback delivery, module version selection and the
 * service binding flow under Robolectric. roundTrip writes a value into a Parcel, rewinds it and
 * reads it back with a creator, and the parcel tests compare fields on the result. The binding
 * tests share one pattern: a ConnectionHolder on the main looper, a ServiceConnectionManager built
 * from ClientSettings, and a recorder connection that logs each callback, with the looper idled to
 * run queued work.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
// Library code: a plain Application is enough
@Config(application = Application.class)
public class PlayServicesTest {
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        // Taken from the pool, so it is recycled once the value has been read.
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without rewinding, reading would start at the end of the written data.
        parcel.setDataPosition(0);
        T result = creator.createFromParcel(parcel);
        parcel.recycle();
        return result;
    }

    @Test
    public void safeParcelsRoundTrip() {
        ConnectionStatus status = roundTrip(new ConnectionStatus("token", 42), ConnectionStatus.CREATOR);
        assertEquals("token", status.token);
        assertEquals(42, status.code);

        // A null second field must survive the trip as null.
        ParcelablePair pair = roundTrip(new ParcelablePair("one", null), ParcelablePair.CREATOR);
        assertEquals("one", pair.first);
        assertNull(pair.second);

        StatusResult result = roundTrip(new StatusResult(2, 5, new Intent("act")), StatusResult.CREATOR);
        assertEquals(5, result.resultCode);
        assertEquals("act", result.data.getAction());
        // The round-tripped StatusResult maps to RESULT_CANCELED, while one built with no
        // arguments maps to RESULT_SUCCESS.
        assertSame(Status.RESULT_CANCELED, result.getStatus());
        assertSame(Status.RESULT_SUCCESS, new StatusResult().getStatus());

        // The nested ConnectionResult must be written and read as part of the Status.
        Status full = roundTrip(new Status(3, 8, "msg", null, new ConnectionResult(4)), Status.CREATOR);
        assertEquals(3, full.versionCode);
        assertEquals(8, full.statusCode);
        assertEquals("msg", full.statusMessage);
        assertEquals(4, full.connectionResult.errorCode);
    }

    @Test
    public void statusCreatorSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        // Returns the header position so finishObjectHeader can fill in the object's length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 7 comes first and is not one the creator reads, so it must be skipped by its
        // length to reach field 1.
        SafeParcelWriter.writeString(parcel, 7, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 1, 9);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        Status status = (Status) new StatusCreator().createFromParcel(parcel);
        assertEquals(9, status.statusCode);
        // The creator must consume the whole object, leaving the position at the end of the data.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void parcelCreatorReadsRecordBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        parcel.setDataPosition(0);
        ParcelableRecord record = (ParcelableRecord) new ParcelCreator().createFromParcel(parcel);
        // Writing the record and reading it with a new creator must keep the bundle's contents.
        ParcelableRecord copy = (ParcelableRecord) roundTrip(record, new ParcelCreator());
        assertEquals("v", copy.data.getString("k"));
    }

    @Test
    public void callbackProxyDeliversOnceAndUnregisters() {
        ClientManager manager = new ClientManager();
        List<Object> got = new ArrayList<>();
        CallbackProxy<String> proxy = new CallbackProxy<String>(manager, "listener") {
            @Override
            public void notifyListener() {
            }

            @Override
            public void deliverListener(String listener) {
                got.add(listener);
            }
        };
        manager.callbackProxies.add(proxy);
        // The second deliver must not reach the listener again.
        proxy.deliver();
        proxy.deliver();
        assertEquals(1, got.size());
        // Delivering also removes the proxy from the manager's list.
        assertTrue(manager.callbackProxies.isEmpty());
    }

    @Test
    public void dynamiteSelectorPrefersNewerRemote() {
        DynamiteVersionSelector selector = new DynamiteVersionSelector();
        // Equal versions give 1, an older remote gives -1, and zero for both gives 0.
        assertEquals(1, select(selector, 3, 3));
        assertEquals(-1, select(selector, 5, 2));
        assertEquals(0, select(selector, 0, 0));
    }

    private static int select(DynamiteVersionSelector selector, int local, int remote) {
        // The context is null, so these cases must not need it; only the selection's source field
        // is compared.
        return selector.selectModule(null, "m", new DynamiteVersionSelector.VersionSource() {
            @Override
            public int getLocalVersion(android.content.Context c, String id) {
                return local;
            }

            @Override
            public int getRemoteVersion(android.content.Context c, String id, boolean force) {
                return remote;
            }
        }).source;
    }

    @Test
    public void serviceConnectionBinds() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionHolder holder = new ConnectionHolder(app, Looper.getMainLooper(), 5000);
        ClientSettings settings = new ClientSettings("svc.START", "pkg", 1);
        ComponentName name = new ComponentName("pkg", "pkg.Svc");
        IBinder binder = new Binder();
        // Robolectric resolves the intent built from settings to this component and binder,
        // delivering the connection when the main looper runs.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(settings.buildIntent(app), name, binder);
        ServiceConnectionManager manager = new ServiceConnectionManager(holder, settings);
        List<Object> events = new ArrayList<>();
        // The recorder logs the binder on connect and the component name on disconnect.
        manager.addConnection(null, recorder(events), "test");

        manager.startBind("test");
        // Before the looper runs, the state is 3 and message 1 for these settings is queued on the
        // holder's handler.
        assertEquals(3, manager.getState());
        assertTrue(holder.handler.hasMessages(1, settings));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getState());
        assertSame(binder, events.get(0));
        // Connecting removes that pending message, so it never fires afterwards.
        assertFalse(holder.handler.hasMessages(1, settings));
    }

    @Test
    public void bindThatNeverConnectsTimesOut() {
        // The bind succeeds but the service never connects
        ConnectionHolder holder = new ConnectionHolder(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public boolean bindService(Intent intent, ServiceConnection connection, int flags) {
                return true;
            }
        }, Looper.getMainLooper(), 1000);
        ServiceConnectionManager manager = new ServiceConnectionManager(holder, new ClientSettings("svc.START", "pkg", 1));
        List<Object> events = new ArrayList<>();
        manager.addConnection(null, recorder(events), "test");

        manager.startBind("test");
        // Advances the looper clock two seconds, running messages delayed up to that long;
        // afterwards the state is 2 and the recorder has seen exactly one callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, manager.getState());
        assertEquals(1, events.size());
    }

    private static ServiceConnection recorder(List<Object> events) {
        return new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName n, IBinder b) {
                events.add(b);
            }

            @Override
            public void onServiceDisconnected(ComponentName n) {
                events.add(n);
            }
        };
    }

    @Test
    public void connectionlessExceptionHasMessage() {
        assertTrue(new ConnectionlessUnsupportedException("x").getMessage().startsWith("Method is not supported"));
    }
}
