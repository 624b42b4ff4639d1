// Part of the stand-in backend: profiles, follows, ratings, labels and gift rankings.
package standin.server;

final class Social {

    private Social() {
    }

    static void register(Backend backend) {
    }
}
