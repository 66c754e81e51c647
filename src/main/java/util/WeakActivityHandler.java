/*
 * Subclasses implement the two-argument handleMessage. The final one-argument override looks up
 * the owner and calls that method on the main thread, or does nothing once the owner has been
 * collected.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that holds its owner weakly, so a pending message does not keep the owner
 * alive; messages arriving after the owner is gone are dropped.
 */
public abstract class WeakActivityHandler<T> extends Handler {
    private final WeakReference<T> owner;

    public WeakActivityHandler(T owner) {
        super(Looper.getMainLooper());
        this.owner = new WeakReference<T>(owner);
    }

    @Override
    public final void handleMessage(Message msg) {
        // The owner is read once into a local, so it cannot vanish between the null check and the
        // call.
        T context = owner.get();
        if (context != null) {
            handleMessage(context, msg);
        }
    }

    public abstract void handleMessage(T context, Message msg);
}
