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
 * accident reports (made, listed newest first, deleted), with the photos they carry (uploader/
 * action "file": each multipart file kept and answered with its address).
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

        r.post(StandIn.FILE + "uploader/", q -> {
            if (!"file".equals(q.query.get("action"))) return Reply.notFound(q);
            List<String> urls = new ArrayList<>();
            for (String[] file : files(q)) {
                String name = file[0];
                JsonObject f = new JsonObject();
                f.addProperty("name", name);
                f.addProperty("bytes", file[1]);
                urls.add("https://" + q.host + StandIn.FILE + "files/" + str(s.add("files", f), "id") + "/" + name);
            }
            return urls.isEmpty() ? Reply.fail(400, "no file") : Reply.ok(urls);
        });
        r.get(StandIn.FILE + "files/{id}/{name}", q -> {
            JsonObject f = s.get("files", q.param("id"));
            if (f == null) return Reply.notFound(q);
            return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(new okio.Buffer().write(str(f, "bytes").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)));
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

    /** The name and content (as ISO-8859-1 text) of each file part of the multipart body, in order. */
    private static List<String[]> files(Req q) {
        List<String[]> names = new ArrayList<>();
        String type = q.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return names;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(q.bytes(), java.nio.charset.StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n"), at = part.indexOf("filename=\"");
            if (head > 0 && at > 0 && at < head) {
                names.add(new String[]{part.substring(at + 10, part.indexOf('"', at + 10)), part.substring(head + 4, part.length() - 2)});
            }
        }
        return names;
    }
}
