// Part of the stand-in backend: dynamics, likes and comments.
package standin.server;

final class Dynamics {

    private Dynamics() {
    }

    static void register(Backend backend) {
    }
}
