package com.squareup.otto;

import com.evtetec.wdpro.sticky.StickyEventListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The app's Otto bus with sticky delivery by listener id: {@link #postSticky} posts an event to
 * the registered subscribers, and keeps it for each given id whose {@link StickyEventListener}
 * is not registered at that moment; the event is handed to the next listener that registers
 * with that id and subscribes to its type.
 */
public class StickyEventBus extends Bus {

    private final Map<String, StickyEventListener> listeners = new HashMap<>();

    private final Map<String, List<Object>> pending = new HashMap<>();

    @Override
    public void register(Object object) {
        super.register(object);
        String id = idOf(object);
        if (id == null) {
            return;
        }
        listeners.put(id, (StickyEventListener) object);
        List<Object> events = pending.get(id);
        if (events == null) {
            return;
        }
        List<Object> delivered = new ArrayList<>();
        for (Iterator<Object> it = events.iterator(); it.hasNext(); ) {
            Object event = it.next();
            if (subscribesTo(object, event.getClass())) {
                it.remove();
                delivered.add(event);
            }
        }
        if (events.isEmpty()) {
            pending.remove(id);
        }
        for (Object event : delivered) {
            deliver(object, event);
        }
    }

    @Override
    public void unregister(Object object) {
        super.unregister(object);
        String id = idOf(object);
        if (id != null && listeners.get(id) == object) {
            listeners.remove(id);
        }
    }

    /**
     * Posts the event now, and keeps it for each id in {@code listenerIds} that has no registered
     * listener yet.
     */
    public void postSticky(Object event, Set<String> listenerIds) {
        if (listenerIds != null) {
            for (String id : listenerIds) {
                if (!listeners.containsKey(id)) {
                    List<Object> events = pending.get(id);
                    if (events == null) {
                        events = new ArrayList<>();
                        pending.put(id, events);
                    }
                    events.add(event);
                }
            }
        }
        post(event);
    }

    /**
     * The ids of the registered sticky listeners that subscribe to events of this type.
     */
    public Set<String> getInstanceEventListerIds(Class<?> eventClass) {
        Set<String> ids = new HashSet<>();
        for (Map.Entry<String, StickyEventListener> entry : listeners.entrySet()) {
            if (subscribesTo(entry.getValue(), eventClass)) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    private static String idOf(Object object) {
        return object instanceof StickyEventListener ? ((StickyEventListener) object).getStickyListenerId() : null;
    }

    private static boolean subscribesTo(Object listener, Class<?> eventClass) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isAssignableFrom(eventClass)) {
                return true;
            }
        }
        return false;
    }

    private static void deliver(Object listener, Object event) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                    && method.getParameterTypes()[0].isAssignableFrom(event.getClass())) {
                try {
                    method.setAccessible(true);
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Could not deliver sticky event " + event, e);
                }
            }
        }
    }
}
