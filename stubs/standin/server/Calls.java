// Part of the stand-in backend: video call records and billing, gifts.
package standin.server;

final class Calls {

    private Calls() {
    }

    static void register(Backend backend) {
    }
}
