package com.norravex.bhs.standin;

import static com.norravex.bhs.standin.Store.blank;
import static com.norravex.bhs.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

/**
 * A car's alarm settings (warnconfig), electronic fences, and what its tracker reports: trips,
 * track points and the daily mileage of the last three months. The tracker's data is made up
 * once per car and day from the car id and date (the same every run) and then kept in the Store.
 */
public class VehicleWatchRoutes implements Routes {

    /** The phone's and the platform's local time (one JVM here). */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static final long HOUR = 3600 * 1000L;
    private Store s;

    @Override
    public void register(Router r, Store s) {
        this.s = s;
        String v3 = StandIn.V3;
        r.get(v3 + "app/vehicle/warnconfig-list", q -> {
            MockResponse no = refuse(q, q.param("id"));
            if (no != null) return no;
            JsonArray list = new JsonArray();
            list.add(warnConfig(q.param("id")));
            return Reply.ok(list);
        });
        r.post(v3 + "app/vehicle/warnconfig-set/", q -> {
            String id = q.param("vehicleId");
            MockResponse no = refuse(q, id);
            if (no != null) return no;
            JsonObject c = warnConfig(id).deepCopy();
            for (Map.Entry<String, JsonElement> e : q.json().entrySet()) {
                String v = e.getValue().isJsonNull() ? null : e.getValue().getAsString();
                if (v == null || e.getKey().equals("vehicleId") || e.getKey().equals("id") || e.getKey().equals("userId")) continue;
                if (e.getKey().equals("timing")) {
                    if (!v.matches("\\d{1,2}:\\d{2}-\\d{1,2}:\\d{2}")) return Reply.fail(10009, "the time range must be HH:mm-HH:mm");
                    c.addProperty("timing", v);
                } else if (v.equals("true") || v.equals("false")) {
                    c.addProperty(e.getKey(), Boolean.parseBoolean(v));
                } else {
                    try {
                        c.addProperty(e.getKey(), Integer.parseInt(v.trim()));
                    } catch (NumberFormatException x) {
                        return Reply.fail(10009, e.getKey() + " must be a number");
                    }
                }
            }
            c.addProperty("userId", str(s.user(q), "id"));
            s.add("warnconfig", c);
            return Reply.ok(null, "saved");
        });

        // traffic restrictions of the user's cars: the reminder is the "traffic controls" alarm switch
        r.get(v3 + "vehicle/k4t4/limits", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            java.util.Set<String> cars = new java.util.LinkedHashSet<>();
            for (JsonObject c : s.find("cars", c -> str(u, "id").equals(str(c, "userId")))) cars.add(str(c, "id"));
            for (JsonObject c : s.find("warnconfig", c -> str(u, "id").equals(str(c, "userId")))) cars.add(str(c, "id"));
            JsonArray out = new JsonArray();
            int weekday = Calendar.getInstance(ZONE).get(Calendar.DAY_OF_WEEK) - 1;
            JsonArray tails = s.seed.getAsJsonObject("vehicleWatch").getAsJsonObject("limitTails").getAsJsonArray(String.valueOf(weekday));
            for (String id : cars) {
                String plate = str(s.get("cars", id), "plate");
                boolean limited = false;
                if (plate != null && tails != null) {
                    for (JsonElement d : tails) limited |= plate.replaceAll("\\D", "").endsWith(d.getAsString());
                }
                JsonObject l = new JsonObject();
                l.addProperty("id", id);
                l.addProperty("plateNumber", plate);
                l.addProperty("enabled", warnConfig(id).get("electronicFence").getAsBoolean());
                l.addProperty("isLimit", limited);
                l.addProperty("message", plate == null ? "no plate number" : limited ? "restricted today" : "not restricted today");
                out.add(l);
            }
            return Reply.ok(out);
        });

        // electronic fences (fence API; any host)
        String fence = "/gpsefapi/api/fence/manage/";
        r.post(fence + "list-vehicle", q -> {
            String id = q.param("vehicleId");
            MockResponse no = refuse(q, id);
            if (no != null) return no;
            int index = Math.max(1, q.intParam("index", 1)), size = Math.max(1, q.intParam("size", 10));
            JsonArray page = new JsonArray();
            java.util.List<JsonObject> all = s.find("fences", f -> id.equals(str(f, "vehicleId")));
            for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) page.add(all.get(i));
            return Reply.ok(page);
        });
        r.post(fence + "create-vehicle", q -> {
            JsonObject f = q.json();
            MockResponse no = refuse(q, str(f, "vehicleId"));
            if (no != null) return no;
            String bad = badFence(f);
            if (bad != null) return Reply.fail(10009, bad);
            f.remove("id");
            f.addProperty("userId", str(s.user(q), "id"));
            return Reply.ok(s.add("fences", f).get("id").getAsString(), "created");
        });
        r.post(fence + "edit", q -> {
            JsonObject in = q.json();
            JsonObject f = s.get("fences", str(in, "id"));
            MockResponse no = f == null ? Reply.fail(10404, "no such fence") : refuse(q, str(f, "vehicleId"));
            if (no != null) return no;
            String bad = badFence(in);
            if (bad != null) return Reply.fail(10009, bad);
            for (String k : new String[]{"name", "description", "districtAdcode", "alarmIn", "alarmOut", "timeRange", "circle"}) {
                if (in.has(k)) f.add(k, in.get(k));
            }
            return Reply.ok(null, "saved");
        });
        r.get(fence + "delete", q -> {
            JsonObject f = s.get("fences", q.param("id"));
            MockResponse no = f == null ? Reply.fail(10404, "no such fence") : refuse(q, str(f, "vehicleId"));
            if (no != null) return no;
            s.remove("fences", q.param("id"));
            return Reply.ok(null, "deleted");
        });

        // traffic violations: state 0 waiting, 1 handled
        r.get(v3 + "vehicle/peccancy/list", q -> {
            String id = q.param("id");
            MockResponse no = refuse(q, id);
            if (no != null) return no;
            boolean handled = q.intParam("state", 0) != 0;
            java.util.List<JsonObject> all = s.find("violations", v -> id.equals(str(v, "vehicleId"))
                    && (v.get("state").getAsInt() != 0) == handled);
            if (all.isEmpty() && s.find("violations", v -> id.equals(str(v, "vehicleId"))).isEmpty()) all = reported(id);
            int page = Math.max(1, q.intParam("page", 1)), size = Math.max(1, q.intParam("size", 20));
            JsonArray list = new JsonArray();
            int money = 0, score = 0;
            for (int i = 0; i < all.size(); i++) {
                money += all.get(i).get("money").getAsInt();
                score += all.get(i).get("score").getAsInt();
                if (i >= (page - 1) * size && i < page * size) list.add(all.get(i));
            }
            JsonObject info = new JsonObject();
            info.addProperty("totalCount", all.size());
            info.addProperty("totalMoney", money);
            info.addProperty("totalScore", score);
            info.add("list", list);
            return Reply.ok(info);
        });
        r.put(v3 + "vehicle/state", q -> {
            JsonObject v = s.get("violations", q.param("id"));
            MockResponse no = v == null ? Reply.fail(10404, "no such violation") : refuse(q, str(v, "vehicleId"));
            if (no != null) return no;
            // "I handled it" moves a violation to the history; "I did not" moves it back
            boolean handled = v.get("state").getAsInt() == 0;
            v.addProperty("state", handled ? 1 : 0);
            v.addProperty("canHandle", !handled);
            return Reply.ok(null, handled ? "moved to the history" : "moved back");
        });

        // paying a violation: the papers the authority wants (99 = required), the SMS code, the order
        r.get(v3 + "vehicle/peccancy/material/check", q -> {
            JsonObject v = s.get("violations", q.param("peccancyId"));
            MockResponse no = v == null ? Reply.fail(10404, "no such violation") : refuse(q, str(v, "vehicleId"));
            if (no != null) return no;
            return Reply.ok(s.seed.getAsJsonObject("vehicleWatch").get("material"));
        });
        r.get(v3 + "vehicle/peccancy/material", q -> {
            MockResponse no = refuse(q, q.param("id"));
            if (no != null) return no;
            JsonObject m = s.get("materials", q.param("id"));
            return Reply.ok(m != null ? m : new JsonObject());
        });
        r.post(v3 + "vehicle/peccancy/vcode", q -> {
            JsonObject u = s.user(q);
            if (u == null) return s.denied(q);
            java.util.List<JsonObject> cars = s.find("cars", c -> str(u, "id").equals(str(c, "userId"))
                    && !blank(str(c, "plate")) && str(c, "plate").equals(q.param("plateNumber")));
            if (cars.isEmpty()) return Reply.fail(10404, "no such vehicle");
            JsonObject car = cars.get(0);
            JsonObject code = new JsonObject();
            code.addProperty("id", str(car, "id"));
            code.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
            s.add("peccancyCodes", code);
            return Reply.ok(null, "code sent to the vehicle's registered phone");
        });
        r.post(v3 + "vehicle/peccancy/submit", q -> {
            JsonObject v = s.get("violations", q.param("id"));
            MockResponse no = v == null ? Reply.fail(10404, "no such violation") : refuse(q, str(v, "vehicleId"));
            if (no != null) return no;
            if (v.get("state").getAsInt() != 0) return Reply.fail(10409, "this violation is already handled");
            JsonObject need = s.seed.getAsJsonObject("vehicleWatch").getAsJsonObject("material");
            JsonObject given = q.json().has("material") ? q.json().getAsJsonObject("material") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : need.entrySet()) {
                if (e.getValue().getAsInt() == 99 && blank(str(given, e.getKey()))) return Reply.fail(10010, e.getKey() + " is required");
            }
            if (need.get("verifyCode").getAsInt() == 99) {
                JsonObject code = s.get("peccancyCodes", str(v, "vehicleId"));
                if (code == null || !str(code, "code").equals(str(given, "verifyCode"))) return Reply.fail(10011, "wrong verification code");
            }
            JsonObject m = s.get("materials", str(v, "vehicleId"));
            if (m == null) {
                m = new JsonObject();
                m.addProperty("id", str(v, "vehicleId"));
                s.add("materials", m);
            }
            for (Map.Entry<String, JsonElement> e : given.entrySet()) {
                if (!e.getKey().equals("verifyCode")) m.add(e.getKey(), e.getValue());
            }
            int fine = v.get("money").getAsInt(), fee = v.get("serviceFee").getAsInt(), late = v.get("lateFee").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("orderNo", "WZ" + System.currentTimeMillis());
            o.addProperty("peccancyId", str(v, "id"));
            o.addProperty("fineFee", fine);
            o.addProperty("serviceFee", fee);
            o.addProperty("total", fine + fee + late);
            o.addProperty("state", 0);
            JsonArray details = new JsonArray();
            details.add(v.deepCopy());
            o.add("details", details);
            s.add("peccancyOrders", o);
            return Reply.ok(o);
        });

        // the tracker: trips, track points, mileage per day
        r.post(v3 + "app/jk/trajectory-delete/", q -> {
            String id = q.param("vehicleId");
            MockResponse no = refuse(q, id);
            if (no != null) return no;
            long begin = longParam(q, "beginTime"), end = longParam(q, "endTime");
            for (long day = dayStart(begin); day < Math.max(end, begin + 1); day += 24 * HOUR) {
                JsonArray trips = day(id, day).getAsJsonArray("trips");
                for (int i = trips.size() - 1; i >= 0; i--) {
                    long start = trips.get(i).getAsJsonObject().get("startTime").getAsLong();
                    if (start >= begin && start <= end) trips.remove(i);
                }
            }
            return Reply.ok(null, "deleted");
        });
        r.post(v3 + "app/jk/trajectory-summary/", q -> {
            String id = q.param("vehicleId");
            MockResponse no = refuse(q, id);
            if (no != null) return no;
            long begin = longParam(q, "beginTime"), end = longParam(q, "endTime");
            JsonArray trips = new JsonArray();
            double km = 0, max = 0, minutes = 0;
            for (long day = dayStart(begin); day < end; day += 24 * HOUR) {
                for (JsonElement e : day(id, day).getAsJsonArray("trips")) {
                    JsonObject t = e.getAsJsonObject();
                    if (t.get("startTime").getAsLong() < begin || t.get("startTime").getAsLong() >= end) continue;
                    JsonObject v = t.deepCopy();
                    v.remove("points");
                    trips.add(v);
                    km += t.get("mileage").getAsDouble();
                    max = Math.max(max, t.get("maxSpeed").getAsDouble());
                    minutes += t.get("duration").getAsInt();
                }
            }
            if (trips.size() == 0) return Reply.ok(trips);
            // entry 0: the totals of the asked span (no place of its own)
            JsonObject total = new JsonObject();
            total.addProperty("startTime", begin);
            total.addProperty("endTime", end);
            total.addProperty("duration", (int) minutes);
            total.addProperty("isAllDay", true);
            total.addProperty("mileage", round(km));
            total.addProperty("speedAvg", round(km / (minutes / 60)));
            total.addProperty("maxSpeed", max);
            JsonArray out = new JsonArray();
            out.add(total);
            out.addAll(trips);
            return Reply.ok(out);
        });
        r.post(v3 + "app/jk/trajectory-detail/", q -> {
            String id = q.param("vehicleId");
            MockResponse no = refuse(q, id);
            if (no != null) return no;
            long begin = longParam(q, "beginTime"), end = longParam(q, "endTime");
            JsonArray points = new JsonArray();
            for (long day = dayStart(begin); day <= end; day += 24 * HOUR) {
                for (JsonElement e : day(id, day).getAsJsonArray("trips")) {
                    for (JsonElement p : e.getAsJsonObject().getAsJsonArray("points")) {
                        long t = p.getAsJsonObject().get("time").getAsLong();
                        if (t >= begin && t <= end) points.add(p);
                    }
                }
            }
            return Reply.ok(points);
        });
        r.get(v3 + "app/jk/mileages", q -> {
            String id = q.param("id");
            MockResponse no = refuse(q, id);
            if (no != null) return no;
            JsonArray months = new JsonArray();
            Calendar today = Calendar.getInstance(ZONE);
            for (int back = 2; back >= 0; back--) {
                Calendar c = Calendar.getInstance(ZONE);
                c.setTimeInMillis(dayStart(today.getTimeInMillis()));
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, -back);
                int month = c.get(Calendar.MONTH);
                JsonArray days = new JsonArray();
                double km = 0, minutes = 0;
                while (c.get(Calendar.MONTH) == month && !c.after(today)) {
                    double dayKm = 0, dayMin = 0;
                    for (JsonElement e : day(id, c.getTimeInMillis()).getAsJsonArray("trips")) {
                        dayKm += e.getAsJsonObject().get("mileage").getAsDouble();
                        dayMin += e.getAsJsonObject().get("duration").getAsInt();
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("day", c.get(Calendar.DAY_OF_MONTH));
                    d.addProperty("duration", dayMin);
                    d.addProperty("mileage", round(dayKm));
                    d.addProperty("time", String.format("%tY-%<tm-%<td", c));
                    days.add(d);
                    km += dayKm;
                    minutes += dayMin;
                    c.add(Calendar.DAY_OF_MONTH, 1);
                }
                JsonObject m = new JsonObject();
                m.addProperty("totalDuration", minutes);
                m.addProperty("totalMileage", round(km));
                m.addProperty("averageSpeed", minutes == 0 ? 0 : round(km / (minutes / 60)));
                m.addProperty("deviceMileage", round(km));
                m.add("mileages", days);
                months.add(m);
            }
            return Reply.ok(months);
        });
    }

    /** null when the app user may see car id; a car another user holds is refused. */
    private MockResponse refuse(Req q, String carId) {
        JsonObject u = s.user(q);
        if (u == null) return s.denied(q);
        if (blank(carId)) return Reply.fail(10010, "no vehicle given");
        JsonObject car = s.get("cars", carId);
        if (car != null && str(car, "userId") != null && !str(car, "userId").equals(str(u, "id"))) {
            return Reply.fail(10403, "this vehicle is not yours");
        }
        return null;
    }

    /** The car's alarm settings; a car nobody set yet has every alarm off, 120 km/h, 500 m, level 10. */
    private JsonObject warnConfig(String carId) {
        JsonObject c = s.get("warnconfig", carId);
        if (c != null) return c;
        c = new JsonObject();
        c.addProperty("id", carId);
        c.addProperty("vehicleId", carId);
        for (String f : new String[]{"shefang", "yinshen", "fangdao", "chaosu", "duandian", "chaichu", "dianhuo",
                "collision", "running", "shock", "batteryVoltageLow", "segregate", "electronicFence"}) {
            c.addProperty(f, false);
        }
        c.addProperty("overspeed", 120);
        c.addProperty("distance", 500);
        c.addProperty("batteryLevel", 10);
        c.addProperty("level", 50);
        c.addProperty("config", 0);
        JsonObject car = s.get("cars", carId);
        if (car != null && car.has("groupName")) c.add("groupName", car.get("groupName"));
        return c;
    }

    /** What the traffic authority reports for the car, asked once: 1-3 offences of the catalogue in the last 90 days. */
    private java.util.List<JsonObject> reported(String carId) {
        JsonObject w = s.seed.getAsJsonObject("vehicleWatch");
        JsonArray offences = w.getAsJsonArray("offences");
        Random rnd = new Random(("peccancy" + carId).hashCode());
        long now = System.currentTimeMillis();
        int n = 1 + rnd.nextInt(3);
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (int i = 0; i < n; i++) {
            JsonObject v = offences.get(rnd.nextInt(offences.size())).getAsJsonObject().deepCopy();
            v.addProperty("vehicleId", carId);
            v.addProperty("time", now - (1 + rnd.nextInt(90)) * 24 * HOUR - rnd.nextInt(24) * HOUR);
            v.addProperty("createTime", now);
            v.addProperty("serviceFee", w.get("serviceFee").getAsInt());
            v.addProperty("lateFee", 0);
            v.addProperty("state", 0);
            v.addProperty("canHandle", true);
            out.add(s.add("violations", v));
        }
        return out;
    }

    private static String badFence(JsonObject f) {
        if (blank(str(f, "name"))) return "the fence needs a name";
        JsonObject c = f.has("circle") && f.get("circle").isJsonObject() ? f.getAsJsonObject("circle") : null;
        if (c == null || !c.has("radius")) return "the fence needs a centre and radius";
        double km = c.get("radius").getAsDouble();
        if (km < 1 || km > 100) return "the radius must be 1 to 100 km";
        return null;
    }

    /** The tracker's record of one day of a car: 0-3 trips with their points, made once. */
    private JsonObject day(String carId, long anyTime) {
        long start = dayStart(anyTime);
        String key = carId + "@" + start;
        JsonObject d = s.get("trackdays", key);
        if (d != null) return d;
        d = new JsonObject();
        d.addProperty("id", key);
        JsonArray trips = new JsonArray();
        d.add("trips", trips);
        if (start <= System.currentTimeMillis()) {
            Random rnd = new Random(key.hashCode());
            double lat = 22.50 + (Math.abs(carId.hashCode()) % 100) / 1000.0, lon = 113.90 + (Math.abs(carId.hashCode()) % 70) / 1000.0;
            int n = rnd.nextInt(4);
            long t = start + 7 * HOUR + rnd.nextInt(60) * 60000L;
            for (int i = 0; i < n; i++) {
                int minutes = 10 + rnd.nextInt(50), count = minutes + 1;
                double dLat = (rnd.nextDouble() - 0.5) / 10, dLon = (rnd.nextDouble() - 0.5) / 10;
                JsonArray points = new JsonArray();
                double km = 0, max = 0, pLat = lat, pLon = lon;
                for (int k = 0; k < count; k++) {
                    double f = k / (double) (count - 1);
                    double la = lat + dLat * f + Math.sin(f * Math.PI) * dLon / 4, lo = lon + dLon * f;
                    double step = k == 0 ? 0 : distanceKm(pLat, pLon, la, lo);
                    double speed = round(step * 60);
                    km += step;
                    max = Math.max(max, speed);
                    JsonObject p = new JsonObject();
                    p.addProperty("lat", la);
                    p.addProperty("lon", lo);
                    p.addProperty("time", t + k * 60000L);
                    p.addProperty("speed", speed);
                    points.add(p);
                    pLat = la;
                    pLon = lo;
                }
                JsonObject trip = new JsonObject();
                trip.addProperty("startTime", t);
                trip.addProperty("endTime", t + minutes * 60000L);
                trip.addProperty("startLat", lat);
                trip.addProperty("startLon", lon);
                trip.addProperty("endLat", pLat);
                trip.addProperty("endLon", pLon);
                trip.addProperty("duration", minutes);
                trip.addProperty("isAllDay", false);
                trip.addProperty("mileage", round(km));
                trip.addProperty("speedAvg", round(km / (minutes / 60.0)));
                trip.addProperty("maxSpeed", max);
                trip.add("points", points);
                trips.add(trip);
                lat = pLat;
                lon = pLon;
                t += (minutes + 30 + rnd.nextInt(180)) * 60000L;
            }
            // the stop at the end of each trip but the last
            for (int i = 0; i + 1 < trips.size(); i++) {
                JsonObject a = trips.get(i).getAsJsonObject();
                JsonArray pts = a.getAsJsonArray("points");
                JsonObject stop = new JsonObject();
                stop.addProperty("duration", (int) ((trips.get(i + 1).getAsJsonObject().get("startTime").getAsLong()
                        - a.get("endTime").getAsLong()) / 1000));
                pts.get(pts.size() - 1).getAsJsonObject().add("stop", stop);
            }
        }
        return s.add("trackdays", d);
    }

    private static long longParam(Req q, String name) {
        try {
            return Long.parseLong(q.param(name, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long dayStart(long t) {
        Calendar c = Calendar.getInstance(ZONE);
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double round(double v) {
        return Double.isNaN(v) || Double.isInfinite(v) ? 0 : Math.round(v * 10) / 10.0;
    }
}
