package stubserver;

/**
 * Test-only: answers the server's stand-in gives instead of its data file's page of the same name
 * (a newer release to offer, a welcome video, pop-up layers). StubServer.reset() forgets them.
 */
public final class Answers {

    private Answers() {
    }

    /** json: the envelope's data, e.g. {"versionName":"4.1.0","versionCode":200,"updateType":1,...}. */
    public static void set(String name, String json) {
        synchronized (StubServer.LOCK) {
            StubServer.answers.put(name, Json.parse(json));
        }
    }

    public static void clear() {
        synchronized (StubServer.LOCK) {
            StubServer.answers.clear();
        }
    }
}
