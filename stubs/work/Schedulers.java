// Stand-in for WorkManager's Schedulers: lets each scheduler run.
package work;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import workapi.WorkConfiguration;

public final class Schedulers {
    private Schedulers() {
    }

    /**
     * Ignores configuration and db, unlike WorkManager's, which passes eligible work to each
     * scheduler.
     */
    public static void schedule(WorkConfiguration configuration, WorkDatabase db, List<Runnable> schedulers) {
        for (Runnable scheduler : schedulers) {
            scheduler.run();
        }
    }
}
