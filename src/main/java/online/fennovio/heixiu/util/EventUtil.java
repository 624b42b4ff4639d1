/*
 * Debounces taps against one timestamp shared by both methods: a call within 2000 ms (500 ms for
 * gifts) of the last accepted call returns true and leaves the timestamp unchanged.
 */
package online.fennovio.heixiu.util;

public class EventUtil {

    private static long mExitTime;

    public static boolean isDoubleHit() {

        if ((System.currentTimeMillis() - mExitTime) > 2000) {

            mExitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    public static boolean isGiftDoubleHit() {

        if ((System.currentTimeMillis() - mExitTime) > 500) {

            mExitTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }
}
