package com.talrevex.xuanhelp.view.ui.im.custom;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Sends forwarded messages one after another, in the order they were handed in: the next one goes
 * out when the previous send has finished (or failed), after a short pause, so a batch of forwards
 * does not reach the IM server all at once. Each message's result goes to its own callback.
 */
public class BatchForwardHelper {

    private static final long INTERVAL_MS = 300;
    private static BatchForwardHelper sInstance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedList<Message> messages = new LinkedList<>();
    private final LinkedList<IRongCallback.ISendMediaMessageCallback> callbacks = new LinkedList<>();
    private boolean sending;

    public static synchronized BatchForwardHelper getInstance() {
        if (sInstance == null) {
            sInstance = new BatchForwardHelper();
        }
        return sInstance;
    }

    public void batchSendMessage(Message message, IRongCallback.ISendMediaMessageCallback callback) {
        synchronized (this) {
            messages.add(message);
            callbacks.add(callback);
            if (sending) {
                return;
            }
            sending = true;
        }
        sendNext();
    }

    private void sendNext() {
        final Message message;
        final IRongCallback.ISendMediaMessageCallback callback;
        synchronized (this) {
            if (messages.isEmpty()) {
                sending = false;
                return;
            }
            message = messages.removeFirst();
            callback = callbacks.removeFirst();
        }
        RongIM.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message msg) {
                if (callback != null) {
                    callback.onAttached(msg);
                }
            }

            @Override
            public void onSuccess(Message msg) {
                if (callback != null) {
                    callback.onSuccess(msg);
                }
                scheduleNext();
            }

            @Override
            public void onError(Message msg, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(msg, errorCode);
                }
                scheduleNext();
            }
        });
    }

    private void scheduleNext() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendNext();
            }
        }, INTERVAL_MS);
    }
}
