/*
 * Stand-in for the app's own backend server, which cannot be reached from here: a small working
 * replacement on 127.0.0.1 (JDK HttpServer, state in memory) serving every endpoint the client
 * uses, the tunnel probe /cdn-cgi/trace, a public-IP answer /ip,
 * and a UDP peer that answers each datagram on the WireGuard Endpoint it hands out.
 *
 * - Accounts: POST /auth/guest creates or resumes a guest; tokens are random, valid 30 days.
 * - Google: POST /auth/google takes id_token "stub-google:<email>:<display name>" (no signature;
 *   this is the form the Google Sign-In stand-in issues); anything else is refused with 401.
 * - Telegram: /auth/telegram/widget?guest_id= is a form posting to /auth/telegram/complete.
 * - Servers come from backend/servers.json on the classpath; "protocol" is the first of each
 *   entry's "protocols", "last_checked_at" the time the list was loaded (or a server toggled).
 * - Nothing grants a plan by itself: purchase tokens and promo codes exist only when a test adds
 *   them (acceptPurchaseToken, addPromoCode); the payment page never completes a payment.
 * - wireguard_udp2raw configs are answered with protocol "wireguard" (the client accepts no other
 *   name) plus udp2raw_* hints pointing at the UDP peer.
 * Start alone: java -cp <classes>:stubs backend.BackendServer [port]  (default 8080, 0 = any).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the client's HTTP API from in-memory state. handle reads the whole body, runs route while
 * holding the server's lock, and turns a Bad into its status code with an error JSON; any other
 * exception becomes a 500. route picks the handler by exact path and method, and most handlers
 * first resolve the bearer token through auth, which answers 401 for unknown, expired or deleted
 * tokens. The accounts, tokens, servers, purchases, promos and payments maps share that lock with
 * the synchronized test methods, so a test can change the app status, a server's state or the UDP
 * peer between requests. The UDP peer only echoes datagrams back, so it answers like a reachable
 * host but performs no WireGuard handshake.
 */
public final class BackendServer {
    static final long TOKEN_TTL_S = 30L * 24 * 3600;
    static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);
    static final Set<String> PAY_PLANS = Set.of("monthly", "3month", "9month", "yearly");

    static final class Account {
        final String guestId;
        String plan = "free", authType = "guest";
        Instant expiresAt;
        boolean trialUsed;
        final List<Map<String, Object>> identities = new ArrayList<>();
        final Set<String> usedPromos = new HashSet<>();
        Account(String id) { guestId = id; }
    }

    static final class Server {
        Map<String, Object> d; // the entry from servers.json
        String id, name, pub, sid;
        List<String> protocols = new ArrayList<>();
        boolean online;
        Instant checkedAt;
    }

    record Token(String guestId, Instant expires) {}
    record Promo(String plan, int days) {}
    record Payment(String guestId, String plan) {}
    static final class Purchase { String plan, owner; Instant expiresAt; }
    record Reply(int code, String type, String body) {}

    @SuppressWarnings("serial")
    static final class Bad extends RuntimeException {
        final int code;
        Bad(int code, String msg) { super(msg); this.code = code; }
    }

    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Server> servers = new LinkedHashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();
    private final Map<String, Promo> promos = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private final List<DatagramSocket> udp = new ArrayList<>();
    private final int[] udpPorts = {0, 0};
    private String appStatus = System.getProperty("backend.status", "ok");
    private String appMessage = System.getProperty("backend.message", "");
    private int addressCounter;
    private HttpServer http;
    private ExecutorService pool;

    // ---- Java API for tests and the start command ----

    public static BackendServer start(int port) throws IOException {
        BackendServer b = new BackendServer();
        b.loadServers();
        b.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.startUdpPeer();
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        b.http.setExecutor(b.pool);
        b.http.createContext("/", b::handle);
        b.http.start();
        return b;
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        stopUdpPeer();
        pool.shutdownNow();
    }

    /** Binds the UDP peer (again on the same ports after a stop); each datagram is echoed back. */
    public synchronized void startUdpPeer() {
        if (!udp.isEmpty()) return;
        try {
            for (int k = 0; k < udpPorts.length; k++) {
                DatagramSocket ds = new DatagramSocket(new InetSocketAddress("127.0.0.1", udpPorts[k]));
                udpPorts[k] = ds.getLocalPort();
                udp.add(ds);
                Thread t = new Thread(() -> echo(ds), "backend-udp-" + udpPorts[k]);
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException e) {
            stopUdpPeer();
            throw new UncheckedIOException(e);
        }
    }

    /** Closes the UDP peer so datagrams go unanswered (a dead peer). */
    public synchronized void stopUdpPeer() {
        udp.forEach(DatagramSocket::close);
        udp.clear();
    }

    /** The Endpoint port in configs, then the alternative port listed in port_options. */
    public synchronized List<Integer> udpPorts() { return List.of(udpPorts[0], udpPorts[1]); }

    /** Connection reports received so far: the body fields plus guest_id and received_at. */
    public synchronized List<Map<String, Object>> reports() { return List.copyOf(reports); }

    /** Makes POST /subscription/verify accept this purchase token (expiresAt null = no expiry). */
    public synchronized void acceptPurchaseToken(String token, String plan, Instant expiresAt) {
        Purchase p = new Purchase();
        p.plan = plan;
        p.expiresAt = expiresAt;
        purchases.put(token, p);
    }

    public synchronized void addPromoCode(String code, String plan, int days) {
        promos.put(code.trim().toUpperCase(Locale.ROOT), new Promo(plan, days));
    }

    /** status "ok", "maintenance" or "update_required" for GET /app/status. */
    public synchronized void setAppStatus(String status, String message) {
        appStatus = status;
        appMessage = message == null ? "" : message;
    }

    public synchronized void setServerOnline(String id, boolean online) {
        Server s = servers.get(id);
        if (s == null) throw new IllegalArgumentException("unknown server " + id);
        s.online = online;
        s.checkedAt = Instant.now();
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
        System.out.println("UDP peer on 127.0.0.1 ports " + b.udpPorts());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        Reply r;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) { r = route(ex, body); }
        } catch (Bad e) {
            r = json(e.code, Json.obj("error", e.getMessage()));
        } catch (Exception e) {
            r = json(500, Json.obj("error", String.valueOf(e)));
        }
        try {
            byte[] out = r.body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", r.type);
            boolean head = ex.getRequestMethod().equals("HEAD");
            // A length of -1 tells the JDK server to send no body. It also covers empty bodies,
            // because a length of 0 would mean a chunked body of unknown length.
            ex.sendResponseHeaders(r.code, head || out.length == 0 ? -1 : out.length);
            if (!head) ex.getResponseBody().write(out);
        } catch (IOException ignored) {
        } finally {
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String body) {
        String m = ex.getRequestMethod(), p = ex.getRequestURI().getPath();
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        switch (p) {
            case "/auth/guest": need(m, "POST"); return json(200, guest(obj(body)));
            case "/auth/google": need(m, "POST"); return json(200, google(obj(body)));
            case "/auth/profile": need(m, "GET"); return json(200, profile(auth(ex)));
            case "/auth/telegram/widget": need(m, "GET"); return telegramWidget(q.get("guest_id"));
            case "/auth/telegram/complete": need(m, "POST"); return telegramComplete(form(body));
            case "/servers": need(m, "GET"); auth(ex); return json(200, serverList());
            case "/vpn/config": {
                Account a = auth(ex);
                if (m.equals("GET")) return json(200, vpnConfig(a, first(q.get("server"), q.get("server_id")), q.get("protocol")));
                need(m, "POST");
                Map<String, Object> in = obj(body);
                return json(200, vpnConfig(a, first(str(in, "server_id"), str(in, "server")), str(in, "protocol")));
            }
            case "/connection/report": need(m, "POST"); return json(200, report(auth(ex), obj(body)));
            case "/subscription/status": need(m, "GET"); return json(200, status(auth(ex)));
            case "/subscription/verify": need(m, "POST"); return json(200, verify(auth(ex), obj(body)));
            case "/promo/apply": need(m, "POST"); return json(200, promo(auth(ex), obj(body)));
            case "/payments/platega/create": need(m, "POST"); return json(200, pay(auth(ex), obj(body)));
            case "/account": need(m, "DELETE"); return json(200, delete(auth(ex)));
            case "/app/status": need(m, "GET"); return json(200, Json.obj("status", appStatus, "message", appMessage));
            case "/cdn-cgi/trace": if (!m.equals("HEAD")) need(m, "GET"); return trace(ex);
            case "/ip": need(m, "GET"); return new Reply(200, "text/plain", caller(ex) + "\n");
            default:
                if (p.startsWith("/pay/")) { need(m, "GET"); return payPage(p.substring(5)); }
                throw new Bad(404, "not found: " + p);
        }
    }

    // ---- accounts ----

    private Map<String, Object> guest(Map<String, Object> in) {
        Account a = accounts.get(first(str(in, "guest_id"), ""));
        if (a == null) a = newAccount();
        return issue(a);
    }

    private Map<String, Object> google(Map<String, Object> in) {
        String[] t = first(str(in, "id_token"), "").split(":", 3);
        if (t.length != 3 || !t[0].equals("stub-google") || !t[1].matches("[^@\\s]+@[^@\\s]+"))
            throw new Bad(401, "invalid Google ID token");
        Account a = accounts.values().stream().filter(x -> x.identities.stream().anyMatch(i ->
                i.get("provider").equals("google") && t[1].equalsIgnoreCase((String) i.get("email"))))
                .findFirst().orElse(accounts.get(first(str(in, "guest_id"), "")));
        if (a == null) a = newAccount();
        link(a, "google", t[2], t[1]);
        return issue(a);
    }

    private Map<String, Object> profile(Account a) {
        return Json.obj("guest_id", a.guestId, "auth_type", a.authType, "identities", a.identities);
    }

    private Reply telegramWidget(String guestId) {
        if (guestId == null || !accounts.containsKey(guestId))
            return html(404, "Telegram sign-in", "<p>Unknown guest account. Open this page from the app.</p>");
        return html(200, "Telegram sign-in", "<p>Test stand-in for Telegram's login widget.</p>"
                + "<form method=\"post\" action=\"/auth/telegram/complete\">"
                + "<input type=\"hidden\" name=\"guest_id\" value=\"" + esc(guestId) + "\">"
                + "<label>Telegram name <input name=\"name\" required></label> "
                + "<button type=\"submit\">Sign in</button></form>");
    }

    private Reply telegramComplete(Map<String, String> f) {
        Account a = accounts.get(first(f.get("guest_id"), ""));
        if (a == null) return html(404, "Telegram sign-in", "<p>Unknown guest account.</p>");
        String name = first(f.get("name"), "").trim();
        if (name.isEmpty()) return html(400, "Telegram sign-in", "<p>Enter a Telegram name.</p>");
        link(a, "telegram", name, "");
        return html(200, "Telegram sign-in", "<p>Signed in as " + esc(name) + ". Return to the app.</p>");
    }

    private Map<String, Object> delete(Account a) {
        accounts.remove(a.guestId);
        tokens.values().removeIf(t -> t.guestId.equals(a.guestId));
        return Json.obj("deleted", true);
    }

    private Account newAccount() {
        Account a = new Account(UUID.randomUUID().toString());
        accounts.put(a.guestId, a);
        return a;
    }

    private Map<String, Object> issue(Account a) {
        String t = token(32);
        tokens.put(t, new Token(a.guestId, Instant.now().plusSeconds(TOKEN_TTL_S)));
        return Json.obj("access_token", t, "token_type", "Bearer", "expires_in", TOKEN_TTL_S, "guest_id", a.guestId);
    }

    private void link(Account a, String provider, String name, String email) {
        a.identities.removeIf(i -> i.get("provider").equals(provider));
        a.identities.add(Json.obj("provider", provider, "display_name", name, "email", email));
        a.authType = provider;
    }

    private Account auth(HttpExchange ex) {
        String h = first(ex.getRequestHeaders().getFirst("Authorization"), "");
        Token t = h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
        Account a = t == null || t.expires.isBefore(Instant.now()) ? null : accounts.get(t.guestId);
        if (a == null) throw new Bad(401, "invalid or missing token");
        return a;
    }

    // ---- servers and configs ----

    @SuppressWarnings("unchecked")
    private void loadServers() {
        try (InputStream in = BackendServer.class.getResourceAsStream("servers.json")) {
            if (in == null) throw new IllegalStateException("backend/servers.json is not on the classpath");
            for (Object o : (List<?>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8))) {
                Server s = new Server();
                s.d = (Map<String, Object>) o;
                s.id = (String) s.d.get("id");
                s.name = (String) s.d.get("name");
                for (Object p : (List<?>) s.d.get("protocols")) s.protocols.add((String) p);
                s.online = !Boolean.FALSE.equals(s.d.get("online"));
                s.checkedAt = Instant.now();
                s.pub = x25519()[1]; // the server's key pair; its private half is not needed here
                s.sid = hex(4);
                servers.put(s.id, s);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<Object> serverList() {
        List<Object> out = new ArrayList<>();
        for (Server s : servers.values()) {
            Map<String, Object> m = new LinkedHashMap<>(s.d);
            String why = first((String) m.get("status_reason"), "");
            m.putAll(Json.obj("protocol", s.protocols.get(0), "online", s.online,
                    "last_checked_at", ISO.format(s.checkedAt), "latency_ms", s.online ? m.get("latency_ms") : null,
                    "status_reason", s.online ? "" : why.isBlank() ? "offline" : why));
            out.add(m);
        }
        return out;
    }

    private Map<String, Object> vpnConfig(Account a, String serverId, String protocol) {
        String proto = normalize(protocol);
        Server s;
        if (serverId != null && !serverId.isBlank()) {
            s = servers.get(serverId);
            if (s == null) throw new Bad(404, "unknown server " + serverId);
        } else {
            s = servers.values().stream().filter(x -> x.online && (proto == null || x.protocols.contains(proto)))
                    .findFirst().orElseThrow(() -> new Bad(404, "no online server offers " + proto));
        }
        if (!s.online) throw new Bad(503, "server " + s.id + " is offline");
        String p = proto == null ? s.protocols.get(0) : proto;
        if (!s.protocols.contains(p)) throw new Bad(400, "server " + s.id + " does not offer " + p);
        Map<String, Object> hints = new LinkedHashMap<>();
        String text;
        if (p.equals("vless")) {
            text = Json.write(xray(s));
            hints.putAll(Json.obj("reality_host", "127.0.0.1", "reality_port", port(), "reality_sni", "localhost",
                    "reality_pbk", urlKey(s.pub), "reality_sid", s.sid, "reality_flow", "xtls-rprx-vision"));
        } else {
            text = wgConfig(s, p.equals("amneziawg"));
            hints.put("mtu_options", List.of(1280, 1380, 1420));
            hints.put("port_options", udpPorts());
            if (p.equals("wireguard_udp2raw"))
                hints.putAll(Json.obj("udp2raw_endpoint", "127.0.0.1", "udp2raw_port", udpPorts[0],
                        "udp2raw_password", hex(8), "udp2raw_mode", "faketcp"));
        }
        return Json.obj("server_id", s.id, "server_name", s.name,
                "protocol", p.equals("wireguard_udp2raw") ? "wireguard" : p, "config", text, "config_hints", hints);
    }

    private String wgConfig(Server s, boolean amnezia) {
        String[] k = x25519();
        int n = addressCounter++;
        StringBuilder b = new StringBuilder("[Interface]\n")
                .append("PrivateKey = ").append(k[0]).append('\n')
                .append("Address = 10.66.").append(n / 250 % 256).append('.').append(n % 250 + 2).append("/32\n")
                .append("DNS = 10.66.0.1\n")
                .append("MTU = ").append(amnezia ? 1380 : 1420).append('\n');
        if (amnezia) {
            int s1 = 15 + rnd.nextInt(136), s2 = 15 + rnd.nextInt(136);
            // Bumping S2 keeps it from equalling S1 + 56, so the padded init message (148 + S1
            // bytes) and the padded response message (92 + S2 bytes) never end up the same length.
            if (s1 + 56 == s2) s2++;
            b.append("Jc = ").append(3 + rnd.nextInt(8)).append("\nJmin = 50\nJmax = 1000\n")
                    .append("S1 = ").append(s1).append("\nS2 = ").append(s2).append('\n');
            // Collects four distinct header values in the range 5 to 2147483646, kept apart from
            // WireGuard's own message types 1 to 4.
            Set<Integer> h = new LinkedHashSet<>();
            while (h.size() < 4) h.add(5 + rnd.nextInt(Integer.MAX_VALUE - 5));
            int i = 1;
            for (int v : h) b.append('H').append(i++).append(" = ").append(v).append('\n');
        }
        return b.append("\n[Peer]\nPublicKey = ").append(s.pub)
                .append("\nAllowedIPs = 0.0.0.0/0, ::/0\nEndpoint = 127.0.0.1:").append(udpPorts[0])
                .append("\nPersistentKeepalive = 25\n").toString();
    }

    private Map<String, Object> xray(Server s) {
        Map<String, Object> user = Json.obj("id", UUID.randomUUID().toString(), "encryption", "none", "flow", "xtls-rprx-vision");
        Map<String, Object> reality = Json.obj("serverName", "localhost", "fingerprint", "chrome",
                "publicKey", urlKey(s.pub), "shortId", s.sid);
        Map<String, Object> vless = Json.obj("tag", "proxy", "protocol", "vless",
                "settings", Json.obj("vnext", List.of(Json.obj("address", "127.0.0.1", "port", port(), "users", List.of(user)))),
                "streamSettings", Json.obj("network", "tcp", "security", "reality", "realitySettings", reality));
        return Json.obj("log", Json.obj("loglevel", "warning"),
                "inbounds", List.of(Json.obj("tag", "socks-in", "listen", "127.0.0.1", "port", 10808,
                        "protocol", "socks", "settings", Json.obj("udp", true))),
                "outbounds", List.of(vless, Json.obj("tag", "direct", "protocol", "freedom")));
    }

    private static String normalize(String p) {
        if (p == null || p.isBlank()) return null;
        return switch (p.trim().toLowerCase(Locale.ROOT)) {
            case "wireguard", "wg" -> "wireguard";
            case "amneziawg", "awg" -> "amneziawg";
            case "vless", "vless_reality", "vless-reality", "xray" -> "vless";
            case "wireguard_udp2raw" -> "wireguard_udp2raw";
            default -> throw new Bad(400, "unknown protocol " + p);
        };
    }

    private Map<String, Object> report(Account a, Map<String, Object> in) {
        Map<String, Object> r = new LinkedHashMap<>(in);
        r.put("guest_id", a.guestId);
        r.put("received_at", ISO.format(Instant.now()));
        reports.add(Collections.unmodifiableMap(r));
        return Json.obj("ok", true);
    }

    // ---- subscription and payments ----

    private static boolean premium(Account a) {
        return !a.plan.equals("free") && (a.expiresAt == null || !Instant.now().isAfter(a.expiresAt));
    }

    private Map<String, Object> status(Account a) {
        String st = a.plan.equals("free") ? "inactive" : premium(a) ? "active" : "expired";
        return Json.obj("plan", a.plan, "status", st, "expires_at", iso(a.expiresAt), "trial_used", a.trialUsed);
    }

    private void grant(Account a, String plan, Instant expiresAt) {
        a.plan = plan;
        a.expiresAt = expiresAt;
        if (plan.contains("trial")) a.trialUsed = true;
    }

    private Map<String, Object> verify(Account a, Map<String, Object> in) {
        String tok = str(in, "purchase_token");
        if (str(in, "product_id") == null || tok == null) throw new Bad(400, "product_id and purchase_token required");
        Purchase p = purchases.get(tok);
        // A purchase token binds to the first account that verifies it. That same account may
        // verify it again and is granted the plan again, while any other account gets valid false
        // with an error.
        String err = p == null ? "purchase not recognised"
                : p.owner != null && !p.owner.equals(a.guestId) ? "purchase belongs to another account" : null;
        if (err != null) return Json.obj("valid", false, "plan", a.plan, "expires_at", iso(a.expiresAt), "error", err);
        p.owner = a.guestId;
        grant(a, p.plan, p.expiresAt);
        return Json.obj("valid", true, "plan", a.plan, "expires_at", iso(a.expiresAt));
    }

    private Map<String, Object> promo(Account a, Map<String, Object> in) {
        String code = first(str(in, "code"), "").trim().toUpperCase(Locale.ROOT);
        Promo pr = promos.get(code);
        String err = code.isEmpty() ? "Enter a promo code" : pr == null ? "Invalid promo code"
                : a.usedPromos.contains(code) ? "Promo code already used" : null;
        if (err != null) return Json.obj("success", false, "plan", "", "expires_at", "", "error", err);
        a.usedPromos.add(code);
        grant(a, pr.plan, Instant.now().plusSeconds(pr.days * 86400L));
        return Json.obj("success", true, "plan", a.plan, "expires_at", iso(a.expiresAt), "error", "");
    }

    private Map<String, Object> pay(Account a, Map<String, Object> in) {
        String plan = str(in, "plan");
        if (plan == null || !PAY_PLANS.contains(plan)) throw new Bad(400, "unknown plan " + plan);
        String id = UUID.randomUUID().toString();
        payments.put(id, new Payment(a.guestId, plan));
        return Json.obj("payment_url", baseUrl() + "/pay/" + id, "transaction_id", id);
    }

    private Reply payPage(String id) {
        Payment p = payments.get(id);
        if (p == null) return html(404, "Payment", "<p>Unknown payment.</p>");
        return html(200, "Payment", "<p>Plan: " + esc(p.plan()) + " (transaction " + esc(id) + ").</p>"
                + "<p>Payment is not available on this test server. Nothing is charged and no plan is granted.</p>");
    }

    // ---- probe and public IP ----

    private Reply trace(HttpExchange ex) {
        // The probe stands for a host reached through the tunnel: with the UDP peer stopped there is no way out.
        synchronized (this) { if (udp.isEmpty()) return new Reply(503, "text/plain", "tunnel peer down\n"); }
        String ua = first(ex.getRequestHeaders().getFirst("User-Agent"), "");
        String host = first(ex.getRequestHeaders().getFirst("Host"), "127.0.0.1");
        return new Reply(200, "text/plain", "fl=stub\nh=" + host + "\nip=" + caller(ex) + "\nts="
                + String.format(Locale.ROOT, "%.3f", System.currentTimeMillis() / 1000.0) + "\nvisit_scheme=http\nuag=" + ua
                + "\ncolo=LOCAL\nhttp=http/1.1\nloc=ZZ\ntls=off\nsni=off\nwarp=off\n");
    }

    private static String caller(HttpExchange ex) { return ex.getRemoteAddress().getAddress().getHostAddress(); }

    // ---- helpers ----

    private void echo(DatagramSocket ds) {
        byte[] buf = new byte[65535];
        while (!ds.isClosed()) {
            try {
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                ds.receive(in);
                ds.send(new DatagramPacket(in.getData(), in.getLength(), in.getSocketAddress()));
            } catch (IOException e) {
                if (ds.isClosed()) return;
            }
        }
    }

    /** Base64 of the raw 32-byte X25519 private and public keys (the last 32 bytes of their encodings). */
    private static String[] x25519() {
        try {
            KeyPairGenerator g;
            try {
                g = KeyPairGenerator.getInstance("X25519", "SunEC"); // the JDK's own, whatever else is installed
            } catch (NoSuchProviderException e) {
                g = KeyPairGenerator.getInstance("X25519");
            }
            KeyPair kp = g.generateKeyPair();
            return new String[] {raw(kp.getPrivate().getEncoded()), raw(kp.getPublic().getEncoded())};
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String raw(byte[] enc) {
        return Base64.getEncoder().encodeToString(Arrays.copyOfRange(enc, enc.length - 32, enc.length));
    }

    /**
     * Re-encodes a standard Base64 key as URL-safe Base64 without padding, which is the form both
     * the Xray publicKey and the reality_pbk hint carry.
     */
    private static String urlKey(String b64) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(Base64.getDecoder().decode(b64));
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        rnd.nextBytes(b);
        return b;
    }

    private String token(int n) { return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(n)); }
    private String hex(int n) { return HexFormat.of().formatHex(bytes(n)); }

    private static String iso(Instant t) { return t == null ? "" : ISO.format(t); }
    private static String first(String a, String b) { return a != null ? a : b; }

    private static void need(String method, String want) {
        if (!method.equals(want)) throw new Bad(405, "method " + method + " not allowed");
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? null : v instanceof String s ? s : String.valueOf(v);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(String body) {
        if (body.isBlank()) return new LinkedHashMap<>();
        try {
            Object v = Json.parse(body);
            if (v instanceof Map) return (Map<String, Object>) v;
        } catch (IllegalArgumentException ignored) {
        }
        throw new Bad(400, "body must be a JSON object");
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Reply json(int code, Object v) { return new Reply(code, "application/json; charset=utf-8", Json.write(v)); }

    private static Reply html(int code, String title, String inner) {
        return new Reply(code, "text/html; charset=utf-8", "<!doctype html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h1>" + title + "</h1>" + inner + "</body></html>\n");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
