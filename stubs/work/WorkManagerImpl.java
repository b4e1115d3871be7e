// Stand-in for WorkManager's WorkManagerImpl: the context, database, configuration and schedulers.
package work;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import workapi.WorkConfiguration;

public final class WorkManagerImpl {
    public final Context context;
    public final WorkDatabase workDatabase;
    public final WorkConfiguration configuration;
    public final List<Runnable> schedulers;

    /**
     * Only stores the values, unlike WorkManager's, which also sets up its processor.
     */
    public WorkManagerImpl(Context context, WorkDatabase workDatabase, WorkConfiguration configuration,
            List<Runnable> schedulers) {
        this.context = context;
        this.workDatabase = workDatabase;
        this.configuration = configuration;
        this.schedulers = schedulers;
    }
}
