package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for AMap's search web service (restsdk.amap.com), which the served search SDK asks for
 * places and addresses and which cannot be had here. It answers in the web service's JSON from the
 * places of seed.json "amapPlaces" (AMap coordinates): a keyword or type search around a point
 * within the radius, nearest first; a text search, the asked city's places first; and a reverse
 * geocode that names the nearest place's street address, or only its district when that place is
 * far off. Keywords match a place's name or its category.
 */
public class AmapRoutes implements Routes {

    private static final String HOST = "restsdk.amap.com";
    /** A point takes the nearest place's street address within NEAR_KM of it, only its district within FAR_KM. */
    private static final double NEAR_KM = 4, FAR_KM = 30;

    @Override
    public void register(Router r, Store s) {
        List<JsonObject> places = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("amapPlaces")) places.add(e.getAsJsonObject());

        r.add("*", HOST + "/v3/place/around", q -> {
            double[] at = point(q.param("location", ""));
            if (at == null) return error("INVALID_PARAMS", "20000");
            double radius = Double.parseDouble(q.param("radius", "3000")) / 1000;
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : places) {
                if (matches(p, q) && km(at, p) <= radius) found.add(p);
            }
            found.sort(Comparator.comparingDouble(p -> km(at, p)));
            return page(found, q, at);
        });
        r.add("*", HOST + "/v3/place/text", q -> {
            String city = q.param("city", "");
            boolean only = "true".equals(q.param("citylimit"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : places) {
                if (matches(p, q) && (!only || inCity(p, city))) found.add(p);
            }
            found.sort(Comparator.comparing(p -> !inCity(p, city)));
            return page(found, q, null);
        });
        r.add("*", HOST + "/v3/geocode/regeo", q -> {
            double[] at = point(q.param("location", ""));
            if (at == null) return error("INVALID_PARAMS", "20000");
            JsonObject nearest = places.stream().min(Comparator.comparingDouble(p -> km(at, p))).orElse(null);
            JsonObject code = new JsonObject();
            JsonObject parts = new JsonObject();
            double d = nearest == null ? Double.MAX_VALUE : km(at, nearest);
            if (d <= FAR_KM) {
                String street = d <= NEAR_KM ? str(nearest, "address") : "";
                code.addProperty("formatted_address", str(nearest, "province") + city(nearest)
                        + str(nearest, "district") + street);
                parts.addProperty("country", "中国");
                for (String f : new String[]{"province", "citycode", "district", "adcode"}) {
                    parts.addProperty(f, str(nearest, f));
                }
                parts.addProperty("city", city(nearest));
                JsonObject number = new JsonObject();
                number.addProperty("street", street);
                parts.add("streetNumber", number);
            } else {
                code.add("formatted_address", new JsonArray());
            }
            code.add("addressComponent", parts);
            for (String list : new String[]{"pois", "roads", "roadinters", "aois"}) code.add(list, new JsonArray());
            JsonObject o = ok();
            o.add("regeocode", code);
            return Reply.json(o);
        });
    }

    /** One page (offset a page, page from 1) of the places found, with their distance from at where asked. */
    private static MockResponse page(List<JsonObject> found, Req q, double[] at) {
        int size = Math.max(1, q.intParam("offset", 20)), page = Math.max(1, q.intParam("page", 1));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject p = found.get(i), o = new JsonObject();
            o.addProperty("id", str(p, "id"));
            o.addProperty("name", str(p, "name"));
            o.addProperty("type", str(p, "type"));
            o.addProperty("typecode", str(p, "typecode"));
            o.addProperty("address", str(p, "address"));
            o.addProperty("location", str(p, "lon") + "," + str(p, "lat"));
            o.addProperty("tel", str(p, "tel"));
            o.addProperty("distance", at == null ? "" : String.valueOf(Math.round(km(at, p) * 1000)));
            o.addProperty("pname", str(p, "province"));
            o.addProperty("cityname", str(p, "city"));
            o.addProperty("adname", str(p, "district"));
            o.addProperty("citycode", str(p, "citycode"));
            o.addProperty("adcode", str(p, "adcode"));
            pois.add(o);
        }
        JsonObject o = ok();
        o.addProperty("count", String.valueOf(found.size()));
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        o.add("suggestion", suggestion);
        o.add("pois", pois);
        return Reply.json(o);
    }

    /** Every keyword (split on | or blanks) and every type (split on |) is found in the name or category. */
    private static boolean matches(JsonObject p, Req q) {
        String text = (str(p, "name") + ";" + str(p, "type") + ";" + str(p, "typecode")).toLowerCase(Locale.ROOT);
        for (String words : new String[]{q.param("keywords", ""), q.param("types", "")}) {
            if (blank(words)) continue;
            boolean any = false;
            for (String w : words.toLowerCase(Locale.ROOT).split("\\|")) {
                any |= !blank(w) && text.contains(w.trim());
            }
            if (!any) return false;
        }
        return true;
    }

    private static boolean inCity(JsonObject p, String city) {
        return !blank(city) && (str(p, "city").startsWith(city) || city.equals(str(p, "citycode"))
                || city.equals(str(p, "adcode")) || str(p, "province").startsWith(city));
    }

    /** The web service names no city for the four municipalities, whose province is the city. */
    private static String city(JsonObject p) {
        return str(p, "city").equals(str(p, "province")) ? "" : str(p, "city");
    }

    /** "lon,lat" as {lat, lon}, or null. */
    private static double[] point(String location) {
        String[] lonLat = location.split(",");
        try {
            return lonLat.length == 2 ? new double[]{Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double km(double[] at, JsonObject p) {
        return VehicleWatchRoutes.distanceKm(at[0], at[1], p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        return o;
    }

    private static MockResponse error(String info, String infocode) {
        JsonObject o = ok();
        o.addProperty("status", "0");
        o.addProperty("info", info);
        o.addProperty("infocode", infocode);
        return Reply.json(o);
    }
}
