/*
 * A static singleton wraps LocalBroadcastManager and tracks the one receiver currently bound to
 * each action, so callers can unregister by name instead of keeping the receiver.
 */
package com.talrevex.xuanhelp.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Broadcasts inside the app by action name: sendBroadcast("EXIT") reaches the receiver that
 * addAction registered for "EXIT" until destroy removes it.
 */
public class BroadcastManager {
    private static BroadcastManager instance;
    private final LocalBroadcastManager manager;
    /**
     * Maps each action name to its current receiver; destroy needs that exact object to unregister
     * it.
     */
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    private BroadcastManager(Context context) {
        // Holding the application context keeps the static instance from pinning an Activity.
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    public void addAction(String action, BroadcastReceiver receiver) {
        // Unregisters any earlier receiver for this action first; without this step the old one
        // would stay registered and fire too, while the map no longer knew about it.
        destroy(action);
        receivers.put(action, receiver);
        manager.registerReceiver(receiver, new IntentFilter(action));
    }

    public void sendBroadcast(String action) {
        manager.sendBroadcast(new Intent(action));
    }

    public void destroy(String action) {
        BroadcastReceiver receiver = receivers.remove(action);
        if (receiver != null) {
            manager.unregisterReceiver(receiver);
        }
    }
}
