// Part of the stand-in backend: feedback, reports, third-party sign-in and account binding.
package standin.server;

final class Support {

    private Support() {
    }

    static void register(Backend backend) {
    }
}
