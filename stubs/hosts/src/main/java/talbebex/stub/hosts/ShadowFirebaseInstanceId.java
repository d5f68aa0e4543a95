/*
 * STAND-IN for Firebase's instance-id service (Robolectric shadow, tests only; no part of the app):
 * FirebaseInstanceId (firebase-iid 20.1.5) would fetch the push token from Google's servers through
 * Play services; here getInstance() gives an instance that holds the fixed token TOKEN and calls no
 * server, so FcmService's pushes and the push settings sent with the token work. The default
 * FirebaseApp with its configuration values is set up by HostStandIns.
 */
package talbebex.stub.hosts;

import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Subscriber;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.zzao;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(FirebaseInstanceId.class)
public class ShadowFirebaseInstanceId {
    public static final String TOKEN = "stand-in-fcm-token";
    public static final String ID = "stand-in-instance-id";
    private static FirebaseInstanceId instance;

    @Resetter
    public static void reset() {
        instance = null;
    }

    /** The instance is made without the SDK's own set-up (token store, Play services, sync). */
    @Implementation
    protected void __constructor__(FirebaseApp app, zzao metadata, Executor a, Executor b, Subscriber subscriber,
            UserAgentPublisher publisher, HeartBeatInfo heartBeat, FirebaseInstallationsApi installations) {
    }

    @Implementation
    protected static FirebaseInstanceId getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    @Implementation
    protected static FirebaseInstanceId getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseInstanceId.class,
                    ClassParameter.from(FirebaseApp.class, app),
                    ClassParameter.from(zzao.class, null),
                    ClassParameter.from(Executor.class, null),
                    ClassParameter.from(Executor.class, null),
                    ClassParameter.from(Subscriber.class, null),
                    ClassParameter.from(UserAgentPublisher.class, null),
                    ClassParameter.from(HeartBeatInfo.class, null),
                    ClassParameter.from(FirebaseInstallationsApi.class, null));
        }
        return instance;
    }

    @Implementation
    protected String getToken() {
        return TOKEN;
    }

    @Implementation
    protected String getId() {
        return ID;
    }
}
