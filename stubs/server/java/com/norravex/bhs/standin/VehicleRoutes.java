package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * Vehicles: the brand / factory / version / configuration catalogue (seed "vehicles"), and each
 * user's cars ("cars"): add, list, detail, edit, plate, default car, mileage, delete.
 */
public class VehicleRoutes implements Routes {

    private Store s;

    @Override
    public void register(Router r, Store s) {
        this.s = s;
        String v3 = StandIn.V3;
        r.get(v3 + "vehicle/brand/list", q -> catalogue(brands(), q.param("bitwise")));
        r.get(v3 + "vehicle/factory/list", q -> catalogue(children(brands(), q.param("brandId"), "factories"), null));
        r.get(v3 + "vehicle/version/list", q -> catalogue(children(all(brands(), "factories"), q.param("factoryId"), "versions"), null));
        r.get(v3 + "vehicle/config/list", q -> {
            String versionId = q.param("versionId");
            JsonArray out = new JsonArray();
            for (JsonElement c : children(all(all(brands(), "factories"), "versions"), versionId, "configs")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.addProperty("versionId", versionId);
                out.add(o);
            }
            return Reply.ok(out);
        });

        r.post(v3 + "vehicle", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = new JsonObject();
            car.addProperty("userId", str(u, "id"));
            String error = fill(car, q.param("configId"), q.param("plate"), q.param("vin"), q.param("engine"));
            if (error != null) return Reply.fail(40001, error);
            if (!blank(q.param("identifyNumber"))) car.addProperty("identifyNumber", q.param("identifyNumber"));
            car.addProperty("hasDevice", false);
            car.addProperty("totalMileage", 0);
            boolean first = cars(u).isEmpty();
            car.addProperty("isDefault", false);
            car.addProperty("createTime", System.currentTimeMillis());
            s.add("cars", car);
            if (first) makeDefault(u, car);
            return Reply.ok(str(car, "id"), "added");
        });
        r.get(v3 + "vehicle/list2", q -> list(q));
        r.get(v3 + "vehicle/list/security", q -> list(q));
        r.get(v3 + "vehicle", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = car(u, q.param("id"));
            return car == null ? Reply.fail(40004, "no such vehicle") : Reply.ok(view(car));
        });
        r.put(v3 + "vehicle/{id}", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = car(u, q.param("id"));
            if (car == null) return Reply.fail(40004, "no such vehicle");
            JsonObject edited = car.deepCopy();
            String config = blank(q.param("configId")) ? str(car, "configId") : q.param("configId");
            String error = fill(edited, config, q.param("plateNumber"), q.param("vin"), q.param("engine"));
            if (error != null) return Reply.fail(40001, error);
            for (String f : edited.keySet()) car.add(f, edited.get(f));
            if (str(car, "id").equals(str(u, "defaultVehicleId"))) u.addProperty("defaultVehicleAlias", str(car, "alias"));
            return Reply.ok(null, "saved");
        });
        r.delete(v3 + "vehicle", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = car(u, q.param("id"));
            if (car == null) return Reply.fail(40004, "no such vehicle");
            if (car.get("hasDevice").getAsBoolean()) return Reply.fail(40002, "a vehicle with a device cannot be deleted");
            s.remove("cars", str(car, "id"));
            List<JsonObject> rest = cars(u);
            if (str(car, "id").equals(str(u, "defaultVehicleId"))) {
                u.remove("defaultVehicleId");
                u.remove("defaultVehicleAlias");
                if (!rest.isEmpty()) makeDefault(u, rest.get(0));
            }
            return Reply.ok(null, "deleted");
        });
        r.put(v3 + "vehicle/set_default", q -> setDefault(q));
        r.get(v3 + "vehicle/DefalutVehicle/", q -> setDefault(q));
        r.put(v3 + "vehicle/set_plate", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = car(u, q.param("id"));
            if (car == null) return Reply.fail(40004, "no such vehicle");
            if (blank(q.param("plate")) || q.param("plate").trim().length() < 7) return Reply.fail(40001, "the plate number is incomplete");
            car.addProperty("plate", q.param("plate").trim().toUpperCase());
            return Reply.ok(null, "saved");
        });
        r.post(v3 + "app/vehicle/mileage-set/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = car(u, q.param("vehicleId"));
            if (car == null) return Reply.fail(40004, "no such vehicle");
            try {
                double km = Double.parseDouble(q.param("totalMileage", "").trim());
                if (km < 0) return Reply.fail(40001, "the mileage cannot be negative");
                car.addProperty("totalMileage", km);
            } catch (NumberFormatException e) {
                return Reply.fail(40001, "the mileage must be a number");
            }
            return Reply.ok(null, "saved");
        });
        r.get(v3 + "app/jk/vehicle-detail", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject car = car(u, q.param("id"));
            if (car == null) return Reply.fail(40004, "no such vehicle");
            JsonObject d = new JsonObject();
            d.addProperty("totalMileage", car.get("totalMileage").getAsDouble());
            d.addProperty("overspeed", str(s.get("warnconfig", str(car, "id")), "overspeed"));
            d.addProperty("totalCount", 0);
            d.addProperty("totalFen", 0);
            d.addProperty("totalPrice", 0);
            d.add("conditions", new JsonArray());
            return Reply.ok(d);
        });
    }

    /** Sets the car's config (with its brand and version names), plate, VIN and engine number; null or the reason it fails. */
    private String fill(JsonObject car, String configId, String plate, String vin, String engine) {
        JsonObject[] path = configPath(configId);
        if (path == null) return "choose the vehicle model";
        if (blank(plate)) return "the plate number is empty";
        if (blank(vin) || vin.trim().length() != 17) return "the VIN must have 17 characters";
        if (blank(engine) || engine.trim().length() < 6) return "the engine number is too short";
        car.addProperty("configId", configId);
        car.addProperty("brandName", str(path[0], "name"));
        car.addProperty("versionName", str(path[2], "name") + " " + str(path[3], "name"));
        car.addProperty("alias", str(path[0], "name") + " " + str(path[2], "name"));
        car.addProperty("vehicleType", path[0].get("vehicleType").getAsInt());
        car.addProperty("logo", str(path[0], "logo"));
        car.addProperty("plate", plate.trim().toUpperCase());
        car.addProperty("vin", vin.trim().toUpperCase());
        car.addProperty("engine", engine.trim().toUpperCase());
        return null;
    }

    private MockResponse list(Req q) {
        JsonObject u = s.user(q);
        if (u == null) return s.denied(q);
        String shopId = q.param("shopId");
        JsonArray page = new JsonArray();
        List<JsonObject> mine = cars(u);
        if (!blank(shopId)) mine.removeIf(c -> !shopId.equals(str(c, "shopId")));
        int size = Math.max(1, q.intParam("size", 20));
        int from = (Math.max(1, q.intParam("page", 1)) - 1) * size;
        for (int i = from; i < mine.size() && i < from + size; i++) page.add(ShopRoutes.withShop(s, view(mine.get(i))));
        JsonObject e = Reply.envelope(true, 200, "ok", page);
        e.addProperty("total", mine.size());
        return Reply.json(e);
    }

    private MockResponse setDefault(Req q) {
        JsonObject u = s.user(q);
        if (u == null) return s.denied(q);
        JsonObject car = car(u, q.param("id"));
        if (car == null) return Reply.fail(40004, "no such vehicle");
        makeDefault(u, car);
        return Reply.ok(null, "default vehicle set");
    }

    /** The user's default car: marked on the cars and kept on the user (defaultVehicleId, defaultVehicleAlias). */
    private void makeDefault(JsonObject u, JsonObject car) {
        for (JsonObject c : cars(u)) c.addProperty("isDefault", c == car);
        u.addProperty("defaultVehicleId", str(car, "id"));
        u.addProperty("defaultVehicleAlias", str(car, "alias"));
    }

    private List<JsonObject> cars(JsonObject u) {
        String id = str(u, "id");
        return s.find("cars", c -> id.equals(str(c, "userId")));
    }

    private JsonObject car(JsonObject u, String id) {
        JsonObject car = s.get("cars", id);
        return car != null && str(u, "id").equals(str(car, "userId")) ? car : null;
    }

    private static JsonObject view(JsonObject car) {
        JsonObject v = car.deepCopy();
        v.remove("userId");
        return v;
    }

    private JsonArray brands() {
        return s.seed.getAsJsonObject("vehicles").getAsJsonArray("brands");
    }

    /** The entries' lists under key, joined. */
    private static JsonArray all(JsonArray entries, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) out.addAll(e.getAsJsonObject().getAsJsonArray(key));
        return out;
    }

    /** The list under key of the entry with this id (empty when there is none). */
    private static JsonArray children(JsonArray entries, String id, String key) {
        for (JsonElement e : entries) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject().getAsJsonArray(key);
        }
        return new JsonArray();
    }

    /** id, name and bitwise of each entry; only those with this bitwise when one is asked for. */
    private static MockResponse catalogue(JsonArray entries, String bitwise) {
        JsonArray out = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject o = e.getAsJsonObject();
            if (!blank(bitwise) && !bitwise.equals(str(o, "bitwise"))) continue;
            JsonObject item = new JsonObject();
            for (String f : new String[]{"id", "name", "bitwise", "logo"}) {
                if (o.has(f)) item.add(f, o.get(f));
            }
            out.add(item);
        }
        return Reply.ok(out);
    }

    /** brand, factory, version and config of a config id, or null. */
    private JsonObject[] configPath(String configId) {
        if (blank(configId)) return null;
        for (JsonElement b : brands()) {
            for (JsonElement f : b.getAsJsonObject().getAsJsonArray("factories")) {
                for (JsonElement v : f.getAsJsonObject().getAsJsonArray("versions")) {
                    for (JsonElement c : v.getAsJsonObject().getAsJsonArray("configs")) {
                        if (configId.equals(str(c.getAsJsonObject(), "id"))) {
                            return new JsonObject[]{b.getAsJsonObject(), f.getAsJsonObject(), v.getAsJsonObject(), c.getAsJsonObject()};
                        }
                    }
                }
            }
        }
        return null;
    }
}
