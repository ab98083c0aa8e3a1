package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Car map tab: the user's cars ("cars") with the last position their trackers reported
 * ("positions", by car id: lat, lon, speed, direction, address, time). A car without a report has
 * no fix (positioned false, 0/0). Vehicle type 2 is a motorcycle, 3 an e-bike.
 */
public class CarMapRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        r.post(StandIn.V3 + "app/jk/timelys/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonArray out = new JsonArray();
            for (JsonObject car : s.find("cars", c -> str(u, "id").equals(str(c, "userId")))) {
                JsonObject p = s.get("positions", str(car, "id"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(car, "id"));
                o.addProperty("aliasName", str(car, "alias"));
                o.addProperty("plateNumber", str(car, "plate"));
                o.addProperty("logo", str(car, "logo"));
                o.addProperty("vinNumber", str(car, "vin"));
                int type = car.has("vehicleType") ? car.get("vehicleType").getAsInt() : 1;
                o.addProperty("vehicleType", type);
                o.addProperty("isMotorcycle", type == 2);
                o.addProperty("isBatteryCar", type == 3);
                o.addProperty("hasDevice", car.has("hasDevice") && car.get("hasDevice").getAsBoolean());
                o.addProperty("deviceCode", str(car, "deviceCode"));
                o.addProperty("positioned", p != null);
                if (p != null) {
                    for (String f : new String[]{"lat", "lon", "speed", "direction", "address", "time"}) {
                        JsonElement e = p.get(f);
                        if (e != null) o.add(f, e);
                    }
                }
                out.add(o);
            }
            return Reply.ok(out);
        });
    }
}
