// Stand-in for WorkManager's Configuration: how many requests may be scheduled at once.
package workapi;

public final class WorkConfiguration {
    public final int maxSchedulerLimit;

    public WorkConfiguration(int maxSchedulerLimit) {
        this.maxSchedulerLimit = maxSchedulerLimit;
    }
}
