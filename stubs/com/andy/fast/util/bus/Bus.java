// Stand-in for the com.andy.fast framework, written from the app's calls.
package com.andy.fast.util.bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * In-process event bus. post(tag, data) calls, on the main thread, the public @Subscriber(tag)
 * methods of the registered objects: with no argument, or with data when it fits the parameter.
 * Objects are held weakly, so one never unregistered does not leak.
 */
public final class Bus {
    private static final Bus INSTANCE = new Bus();
    private final Set<Object> subscribers = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static Bus obtain() {
        return INSTANCE;
    }

    public void register(Object o) {
        subscribers.add(o);
    }

    public void unregister(Object o) {
        subscribers.remove(o);
    }

    public void post(String tag) {
        post(tag, null);
    }

    public void post(String tag, Object data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, data);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> deliver(tag, data));
        }
    }

    private void deliver(String tag, Object data) {
        for (Object o : new ArrayList<>(subscribers)) {
            for (Method m : o.getClass().getMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s == null || !s.value().equals(tag) || !subscribers.contains(o)) {
                    continue;
                }
                Class<?>[] params = m.getParameterTypes();
                try {
                    if (params.length == 0) {
                        m.invoke(o);
                    } else if (params.length == 1 && (data == null || params[0].isInstance(data))) {
                        m.invoke(o, data);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
