package com.obbetro.fangyikan.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public class ThreadUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Posts the runnable to the main looper after delayMs milliseconds.
     */
    public static void runInUIThread(Runnable task, long delayMs) {
        sHandler.postDelayed(task, delayMs);
    }
}
