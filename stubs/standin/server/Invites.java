// Part of the stand-in backend: invites, invite earnings and rankings.
package standin.server;

final class Invites {

    private Invites() {
    }

    static void register(Backend backend) {
    }
}
