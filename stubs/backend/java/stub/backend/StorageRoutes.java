/*
 * Part of the backend stand-in (see FakeBackend): the file storage that pre-signed upload URLs
 * point at (ApiClient.uploadDocument, ComplaintApi.uploadComplaintImageOnUrl). Like a pre-signed
 * URL it takes no Authorization header, keeps the bytes PUT to it and answers with an empty body.
 */
package stub.backend;

import okhttp3.mockwebserver.MockResponse;

public final class StorageRoutes {

    /** Host and path prefix of the upload URLs the pre-signed-URL endpoints hand out. */
    public static final String BUCKET = "uploads.sample-app.example/";

    private StorageRoutes() {
    }

    /** The URL a pre-signed-URL endpoint returns for a file stored under {@code folder/name}. */
    public static String uploadUrl(String folder, String name) {
        return "https://" + BUCKET + folder + "/" + name;
    }

    static void register(Router r, State s) {
        r.on("PUT", BUCKET + "{folder}/{name}", c -> {
            if (c.header("Authorization") != null) {
                return Replies.error(400, "Only one auth mechanism allowed");
            }
            synchronized (s) {
                s.uploads.put(c.param("folder") + "/" + c.param("name"), c.bodyBytes);
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Length", "0");
        });
        r.on("GET", BUCKET + "{folder}/{name}", c -> {
            byte[] bytes;
            synchronized (s) {
                bytes = s.uploads.get(c.param("folder") + "/" + c.param("name"));
            }
            return bytes == null ? Replies.error(404, "NoSuchKey")
                    : new MockResponse().setResponseCode(200).setBody(new okio.Buffer().write(bytes));
        });
    }
}
