// Part of the stand-in backend: paid private messages and official notifications.
package standin.server;

final class Messages {

    private Messages() {
    }

    static void register(Backend backend) {
    }
}
