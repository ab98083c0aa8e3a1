package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rescue and accident reports: the vehicles with a rescue service and their service letters (seed
 * "rescue"), the user's rescue calls (each one a step of that vehicle's progress), and the user's
 * accident reports (made, listed newest first, deleted).
 */
public class RescueRoutes implements Routes {

    @Override
    public void register(Router r, Store s) {
        String v3 = StandIn.V3;
        JsonObject rescue = s.seed.getAsJsonObject("rescue");
        r.get(v3 + "rescue/vehicles", q -> s.user(q) == null ? s.denied(q) : Reply.ok(rescue.getAsJsonArray("vehicles")));
        r.get(v3 + "rescue/serviceLetter/{orderid}", q -> {
            if (s.user(q) == null) return s.denied(q);
            JsonObject letters = rescue.getAsJsonObject("letters");
            return Reply.ok(letters.has(q.param("orderid")) ? letters.get(q.param("orderid")).getAsString() : "");
        });
        r.get(v3 + "rescue/process/{vin}", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            List<JsonObject> steps = new ArrayList<>();
            for (JsonObject c : s.find("rescueCalls", c -> str(u, "id").equals(str(c, "userId")) && q.param("vin").equals(str(c, "vin")))) {
                JsonObject step = new JsonObject();
                step.addProperty("content", "Rescue requested at " + str(c, "lat") + ", " + str(c, "lon")
                        + (c.get("humanInjured").getAsBoolean() ? ", people injured" : ", nobody injured"));
                step.add("createTime", c.get("createTime"));
                steps.add(step);
            }
            return Reply.ok(steps);
        });
        r.post(v3 + "rescue/call", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject vehicle = null;
            for (JsonElement v : rescue.getAsJsonArray("vehicles")) {
                if (q.param("vin", "").equals(str(v.getAsJsonObject(), "vin"))) vehicle = v.getAsJsonObject();
            }
            if (vehicle == null) return Reply.fail(404, "no rescue service for this vehicle");
            if (vehicle.get("orderServiceState").getAsInt() != 2) return Reply.fail(20001, "rescue service not in effect");
            JsonObject call = q.json().deepCopy();
            call.addProperty("userId", str(u, "id"));
            call.addProperty("createTime", System.currentTimeMillis());
            s.add("rescueCalls", call);
            return Reply.ok(true);
        });

        r.post(v3 + "report/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject in = q.json();
            JsonObject report = new JsonObject();
            report.addProperty("userId", str(u, "id"));
            report.addProperty("mobile", str(u, "mobile"));
            report.addProperty("vehicleId", str(in, "vehicleId"));
            report.addProperty("vehiclePlate", str(in, "vehiclePlate"));
            report.addProperty("shopId", str(in, "shopId"));
            report.addProperty("addrDesc", str(in, "addrDesc"));
            report.add("addrLat", in.get("addrLat"));
            report.add("addrLon", in.get("addrLon"));
            report.addProperty("remark", str(in, "remark"));
            report.add("pictures", in.has("pictures") ? in.get("pictures") : new JsonArray());
            report.addProperty("time", System.currentTimeMillis());
            report.addProperty("state", 0);
            return Reply.ok(s.add("reports", report));
        });
        r.get(v3 + "report/list", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            List<JsonObject> mine = s.find("reports", o -> str(u, "id").equals(str(o, "userId")));
            int page = Math.max(1, q.intParam("page", 1)), size = q.intParam("size", 10);
            List<JsonObject> out = new ArrayList<>();
            for (int i = mine.size() - 1 - (page - 1) * size; i >= 0 && out.size() < size; i--) out.add(mine.get(i));
            return Reply.ok(out);
        });
        r.delete(v3 + "report/", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            JsonObject report = s.get("reports", q.param("id", ""));
            if (report == null || !str(u, "id").equals(str(report, "userId"))) return Reply.fail(404, "no such report");
            s.remove("reports", q.param("id"));
            return Reply.ok(null, "deleted");
        });
    }
}
