package it.zendetro.maggioliutility.smasini_library;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton that dispatches app-internal events on the main thread. A listener registered after
 * setFilter(action) is the one listener of that action; a listener registered without a filter is
 * kept per listener class and gets the actions no filtered listener has claimed. An event sent
 * while its listener is not registered stays waiting until receiveEventForced.
 */
public class BroadcastNotificationEvent {

    public static String packageName;

    private static BroadcastNotificationEvent instance;

    public interface BroadcastEventListener {
        void onEvent(Context context, Intent intent);
    }

    private static class Registration {
        String action;
        BroadcastEventListener listener;
        Context context;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Registration> registrations = new HashMap<>();
    private final Set<String> claimedActions = new HashSet<>();
    private final Set<String> waitingActions = new LinkedHashSet<>();
    private String filter;
    private Object tag;
    private BroadcastEventListener listener;
    private Context lastContext;

    public static synchronized BroadcastNotificationEvent getInstance() {
        if (instance == null)
            instance = new BroadcastNotificationEvent();
        return instance;
    }

    public synchronized void setFilter(String action) {
        filter = action;
    }

    public synchronized void setTag(Object tag) {
        this.tag = tag;
    }

    public synchronized Object getTag() {
        return tag;
    }

    public synchronized void setBroadcastEventListener(BroadcastEventListener listener) {
        this.listener = listener;
    }

    public synchronized void register(Context context) {
        Registration r = new Registration();
        r.action = filter;
        r.listener = listener;
        r.context = context;
        if (filter != null)
            claimedActions.add(filter);
        registrations.put(filter != null ? "action:" + filter : "class:" + listener.getClass().getName(), r);
        lastContext = context.getApplicationContext();
        filter = null;
    }

    public synchronized void unregister(Context context) {
        Iterator<Registration> it = registrations.values().iterator();
        while (it.hasNext()) {
            if (it.next().context == context)
                it.remove();
        }
    }

    public synchronized void sendEvent(Context context) {
        final String action = filter;
        filter = null;
        lastContext = context.getApplicationContext();
        List<Registration> targets = new ArrayList<>();
        Registration own = registrations.get("action:" + action);
        if (own != null) {
            targets.add(own);
        } else if (!claimedActions.contains(action)) {
            for (Registration r : registrations.values())
                if (r.action == null)
                    targets.add(r);
        }
        if (targets.isEmpty()) {
            waitingActions.add(action);
            return;
        }
        for (final Registration r : targets) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean registered;
                    synchronized (BroadcastNotificationEvent.this) {
                        registered = registrations.containsValue(r);
                    }
                    if (registered)
                        r.listener.onEvent(r.context, newIntent(action));
                }
            });
        }
    }

    /**
     * True when an event waits for the current listener (the current filter's action, or an
     * unclaimed action for a listener without filter).
     */
    public synchronized boolean isEventSendWaiting() {
        return !waitingFor(false).isEmpty();
    }

    public void receiveEventForced() {
        List<String> actions;
        BroadcastEventListener current;
        Context context;
        synchronized (this) {
            actions = waitingFor(true);
            current = listener;
            context = lastContext;
        }
        if (current == null)
            return;
        for (String action : actions)
            current.onEvent(context, newIntent(action));
    }

    private List<String> waitingFor(boolean remove) {
        List<String> actions = new ArrayList<>();
        Iterator<String> it = waitingActions.iterator();
        while (it.hasNext()) {
            String action = it.next();
            if (filter != null ? filter.equals(action) : !claimedActions.contains(action)) {
                actions.add(action);
                if (remove)
                    it.remove();
            }
        }
        return actions;
    }

    private static Intent newIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        return intent;
    }
}
