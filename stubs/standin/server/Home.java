// Part of the stand-in backend: the main screen and discovery: banners, recommended users, app config.
package standin.server;

final class Home {

    private Home() {
    }

    static void register(Backend backend) {
    }
}
