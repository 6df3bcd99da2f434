package teleprompter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the teleprompter host program the remote drives: a line server on 127.0.0.1.
 * Usage: TeleprompterServer [port] (0 or none = any free port, printed). Prints each line it receives and sends each
 * line typed on standard input to the connected remote; after a remote leaves it waits for the next one.
 */
public final class TeleprompterServer {
    static volatile PrintWriter remote;

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        BufferedReader typed = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = typed.readLine()) != null; ) {
            PrintWriter out = remote;
            if (out != null) {
                out.println(line);
            } else {
                System.out.println("no remote connected, dropped: " + line);
            }
        }
        while (true) {
            Thread.sleep(Long.MAX_VALUE);
        }
    }

    /** Binds, prints and returns the port and serves on a daemon thread (main adds the typed lines). */
    public static int start(int port) throws IOException {
        ServerSocket server = new ServerSocket(port, 1, InetAddress.getByName("127.0.0.1"));
        System.out.println("teleprompter stand-in listening on 127.0.0.1 port " + server.getLocalPort());
        Thread serve = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    System.out.println("remote connected from " + socket.getRemoteSocketAddress());
                    remote = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8), true);
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                    for (String line; (line = in.readLine()) != null; ) {
                        System.out.println("< " + line);
                    }
                } catch (IOException e) {
                    System.out.println("connection error: " + e);
                }
                remote = null;
                System.out.println("remote disconnected");
            }
        }, "teleprompter-stand-in");
        serve.setDaemon(true);
        serve.start();
        return server.getLocalPort();
    }
}
