// Stand-in for the udp2raw client executable (libudp2raw.so, a native program the app runs): a plain UDP relay from its
// -l address to its -r address (no fake TCP, no cipher); exits with 1 on bad arguments. install(dir) writes it as an
// executable libudp2raw.so that runs this class on the current JVM, for Udp2RawWgRunner to find in nativeLibraryDir.
package udp2raw;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class Udp2Raw {
    private Udp2Raw() {
    }

    public static void main(String[] args) throws IOException {
        String local = null, remote = null, key = null;
        boolean client = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-c" -> client = true;
                case "-s" -> client = false;
                case "-l" -> local = ++i < args.length ? args[i] : null;
                case "-r" -> remote = ++i < args.length ? args[i] : null;
                case "-k" -> key = ++i < args.length ? args[i] : null;
                case "--raw-mode", "--cipher-mode", "--auth-mode" -> i++;
                default -> { }
            }
        }
        InetSocketAddress listen = parse(local), target = parse(remote);
        if (!client || listen == null || target == null || key == null || key.isEmpty()) {
            System.err.println("udp2raw stand-in: usage: -c -l <ip:port> -r <host:port> -k <password> [--raw-mode m]");
            System.exit(1);
        }
        relay(listen, target);
    }

    private static InetSocketAddress parse(String s) {
        if (s == null) return null;
        int colon = s.lastIndexOf(':');
        try {
            return colon <= 0 ? null : new InetSocketAddress(s.substring(0, colon), Integer.parseInt(s.substring(colon + 1)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Datagrams from the local side go to the remote; the remote's answers go back to the last local sender. */
    private static void relay(InetSocketAddress listen, InetSocketAddress target) throws IOException {
        DatagramSocket in = new DatagramSocket(listen);
        DatagramSocket out = new DatagramSocket();
        out.connect(target);
        System.out.println("udp2raw stand-in relaying " + listen + " -> " + target);
        SocketAddress[] peer = new SocketAddress[1];
        Thread back = new Thread(() -> {
            byte[] buf = new byte[65535];
            while (true) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    out.receive(p);
                    if (peer[0] != null) in.send(new DatagramPacket(p.getData(), p.getLength(), peer[0]));
                } catch (IOException e) {
                    // Port unreachable while the remote is down: keep relaying.
                }
            }
        }, "udp2raw-back");
        back.setDaemon(true);
        back.start();
        byte[] buf = new byte[65535];
        while (true) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            in.receive(p);
            peer[0] = p.getSocketAddress();
            try {
                out.send(new DatagramPacket(p.getData(), p.getLength()));
            } catch (IOException e) {
                // Dropped, as UDP would.
            }
        }
    }

    /** Writes dir/libudp2raw.so: a script running this class with the current JVM. */
    public static File install(File dir) throws IOException {
        return writeLauncher(new File(dir, "libudp2raw.so"), Udp2Raw.class);
    }

    /** The class path is where the given classes were loaded from, then java.class.path (exec:java leaves it bare). */
    public static File writeLauncher(File file, Class<?> main, Class<?>... needs) throws IOException {
        file.getParentFile().mkdirs();
        java.util.LinkedHashSet<String> cp = new java.util.LinkedHashSet<>();
        for (Class<?> c : java.util.stream.Stream.concat(java.util.stream.Stream.of(main), java.util.Arrays.stream(needs)).toList()) {
            java.security.CodeSource src = c.getProtectionDomain().getCodeSource();
            if (src != null && src.getLocation() != null && src.getLocation().getProtocol().equals("file")) {
                try {
                    cp.add(new File(src.getLocation().toURI()).getPath());
                } catch (java.net.URISyntaxException ignored) {
                }
            }
        }
        cp.add(System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        String script = "#!/bin/sh\nexec '" + java + "' -cp '" + String.join(File.pathSeparator, cp) + "' " + main.getName() + " \"$@\"\n";
        Files.writeString(file.toPath(), script, StandardCharsets.UTF_8);
        if (!file.setExecutable(true)) throw new IOException("cannot make " + file + " executable");
        return file;
    }
}
