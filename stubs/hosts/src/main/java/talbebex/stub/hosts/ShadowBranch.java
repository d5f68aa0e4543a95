/*
 * STAND-IN wiring for Branch (Robolectric shadow, tests only; no part of the app): replaces the
 * Branch SDK's (io.branch.sdk.android:library 5.0.1) session with the stand-in link service
 * (stubs/backend StubBranch, HostStandIns.branchUrl()). The instance calls no Branch server, reads no
 * install referrer and keeps no state; initSession / reInitSession resolve the link the activity was
 * opened with (its intent data) through POST v1/open and hand its data to the listener at once, with
 * "+clicked_branch_link" true (false when the app was opened without a link). Link creation:
 * ShadowBranchUniversalObject.
 */
package talbebex.stub.hosts;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

@Implements(Branch.class)
public class ShadowBranch {
    /** The key sent to the stand-in, which asks for one as Branch does. */
    static final String KEY = "key_live_stand_in";
    private static Branch instance;

    @Resetter
    public static void reset() {
        instance = null;
    }

    /** The instance is made without Branch's own set-up (preferences, server queue, referrer checks). */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static Branch getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(Branch.class,
                    ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        }
        return instance;
    }

    @Implementation
    protected static Branch getInstance(Context context) {
        return getInstance();
    }

    @Implementation
    protected static Branch getInstance(Context context, String branchKey) {
        return getInstance();
    }

    @Implementation
    protected static Branch getAutoInstance(Context context) {
        return getInstance();
    }

    @Implementation
    protected static Branch getAutoInstance(Context context, boolean isReferrable) {
        return getInstance();
    }

    @Implementation
    protected static Branch getAutoInstance(Context context, String branchKey) {
        return getInstance();
    }

    @Implementation
    protected boolean initSession(Branch.BranchReferralInitListener listener, Uri data, Activity activity) {
        open(listener, data != null ? data : activity == null ? null : activity.getIntent().getData());
        return true;
    }

    @Implementation
    protected boolean reInitSession(Activity activity, Branch.BranchReferralInitListener listener) {
        open(listener, activity.getIntent().getData());
        return true;
    }

    private static void open(Branch.BranchReferralInitListener listener, Uri data) {
        JSONObject params;
        try {
            String base = HostStandIns.branchUrl();
            if (base == null) throw new java.io.IOException("No Branch stand-in: set talbebex.api.url or talbebex.branch.url");
            JSONObject body = new JSONObject().put("branch_key", KEY);
            if (data != null) body.put("external_intent_uri", data.toString());
            params = new JSONObject(StandInHttp.post(base + "v1/open", body).getString("data"));
        } catch (Exception e) {
            if (listener != null) listener.onInitFinished(null, new BranchError("Trouble reaching the Branch stand-in: " + e.getMessage(), BranchError.ERR_BRANCH_NO_CONNECTIVITY));
            return;
        }
        if (listener != null) listener.onInitFinished(params, null);
    }
}
