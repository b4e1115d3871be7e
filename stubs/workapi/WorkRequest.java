// Stand-in for WorkManager's WorkRequest: one unit of work, known by its id.
package workapi;

import java.util.UUID;

public class WorkRequest {
    public final UUID id = UUID.randomUUID();
}
