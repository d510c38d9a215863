/*
 * Holds the work-spec accessor taken from a WorkDatabase, plus the foreground handler and task
 * scheduler it is given.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    static {
        // Runs once, when the class is loaded.
        WorkLogger.tagWithPrefix("WMFgUpdater");
    }

    public final WorkSpecAccess mWorkSpecDao;
    public final TaskScheduler mTaskExecutor;
    public final ForegroundHandler mForegroundProcessor;

    public WorkForegroundUpdater(WorkDatabase workDatabase,
                                 ForegroundHandler foregroundProcessor,
                                 TaskScheduler workTaskExecutor) {
        mForegroundProcessor = foregroundProcessor;
        mTaskExecutor = workTaskExecutor;
        // The work-spec accessor is fetched once here, and the database itself is not kept.
        mWorkSpecDao = workDatabase.D();
    }
}
