/*
 * Holds a batch of work requests for one WorkManagerImpl together with the string form of each
 * request id, and offers a cycle check over those ids. The constructor fills ids and allIds with
 * the same strings in request order, and enqueued starts false.
 */
package work;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import workapi.WorkLogger;
import workapi.WorkRequest;

public final class WorkContinuation {

    public static final String TAG = WorkLogger.tagWithPrefix("WorkContinuationImpl");
    public final WorkManagerImpl impl;
    public final List requests;
    public final ArrayList ids;
    public final ArrayList allIds;
    public boolean enqueued;

    /**
     * Every element of requests must be a WorkRequest or the cast throws; ids is presized to the
     * request count.
     */
    public WorkContinuation(WorkManagerImpl workManagerImpl, List requests) {
        this.impl = workManagerImpl;
        this.requests = requests;
        this.ids = new ArrayList(requests.size());
        this.allIds = new ArrayList();

        for (int i = 0; i < requests.size(); i++) {
            WorkRequest request = (WorkRequest) requests.get(i);
            String id = request.id.toString();
            Intrinsics.checkNotNullExpressionValue(id, "id.toString()");
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    /**
     * Adds this continuation's ids to visited, then scans visited for an id that is also in the
     * set from newIdSet and returns true on the first match. With no match it removes this
     * continuation's ids from visited again and returns false.
     */
    public static boolean hasCycles(WorkContinuation continuation, HashSet visited) {
        visited.addAll(continuation.ids);
        HashSet selfIds = newIdSet(continuation);

        Iterator it2 = visited.iterator();
        do {
            if (!it2.hasNext()) {
                visited.removeAll(continuation.ids);
                return false;
            }
        } while (!selfIds.contains((String) it2.next()));

        return true;
    }

    /**
     * Returns a new, empty HashSet; the argument is only touched by getClass(), which throws on
     * null.
     */
    public static HashSet newIdSet(WorkContinuation continuation) {
        HashSet idSet = new HashSet();
        continuation.getClass();
        return idSet;
    }
}
