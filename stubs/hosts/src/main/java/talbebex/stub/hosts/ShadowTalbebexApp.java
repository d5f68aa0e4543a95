/*
 * STAND-IN registration (Robolectric shadow, tests only; no part of the app): as Robolectric starts
 * the app's Application (com.talbebex.android.App), installs the host stand-ins (HostStandIns) and
 * then runs App.onCreate itself. Listed in src/test/resources/robolectric.properties.
 */
package talbebex.stub.hosts;

import android.app.Application;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;

@Implements(className = ShadowTalbebexApp.APP)
public class ShadowTalbebexApp extends ShadowApplication {
    static final String APP = "com.talbebex.android.App";

    @RealObject
    private Application app;

    @Implementation
    protected void onCreate() {
        HostStandIns.install(app);
        Shadow.directlyOn(app, APP, "onCreate");
    }
}
