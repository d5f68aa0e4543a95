/*
 * STAND-IN for Google Maps (Robolectric shadow, tests only; no part of the app): Play services maps
 * (17.0.0) hands getMapAsync's GoogleMap over once its Play services implementation is loaded, which
 * Robolectric lacks, so it never calls back. Here getMapAsync calls back on the main thread with a
 * GoogleMap over a stand-in delegate that draws nothing: addMarker keeps the marker's options
 * (markers) and animateCamera the camera position CameraUpdateFactory.newCameraPosition was given
 * (camera), for a test to read. The map's other calls are not stood in for.
 */
package talbebex.stub.hosts;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    public static final List<MarkerOptions> markers = new ArrayList<>();
    public static CameraPosition camera;

    @Resetter
    public static void reset() {
        markers.clear();
        camera = null;
    }

    private static final InvocationHandler delegate = (proxy, method, args) -> {
        switch (method.getName()) {
            case "addMarker":
                markers.add((MarkerOptions) args[0]);
                return null;
            case "newCameraPosition":
                return ObjectWrapper.wrap(args[0]);
            case "animateCamera":
                camera = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                return null;
            default:
                throw new UnsupportedOperationException("the Maps stand-in has no " + method.getName());
        }
    };

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        ClassLoader loader = IGoogleMapDelegate.class.getClassLoader();
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(loader,
                new Class<?>[] {ICameraUpdateFactoryDelegate.class}, delegate));
        GoogleMap map = new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(loader,
                new Class<?>[] {IGoogleMapDelegate.class}, delegate));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
