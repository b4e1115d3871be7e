// Stand-in for WorkManager's SystemJobScheduler helpers: list and cancel the app's pending jobs.
package jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.ArrayList;

import workapi.WorkLogger;

public final class SystemJobHelper {
    public static final String TAG = WorkLogger.tagWithPrefix("SystemJobScheduler");

    private SystemJobHelper() {
    }

    /**
     * Returns all pending jobs; WorkManager's keeps only SystemJobService jobs.
     */
    public static ArrayList<JobInfo> getPendingJobs(Context context, JobScheduler scheduler) {
        return new ArrayList<>(scheduler.getAllPendingJobs());
    }

    public static void cancelJob(JobScheduler scheduler, int id) {
        scheduler.cancel(id);
    }
}
