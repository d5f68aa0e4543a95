/*
 * STAND-IN wiring for Google Places (Robolectric shadow, tests only; no part of the app): the Places
 * SDK (6.0.2) talks to Google's servers on a host it does not let anyone set; here Places is
 * initialized without a key check and createClient gives StubPlacesClient, which answers from the
 * stand-in's list of places.
 */
package talbebex.stub.hosts;

import android.content.Context;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Locale;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Places.class)
public class ShadowPlaces {
    private static boolean initialized;

    @Resetter
    public static void reset() {
        initialized = false;
    }

    @Implementation
    protected static void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    @Implementation
    protected static void initializeWithNewPlacesApiEnabled(Context context, String apiKey, Locale locale) {
        initialized = true;
    }

    @Implementation
    protected static boolean isInitialized() {
        return initialized;
    }

    @Implementation
    protected static void deinitialize() {
        initialized = false;
    }

    @Implementation
    protected static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return StubPlacesClient.create();
    }
}
