// Stand-in for the Xray core executable (libxray.so, run as `run -c <config.json>`): reads the config JSON, and serves
// its SOCKS inbound (listen address and port, default 127.0.0.1:10808; SOCKS5 without auth, and SOCKS4/4a), relaying
// each CONNECT directly to its target (no VLESS, no Reality). Exits with 1 on a missing or bad config.
// install(dir) writes it as an executable libxray.so for XrayVpnService to find in nativeLibraryDir.
package xray;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;

public final class XrayCore {
    private XrayCore() {
    }

    public static void main(String[] args) throws IOException {
        String config = null;
        // The last -c or -config given wins here, whereas real Xray merges every config it is
        // given.
        for (int i = 0; i < args.length - 1; i++) if (args[i].equals("-c") || args[i].equals("-config")) config = args[i + 1];
        InetSocketAddress socks;
        try {
            if (config == null) throw new IllegalArgumentException("no -c <config.json>");
            socks = socksInbound(new JSONObject(Files.readString(new File(config).toPath())));
        } catch (Exception e) {
            System.err.println("xray stand-in: bad config: " + e.getMessage());
            System.exit(1);
            return;
        }
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(socks);
        System.out.println("xray stand-in: SOCKS inbound on " + socks);
        while (true) {
            Socket client = server.accept();
            Thread t = new Thread(() -> serve(client), "xray-socks");
            t.setDaemon(true);
            t.start();
        }
    }

    /**
     * Only the first inbound whose protocol is socks is served, and its settings such as auth or
     * udp are not read; real Xray serves every inbound in the config.
     */
    static InetSocketAddress socksInbound(JSONObject config) throws org.json.JSONException {
        JSONArray inbounds = config.getJSONArray("inbounds");
        for (int i = 0; i < inbounds.length(); i++) {
            JSONObject in = inbounds.getJSONObject(i);
            if (in.optString("protocol").equals("socks"))
                return new InetSocketAddress(in.optString("listen", "127.0.0.1"), in.optInt("port", 10808));
        }
        throw new IllegalArgumentException("no socks inbound");
    }

    private static void serve(Socket client) {
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            int version = in.readUnsignedByte();
            Socket target;
            if (version == 5) {
                in.readFully(new byte[in.readUnsignedByte()]);
                // The methods the client offers are skipped and no-auth is always chosen, even
                // where real Xray's password auth would demand credentials.
                out.write(new byte[] {5, 0});
                // Only CONNECT is honored; UDP ASSOCIATE, which real Xray serves when udp is
                // enabled, gets reply code 7 and the connection closes.
                if (in.readUnsignedByte() != 5 || in.readUnsignedByte() != 1) {
                    out.write(new byte[] {5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                    return;
                }
                in.readUnsignedByte();
                int type = in.readUnsignedByte();
                String host;
                if (type == 1) { byte[] a = new byte[4]; in.readFully(a); host = InetAddress.getByAddress(a).getHostAddress(); }
                else if (type == 4) { byte[] a = new byte[16]; in.readFully(a); host = InetAddress.getByAddress(a).getHostAddress(); }
                else { byte[] a = new byte[in.readUnsignedByte()]; in.readFully(a); host = new String(a, StandardCharsets.US_ASCII); }
                int port = in.readUnsignedShort();
                try {
                    target = new Socket(host, port);
                } catch (IOException e) {
                    out.write(new byte[] {5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                    return;
                }
                out.write(new byte[] {5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            } else if (version == 4) {
                if (in.readUnsignedByte() != 1) return;
                int port = in.readUnsignedShort();
                byte[] ip = new byte[4];
                in.readFully(ip);
                readCString(in);
                String host = ip[0] == 0 && ip[1] == 0 && ip[2] == 0 && ip[3] != 0 ? readCString(in) : InetAddress.getByAddress(ip).getHostAddress();
                try {
                    target = new Socket(host, port);
                } catch (IOException e) {
                    out.write(new byte[] {0, 91, 0, 0, 0, 0, 0, 0});
                    return;
                }
                out.write(new byte[] {0, 90, 0, 0, 0, 0, 0, 0});
            } else {
                return;
            }
            try (target) {
                Thread up = new Thread(() -> pipe(in, target), "xray-up");
                up.setDaemon(true);
                up.start();
                pipe(target.getInputStream(), out);
            }
        } catch (IOException ignored) {
            // The client or the target went away.
        }
    }

    private static void pipe(InputStream from, Socket to) {
        try {
            pipe(from, to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
    }

    private static void pipe(InputStream from, OutputStream to) throws IOException {
        byte[] buf = new byte[16384];
        int n;
        while ((n = from.read(buf)) > 0) {
            to.write(buf, 0, n);
            to.flush();
        }
    }

    private static String readCString(DataInputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        int c;
        while ((c = in.readUnsignedByte()) != 0) b.append((char) c);
        return b.toString();
    }

    /** Writes dir/libxray.so: a script running this class with the current JVM (org.json from Android's classes). */
    public static File install(File dir) throws IOException {
        return udp2raw.Udp2Raw.writeLauncher(new File(dir, "libxray.so"), XrayCore.class, JSONObject.class);
    }
}
