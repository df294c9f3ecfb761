package backend;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend API, a server of the app's maker that cannot be had here. It is a
 * MockWebServer on 127.0.0.1 that answers each request from the data file its path names under
 * stubs/backend/data (GET /api/config answers data/config.json), with ${base} in the file replaced
 * by this server's own API address. A path with no data file answers 404.
 */
public final class StandInBackend {

    private static final File DATA = new File("stubs/backend/data");

    private final MockWebServer server = new MockWebServer();

    /** Starts the server and returns its API base URL. */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath().replaceFirst("^/api/", "");
                File file = new File(DATA, path + ".json");
                if (!file.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    String body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    return new MockResponse().setBody(body.replace("${base}", base()));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return base();
    }

    public String base() {
        return server.url("/api/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
