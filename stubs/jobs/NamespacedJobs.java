// Stand-in for WorkManager's API 34 job namespace: the JobScheduler of the work namespace.
package jobs;

import android.app.job.JobScheduler;
import android.content.Context;

public final class NamespacedJobs {
    public static final String NAMESPACE = "work";

    private NamespacedJobs() {
    }

    public static JobScheduler getScheduler(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        return scheduler.forNamespace(NAMESPACE);
    }
}
