/*
 * Deferred task whose invoke runs one of three jobs chosen by kind, with arg cast to what that job
 * needs. Kind 0 enqueues a WorkContinuation: after a cycle check it writes the work in one
 * database transaction and then hands it to the schedulers if asked. Kind 1 takes a
 * WorkManagerImpl, cancels its pending platform jobs on API 23 and above, runs the DAO's shared
 * statement in a transaction and reschedules. Any other kind calls reportFullyDrawn on an
 * ActivityHost. Kinds 0 and 1 return Unit, and the others return null.
 */
package work;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import base.ActivityHost;
import enqueue.EnqueueHelper;
import jobs.NamespacedJobs;
import jobs.SystemJobHelper;
import model.WorkSpecDao;
import room.SharedStatement;
import sqlite.SqliteStatement;
import workapi.WorkConfiguration;

public final class WorkTask implements Function0<Object> {

    public final int kind;
    public final Object arg;

    public WorkTask(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        Unit entry = Unit.INSTANCE;
        Object arg = this.arg;
        switch (this.kind) {

            // ── case 0: enqueue a work continuation ──────────────────────
            case 0: {
                WorkContinuation continuation = (WorkContinuation) arg;
                String tag = EnqueueHelper.TAG;
                // A fresh set is used for each call, so the check starts with no visited ids; a
                // cycle throws before the database is touched.
                if (WorkContinuation.hasCycles(continuation, new HashSet())) {
                    throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
                }
                WorkManagerImpl m = continuation.impl;
                WorkDatabase db = m.workDatabase;
                WorkConfiguration configuration = m.configuration;
                // The limit check and the enqueue share one transaction. If either throws,
                // setTransactionSuccessful is skipped and endTransaction in the finally block
                // rolls both back.
                db.beginTransaction();
                boolean needsScheduling;
                try {
                    EnqueueHelper.checkContentUriTriggerWorkerLimits(db, configuration, continuation);
                    needsScheduling = EnqueueHelper.enqueueContinuation(continuation);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Scheduling happens only after endTransaction, outside the transaction, and only
                // when the enqueue reported it was needed.
                if (needsScheduling) {
                    Schedulers.schedule(configuration, m.workDatabase, m.schedulers);
                }
                return entry;
            }

            // ── case 1: cancel jobs, run the DAO statement and reschedule ─
            case 1: {
                WorkManagerImpl impl = (WorkManagerImpl) arg;
                int sdk = Build.VERSION.SDK_INT;

                if (sdk >= 23) {
                    impl.getClass();
                    String tag2 = SystemJobHelper.TAG;
                    Context context = impl.context;
                    // On API 34 and above, every job in the namespaced scheduler is cancelled too,
                    // before the default scheduler's jobs are handled.
                    if (sdk >= 34) {
                        NamespacedJobs.getScheduler(context).cancelAll();
                    }
                    JobScheduler scheduler =
                            (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    // A null or empty list skips the cancel loop.
                    ArrayList activeJobs = SystemJobHelper.getPendingJobs(context, scheduler);

                    // Cancel every job the helper returns
                    if (activeJobs != null && !activeJobs.isEmpty()) {
                        Iterator it = activeJobs.iterator();
                        while (it.hasNext()) {
                            SystemJobHelper.cancelJob(scheduler, ((JobInfo) it.next()).getId());
                        }
                    }
                }

                // Run the DAO's shared statement inside a transaction
                WorkDatabase workDatabase = impl.workDatabase;
                WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                // Guards that this work runs off the main thread before the database is used.
                workSpecDao.database.assertNotMainThread();
                SharedStatement statement = workSpecDao.sharedStatement;
                // The acquired statement is released in the outer finally even when execute or the
                // transaction throws.
                SqliteStatement stmt = statement.acquire();
                try {
                    workSpecDao.database.beginTransaction();
                    try {
                        stmt.execute();
                        workSpecDao.database.setTransactionSuccessful();
                    } finally {
                        workSpecDao.database.endTransaction();
                    }
                } finally {
                    statement.release(stmt);
                }

                // Rescheduling runs after the statement's transaction has ended, on both sides of
                // the API 23 check.
                Schedulers.schedule(impl.configuration, workDatabase, impl.schedulers);
                return entry;
            }
        }

        ((ActivityHost) arg).reportFullyDrawn();
        // Any kind other than 0 and 1 reaches this return after calling reportFullyDrawn on the
        // ActivityHost arg.
        return null;
    }
}
