// Stand-in for NYBus's NYBus: the library is not served here.
package com.mindorks.nybus;

import com.mindorks.nybus.annotation.Subscribe;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An event bus by channel: post calls, on the posting thread, the {@link Subscribe} methods of the
 * objects registered for that channel whose parameter accepts the event.
 */
public class NYBus {
    private static final NYBus INSTANCE = new NYBus();

    private final Map<Object, Set<String>> channelsByTarget = new IdentityHashMap<>();

    public static NYBus get() {
        return INSTANCE;
    }

    public synchronized void register(Object target, String... channels) {
        Set<String> registered = channelsByTarget.get(target);
        if (registered == null) {
            registered = new HashSet<>();
            channelsByTarget.put(target, registered);
        }
        // Called with no channels, this leaves the target on no channel, so it gets no events,
        // unlike NYBus, which registers it on its default channel.
        registered.addAll(Arrays.asList(channels));
    }

    public synchronized void unregister(Object target, String... channels) {
        Set<String> registered = channelsByTarget.get(target);
        if (registered == null) return;
        registered.removeAll(Arrays.asList(channels));
        if (registered.isEmpty()) channelsByTarget.remove(target);
    }

    /** Drops every registration, so each test starts with none. */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.channelsByTarget.clear();
        }
    }

    public void post(Object event, String channel) {
        // Collected first, so subscribers may register or unregister while being called.
        List<Object> targets = new ArrayList<>();
        List<Method> methods = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, Set<String>> entry : channelsByTarget.entrySet()) {
                if (!entry.getValue().contains(channel)) continue;
                for (Method method : entry.getKey().getClass().getMethods()) {
                    Subscribe subscribe = method.getAnnotation(Subscribe.class);
                    if (subscribe != null && subscribe.channelId().equals(channel)
                            && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        targets.add(entry.getKey());
                        methods.add(method);
                    }
                }
            }
        }
        // Each match is called in turn on the posting thread, unlike NYBus, where a subscriber's
        // annotation can pick the thread it is called on.
        for (int i = 0; i < methods.size(); i++) {
            try {
                methods.get(i).setAccessible(true);
                methods.get(i).invoke(targets.get(i), event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
    }
}
