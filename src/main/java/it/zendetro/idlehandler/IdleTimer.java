/*
 * One shared countdown posted on the main looper: startTimer and reset clear the idle flag and
 * replace any pending run, and onFinish sets the flag and notifies the callback.
 */
package it.zendetro.idlehandler;

import android.os.Handler;
import android.os.Looper;

/**
 * Countdown on the main thread that calls the callback after timeout ms without reset().
 * A timeout of 0 or less never fires.
 */
public class IdleTimer {

    public interface Callback {
        void onIdle();
    }

    private static IdleTimer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long timeout;
    private Callback callback;
    private boolean idle;

    private final Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            onFinish();
        }
    };

    private IdleTimer(long timeout) {
        this.timeout = timeout;
    }

    /**
     * A later call only changes timeout; a countdown already posted keeps its old delay until the
     * next startTimer or reset.
     */
    public static IdleTimer getInstance(long timeout) {
        if (instance == null) {
            instance = new IdleTimer(timeout);
        } else {
            instance.timeout = timeout;
        }
        return instance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void startTimer() {
        idle = false;
        // Removing first keeps at most one pending run, so repeated resets push the deadline back
        // instead of stacking callbacks.
        handler.removeCallbacks(finishRunnable);
        if (timeout > 0) {
            handler.postDelayed(finishRunnable, timeout);
        }
    }

    public void reset() {
        startTimer();
    }

    /**
     * Cancels the countdown but leaves idle unchanged.
     */
    public void stop() {
        handler.removeCallbacks(finishRunnable);
    }

    public void onFinish() {
        handler.removeCallbacks(finishRunnable);
        idle = true;
        if (callback != null) {
            callback.onIdle();
        }
    }

    public boolean appIsInIdle() {
        return idle;
    }
}
