/*
 * STAND-IN wiring for Branch links (Robolectric shadow, tests only; no part of the app): a
 * BranchUniversalObject's short link is made by the stand-in link service (stubs/backend StubBranch,
 * POST v1/url at HostStandIns.branchUrl()) from the object's data (BranchUniversalObject.convertToJson:
 * canonical identifier, title, image, custom metadata) and the link properties (channel, feature,
 * tags, campaign, stage, control parameters). The listener is called at once.
 */
package talbebex.stub.hosts;

import android.content.Context;
import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(BranchUniversalObject.class)
public class ShadowBranchUniversalObject {
    @RealObject
    private BranchUniversalObject buo;

    @Implementation
    protected void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener callback) {
        String url;
        try {
            String base = HostStandIns.branchUrl();
            if (base == null) throw new java.io.IOException("No Branch stand-in: set talbebex.api.url or talbebex.branch.url");
            JSONObject data = buo.convertToJson();
            for (Map.Entry<String, String> e : properties.getControlParams().entrySet()) data.put(e.getKey(), e.getValue());
            JSONObject body = new JSONObject().put("branch_key", ShadowBranch.KEY).put("data", data)
                    .put("channel", properties.getChannel()).put("feature", properties.getFeature())
                    .put("campaign", properties.getCampaign()).put("stage", properties.getStage())
                    .put("tags", new JSONArray(properties.getTags()));
            url = StandInHttp.post(base + "v1/url", body).getString("url");
        } catch (Exception e) {
            if (callback != null) callback.onLinkCreate(null, new BranchError("Trouble creating a link: " + e.getMessage(), BranchError.ERR_BRANCH_NO_CONNECTIVITY));
            return;
        }
        if (callback != null) callback.onLinkCreate(url, null);
    }

    @Implementation
    protected void generateShortUrl(Context context, LinkProperties properties, Branch.BranchLinkCreateListener callback,
            boolean defaultToLongUrl) {
        generateShortUrl(context, properties, callback);
    }
}
