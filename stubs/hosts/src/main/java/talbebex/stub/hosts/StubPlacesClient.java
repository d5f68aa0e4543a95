/*
 * STAND-IN for Google Places' servers (tests only; no part of the app): a PlacesClient that answers
 * autocomplete (names and addresses containing the query, ignoring case) and place details from the
 * list of places in talbebex/stub/hosts/places.json (or the file named by -Dtalbebex.stub.places).
 * An unknown place id fails with PlacesStatusCodes.NOT_FOUND; other requests fail as not offered.
 * Made by ShadowPlaces.createClient.
 */
package talbebex.stub.hosts;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.PlacesStatusCodes;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.json.JSONArray;
import org.json.JSONObject;

final class StubPlacesClient {
    private StubPlacesClient() {
    }

    static PlacesClient create() {
        JSONArray places = load();
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[] {PlacesClient.class},
                (proxy, method, args) -> {
                    Object request = args == null || args.length == 0 ? null : args[0];
                    // Autocomplete reads only the query and ignores location bias, country and
                    // type filters and the session token. It returns each place whose name or
                    // address holds the query, ignoring case, so a null or empty query gives every
                    // place.
                    if (request instanceof FindAutocompletePredictionsRequest r) return Tasks.forResult(autocomplete(places, r.getQuery()));
                    // Fetching a place ignores the requested field list and always fills id, name,
                    // address, location and address components, whereas the real client returns
                    // only the fields asked for.
                    if (request instanceof FetchPlaceRequest r) {
                        Place place = place(places, r.getPlaceId());
                        return place == null
                                ? Tasks.forException(new ApiException(new Status(PlacesStatusCodes.NOT_FOUND, "No place " + r.getPlaceId())))
                                : Tasks.forResult(FetchPlaceResponse.newInstance(place));
                    }
                    if (method.getDeclaringClass() == Object.class) return method.invoke(places, args);
                    if (method.getReturnType() == void.class) return null;
                    // Any other call, such as fetching a photo or the current place, fails with
                    // INVALID_REQUEST instead of reaching the servers.
                    return Tasks.forException(new ApiException(new Status(PlacesStatusCodes.INVALID_REQUEST, method.getName() + " is not offered by the stand-in")));
                });
    }

    private static FindAutocompletePredictionsResponse autocomplete(JSONArray places, String query) {
        List<AutocompletePrediction> out = new ArrayList<>();
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT);
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.optJSONObject(i);
            String name = p.optString("name"), address = p.optString("address");
            if (!(name + " " + address).toLowerCase(Locale.ROOT).contains(q)) continue;
            out.add(AutocompletePrediction.builder(p.optString("id")).setPrimaryText(name).setSecondaryText(address)
                    .setFullText(name + ", " + address).setTypes(List.of(p.optString("type", "establishment"))).build());
        }
        return FindAutocompletePredictionsResponse.newInstance(out);
    }

    private static Place place(JSONArray places, String id) {
        for (int i = 0; i < places.length(); i++) {
            JSONObject p = places.optJSONObject(i);
            if (!p.optString("id").equals(id)) continue;
            List<AddressComponent> parts = new ArrayList<>();
            JSONArray cs = p.optJSONArray("components");
            for (int j = 0; cs != null && j < cs.length(); j++) {
                JSONObject c = cs.optJSONObject(j);
                List<String> types = new ArrayList<>();
                for (int t = 0; t < c.optJSONArray("types").length(); t++) types.add(c.optJSONArray("types").optString(t));
                parts.add(AddressComponent.builder(c.optString("name"), types).setShortName(c.optString("shortName", null)).build());
            }
            return Place.builder().setId(id).setDisplayName(p.optString("name")).setFormattedAddress(p.optString("address"))
                    .setLocation(new LatLng(p.optDouble("latitude"), p.optDouble("longitude")))
                    .setAddressComponents(AddressComponents.newInstance(parts)).build();
        }
        return null;
    }

    private static JSONArray load() {
        try {
            String file = System.getProperty("talbebex.stub.places");
            if (file != null) return new JSONObject(Files.readString(Path.of(file))).getJSONArray("places");
            try (InputStream in = StubPlacesClient.class.getResourceAsStream("/talbebex/stub/hosts/places.json")) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("places");
            }
        } catch (Exception e) {
            throw new IllegalStateException("The Places stand-in's data file could not be read", e);
        }
    }
}
