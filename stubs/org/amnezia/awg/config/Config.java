// Stand-in for org.amnezia.awg.config.Config (AmneziaWG library, not served): a real parser of the
// wg-quick / AmneziaWG INI text ([Interface] + [Peer] sections), throwing BadConfigException on bad text.
package org.amnezia.awg.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.amnezia.awg.config.BadConfigException.Reason;
import org.amnezia.awg.config.BadConfigException.Section;
import org.amnezia.awg.crypto.Key;

public final class Config {
    static final Set<String> INTERFACE_KEYS = Set.of("privatekey", "address", "dns", "mtu", "listenport",
            "excludedapplications", "includedapplications", "jc", "jmin", "jmax", "s1", "s2", "s3", "s4",
            "h1", "h2", "h3", "h4", "i1", "i2", "i3", "i4", "i5", "j1", "j2", "j3", "itime");
    static final Set<String> PEER_KEYS = Set.of("publickey", "presharedkey", "allowedips", "endpoint", "persistentkeepalive");
    private static final Set<String> KEYS = Set.of("privatekey", "publickey", "presharedkey");
    private static final Set<String> INTS = Set.of("mtu", "listenport", "jc", "jmin", "jmax", "s1", "s2", "s3", "s4",
            "persistentkeepalive", "itime");
    private static final Set<String> UINTS = Set.of("h1", "h2", "h3", "h4");

    /** One section's attributes, keys lowercased, values as written (lists joined by ", "). */
    public static final class Attributes {
        final Map<String, String> values = new LinkedHashMap<>();

        public Optional<String> get(String key) { return Optional.ofNullable(values.get(key.toLowerCase(Locale.ROOT))); }
        public Optional<Integer> getInt(String key) { return get(key).map(Integer::parseInt); }
        public Optional<InetEndpoint> getEndpoint() { return get("endpoint").map(InetEndpoint::parse); }
        public Optional<Key> getKey(String key) { return get(key).map(Key::fromBase64); }
        public List<String> getList(String key) {
            return get(key).map(v -> List.of(v.split("\\s*,\\s*"))).orElse(List.of());
        }
    }

    private final Attributes iface;
    private final List<Attributes> peers;

    private Config(Attributes iface, List<Attributes> peers) {
        this.iface = iface;
        this.peers = peers;
    }

    public static Config parse(InputStream stream) throws IOException, BadConfigException {
        return parse(new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8)));
    }

    public static Config parse(BufferedReader reader) throws IOException, BadConfigException {
        Attributes iface = null;
        List<Attributes> peers = new ArrayList<>();
        Attributes current = null;
        Section kind = Section.CONFIG;
        String line;
        while ((line = reader.readLine()) != null) {
            int hash = line.indexOf('#');
            String s = (hash >= 0 ? line.substring(0, hash) : line).trim();
            if (s.isEmpty()) continue;
            if (s.startsWith("[")) {
                if (s.equalsIgnoreCase("[Interface]")) {
                    if (iface != null) throw new BadConfigException(Section.CONFIG, null, Reason.SYNTAX_ERROR, "second [Interface]");
                    current = iface = new Attributes();
                    kind = Section.INTERFACE;
                } else if (s.equalsIgnoreCase("[Peer]")) {
                    current = new Attributes();
                    peers.add(current);
                    kind = Section.PEER;
                } else {
                    throw new BadConfigException(Section.CONFIG, null, Reason.UNKNOWN_SECTION, s);
                }
                continue;
            }
            if (current == null) throw new BadConfigException(Section.CONFIG, null, Reason.MISSING_SECTION, s);
            int eq = s.indexOf('=');
            if (eq <= 0) throw new BadConfigException(kind, null, Reason.SYNTAX_ERROR, s);
            String key = s.substring(0, eq).trim().toLowerCase(Locale.ROOT);
            String value = s.substring(eq + 1).trim();
            if (!(kind == Section.INTERFACE ? INTERFACE_KEYS : PEER_KEYS).contains(key))
                throw new BadConfigException(kind, key, Reason.UNKNOWN_ATTRIBUTE, s);
            check(kind, key, value);
            String old = current.values.get(key);
            // List attributes (Address, DNS, AllowedIPs, ...) may repeat; their values add up.
            current.values.put(key, old != null && (key.equals("address") || key.equals("dns") || key.equals("allowedips"))
                    ? old + ", " + value : value);
        }
        if (iface == null) throw new BadConfigException(Section.CONFIG, null, Reason.MISSING_SECTION, "[Interface]");
        if (!iface.values.containsKey("privatekey"))
            throw new BadConfigException(Section.INTERFACE, "privatekey", Reason.MISSING_ATTRIBUTE, null);
        for (Attributes p : peers)
            if (!p.values.containsKey("publickey")) throw new BadConfigException(Section.PEER, "publickey", Reason.MISSING_ATTRIBUTE, null);
        return new Config(iface, Collections.unmodifiableList(peers));
    }

    private static void check(Section kind, String key, String value) throws BadConfigException {
        try {
            if (KEYS.contains(key)) Key.fromBase64(value);
            else if (INTS.contains(key)) { if (Integer.parseInt(value) < 0) throw new NumberFormatException(value); }
            else if (UINTS.contains(key)) {
                // H1-H4 are a 32-bit unsigned value or a range "a-b".
                for (String part : value.split("-", 2)) if (Long.parseLong(part.trim()) > 0xffffffffL) throw new NumberFormatException(value);
            } else if (key.equals("endpoint")) InetEndpoint.parse(value);
            else if (key.equals("address") || key.equals("allowedips")) {
                for (String a : value.split("\\s*,\\s*")) {
                    String[] ip = a.split("/", 2);
                    if (ip[0].isEmpty() || !ip[0].matches("[0-9A-Fa-f:.]+")) throw new IllegalArgumentException(a);
                    if (ip.length == 2) Integer.parseInt(ip[1]);
                }
            }
        } catch (NumberFormatException e) {
            throw new BadConfigException(kind, key, Reason.INVALID_NUMBER, value);
        } catch (IllegalArgumentException e) {
            throw new BadConfigException(kind, key, KEYS.contains(key) ? Reason.INVALID_KEY : Reason.INVALID_VALUE, value);
        }
    }

    /**
     * Returns the raw section attributes, with values kept as text, where the library's Config
     * returns a parsed Interface object; getPeers likewise gives Attributes in place of the
     * library's Peer objects.
     */
    public Attributes getInterface() { return iface; }
    public List<Attributes> getPeers() { return peers; }

    /** The userspace (UAPI) form the Go backend takes: keys in hex, one key=value a line. */
    public String toAwgUserspaceString() {
        StringBuilder b = new StringBuilder();
        iface.values.forEach((k, v) -> {
            switch (k) {
                case "privatekey" -> b.append("private_key=").append(Key.fromBase64(v).toHex()).append('\n');
                case "listenport" -> b.append("listen_port=").append(v).append('\n');
                case "address", "dns", "mtu", "excludedapplications", "includedapplications" -> { }
                default -> b.append(k).append('=').append(v).append('\n');
            }
        });
        b.append("replace_peers=true\n");
        for (Attributes p : peers) {
            b.append("public_key=").append(Key.fromBase64(p.values.get("publickey")).toHex()).append('\n');
            p.get("presharedkey").ifPresent(v -> b.append("preshared_key=").append(Key.fromBase64(v).toHex()).append('\n'));
            p.getEndpoint().ifPresent(e -> b.append("endpoint=").append(e).append('\n'));
            p.get("persistentkeepalive").ifPresent(v -> b.append("persistent_keepalive_interval=").append(v).append('\n'));
            b.append("replace_allowed_ips=true\n");
            for (String ip : p.getList("allowedips")) b.append("allowed_ip=").append(ip).append('\n');
        }
        return b.toString();
    }
}
