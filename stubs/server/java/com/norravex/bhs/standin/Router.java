package com.norravex.bhs.standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Method + path pattern -> handler. A pattern starting with "/" matches on any host; "host/path"
 * only on that host. "{name}" matches one path segment (read it with Req.param), a final "**" the
 * rest of the path. The trailing slash counts: "/v3/user" and "/v3/user/" are two endpoints.
 * Where several match, the one with the fewest variables wins.
 */
public final class Router {

    public interface Handler {
        MockResponse handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method, host;
        final String[] parts;
        final Handler handler;
        final int vars;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            int slash = pattern.indexOf('/');
            this.host = slash > 0 ? pattern.substring(0, slash) : null;
            this.parts = pattern.substring(Math.max(slash, 0)).split("/", -1);
            this.handler = handler;
            int n = 0;
            for (String p : parts) {
                if (p.startsWith("{") || p.equals("**")) n++;
            }
            this.vars = n;
        }

        Map<String, String> match(String method, String host, String[] path) {
            if (!this.method.equals("*") && !this.method.equals(method)) return null;
            if (this.host != null && !this.host.equalsIgnoreCase(host)) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String p = parts[i];
                if (p.equals("**") && i == parts.length - 1) {
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < path.length; j++) rest.append(j > i ? "/" : "").append(path[j]);
                    vars.put("**", Req.decodePath(rest.toString()));
                    return vars;
                }
                if (i >= path.length) return null;
                if (p.startsWith("{") && p.endsWith("}")) {
                    if (path[i].isEmpty()) return null;
                    vars.put(p.substring(1, p.length() - 1), Req.decodePath(path[i]));
                } else if (!p.equals(path[i])) {
                    return null;
                }
            }
            return parts.length == path.length ? vars : null;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String pattern, Handler h) {
        add("GET", pattern, h);
    }

    public void post(String pattern, Handler h) {
        add("POST", pattern, h);
    }

    public void put(String pattern, Handler h) {
        add("PUT", pattern, h);
    }

    public void delete(String pattern, Handler h) {
        add("DELETE", pattern, h);
    }

    /** method "*" takes any method. */
    public synchronized void add(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, h));
    }

    /** The handler for r (its path variables set on r), or null. */
    synchronized Handler find(Req r) {
        String[] path = r.path.split("/", -1);
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route route : routes) {
            Map<String, String> vars = route.match(r.method, r.host, path);
            if (vars != null && (best == null || route.vars < best.vars)) {
                best = route;
                bestVars = vars;
            }
        }
        if (best == null) return null;
        r.vars.putAll(bestVars);
        return best.handler;
    }
}
