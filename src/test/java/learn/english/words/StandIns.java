package learn.english.words;

import java.io.IOException;
import java.net.BindException;
import java.nio.file.Paths;

import stubs.StubServer;

/** Starts the stand-in servers of stubs/ once for the test JVM (surefire's argLine leads the app's hosts to them). */
public final class StandIns {
    private static StubServer servers;

    public static synchronized void start() throws IOException {
        if (servers != null) {
            return;
        }
        try {
            servers = StubServer.start(Paths.get("stubs/data"), 18080, 443,
                    Paths.get("target/stubs-tls/server.p12"), "changeit".toCharArray());
        } catch (BindException alreadyRunning) {
            // another test sandbox of this JVM started them
        }
    }
}
