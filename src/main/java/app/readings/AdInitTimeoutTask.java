package app.readings;

import android.util.Log;

/**
 * Task to execute if Admob initialization takes too long.
 */
    public final class AdInitTimeoutTask implements Runnable {
        /**
         * Only logs; it neither cancels nor retries the initialization.
         */
        @Override
        public void run() {
            Log.e("Admob", "Admob initialization timed out.");
        }
    }
