// Stand-in for WorkManager's EnqueueRunnable: marks a continuation enqueued.
package enqueue;

import work.WorkContinuation;
import workapi.WorkLogger;

public final class EnqueueHelper {
    public static final String TAG = WorkLogger.tagWithPrefix("EnqueueRunnable");

    private EnqueueHelper() {
    }

    // True when the continuation was enqueued now and holds requests to schedule.
    public static boolean enqueueContinuation(WorkContinuation continuation) {
        if (continuation.enqueued) {
            return false;
        }
        continuation.enqueued = true;
        return !continuation.requests.isEmpty();
    }
}
