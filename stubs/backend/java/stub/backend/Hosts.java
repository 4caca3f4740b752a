/* Part of the backend stand-in (see FakeBackend): the hosts named in the app's Retrofit interfaces. */
package stub.backend;

public final class Hosts {
    public static final String ENTRY = "api.sample-app.example/api/user/";
    public static final String GAME = "api.gameserver.example/api/user/";
    public static final String CONTEST = "api.contest-app.example/api/user/";
    public static final String OPINION = "opinion-api.sample-app.example/v1/app/";
    public static final String APPSERVICE = "api.appservice.example/";
    public static final String IP_API = "ip-api.com/";

    private Hosts() {
    }
}
