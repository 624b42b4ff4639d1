/*
 * A single listener on the telephony service passes each call-state change, with the number it
 * reports, to every registered callback. get builds the instance and registers that listener on
 * its first call. Callbacks may be added or removed at any time, and the change applies from the
 * next state change.
 */
package online.fennovio.heixiu.hxchat.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听手机通话状态（来电、接听、挂断），转给已注册的回调
 */
public class PhoneStateManager {
    private static PhoneStateManager instance;
    /**
     * Each loop at the dispatch step walks a snapshot of this list. A callback that adds or
     * removes callbacks while being notified therefore causes no ConcurrentModificationException.
     */
    private final List<PhoneStateCallback> callbacks = new CopyOnWriteArrayList<>();

    private PhoneStateManager(Context context) {
        // Uses the application context, so the kept listener does not hold on to the caller's
        // activity.
        TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                for (PhoneStateCallback callback : callbacks) {
                    callback.onCallStateChanged(state, incomingNumber);
                }
            }
        }, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Only the first caller's context is used. Later calls return the same instance and ignore
     * their argument.
     */
    public static synchronized PhoneStateManager get(Context context) {
        if (instance == null) {
            instance = new PhoneStateManager(context);
        }
        return instance;
    }

    public void addStateCallback(PhoneStateCallback callback) {
        // contains compares with equals, so a callback registered twice is still notified once per
        // change.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeStateCallback(PhoneStateCallback callback) {
        // Removing a callback that was never added leaves the list as it is.
        callbacks.remove(callback);
    }

    public interface PhoneStateCallback {
        void onCallStateChanged(int state, String incomingNumber);
    }
}
