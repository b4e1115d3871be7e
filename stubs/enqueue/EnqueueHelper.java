// Stand-in for WorkManager's EnqueueRunnable: checks a continuation and marks it enqueued.
package enqueue;

import androidx.work.impl.WorkDatabase;

import work.WorkContinuation;
import workapi.WorkConfiguration;
import workapi.WorkLogger;

public final class EnqueueHelper {
    public static final String TAG = WorkLogger.tagWithPrefix("EnqueueRunnable");

    private EnqueueHelper() {
    }

    // Refuses a continuation with more requests than the configuration lets be scheduled.
    public static void checkContentUriTriggerWorkerLimits(WorkDatabase db, WorkConfiguration configuration, WorkContinuation continuation) {
        int count = continuation.requests.size();
        if (count > configuration.maxSchedulerLimit) {
            throw new IllegalArgumentException("Too many requests (" + count + "); the limit is "
                    + configuration.maxSchedulerLimit);
        }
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
