/*
 * STAND-INS for the phone and the outside hosts under Robolectric, for tests on this machine only; no
 * part of the app. install() runs as the app starts (ShadowTalbebexApp, before App.onCreate) and sets
 * up, in the Robolectric device:
 *  - the phone's calendar and contacts: StubCalendarProvider and StubContactsProvider registered for
 *    com.android.calendar and com.android.contacts;
 *  - Firebase: the default FirebaseApp with the configuration values the Firebase SDK reads (the ones
 *    google-services.json would give), FIREBASE_* below; the push token is ShadowFirebaseInstanceId's;
 *  - location: GPS and network on, with a fix at LATITUDE/LONGITUDE (London Bridge, near the stand-in
 *    backend's gyms) through Robolectric's ShadowLocationManager;
 *  - the permissions the jobs ask for (location, calendar, contacts) granted; a test denies them with
 *    shadowOf(app).denyPermissions(...).
 * Where the stand-ins on HTTP live: stripeUrl() and branchUrl() (settings talbebex.stripe.url and
 * talbebex.branch.url, else beside talbebex.api.url, the stand-in backend's /stripe/ and /branch/).
 */
package talbebex.stub.hosts;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;

public final class HostStandIns {
    public static final double LATITUDE = 51.5045, LONGITUDE = -0.0865;
    public static final String FIREBASE_APP_ID = "1:100000000001:android:0000000000000001";
    public static final String FIREBASE_API_KEY = "stand-in-firebase-api-key";
    public static final String FIREBASE_SENDER_ID = "100000000001";
    public static final String FIREBASE_PROJECT_ID = "talbebex-local";

    private HostStandIns() {
    }

    public static void install(Application app) {
        Robolectric.setupContentProvider(StubCalendarProvider.class, CalendarContract.AUTHORITY);
        Robolectric.setupContentProvider(StubContactsProvider.class, ContactsContract.AUTHORITY);

        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId(FIREBASE_APP_ID)
                .setApiKey(FIREBASE_API_KEY)
                .setGcmSenderId(FIREBASE_SENDER_ID)
                .setProjectId(FIREBASE_PROJECT_ID)
                .build());

        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS);

        ShadowLocationManager location = Shadows.shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE));
        location.setLocationEnabled(true);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            location.setProviderEnabled(provider, true);
            location.setLastKnownLocation(provider, fix(provider));
        }
    }

    /** A fix at the stand-in location, as a provider gives it now. */
    public static Location fix(String provider) {
        Location l = new Location(provider);
        l.setLatitude(LATITUDE);
        l.setLongitude(LONGITUDE);
        l.setAccuracy(15f);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    public static String stripeUrl() {
        return beside("talbebex.stripe.url", "stripe/");
    }

    public static String branchUrl() {
        return beside("talbebex.branch.url", "branch/");
    }

    /** The setting's value, or the stand-in backend's URL with its api/ replaced; null when neither is set. */
    private static String beside(String setting, String path) {
        String url = System.getProperty(setting);
        if (url != null) return url.endsWith("/") ? url : url + "/";
        String api = System.getProperty("talbebex.api.url");
        return api == null ? null : api.replaceFirst("api/?$", path);
    }
}
