// Stands in for the transport runtime's WorkScheduler under its R8 name
// (com.google.android.datatransport.runtime.scheduling.jobscheduling): asks the system's job
// scheduler to run an upload of the given context through the runtime's own job service.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.zip.Adler32;

public final class d {
    public final Context a;
    public final Object b;
    public final Object c;

    public d(Context context, Object eventStore, Object config) {
        this.a = context;
        this.b = eventStore;
        this.c = config;
    }

    /** Schedules an upload of the context; with force the job is replaced even if one is pending. */
    public void a(com.google.android.datatransport.runtime.i context, int attemptNumber, boolean force) {
        Adler32 checksum = new Adler32();
        checksum.update(a.getPackageName().getBytes());
        checksum.update(context.a.getBytes());
        checksum.update(String.valueOf(PriorityMapping.toInt(context.c)).getBytes());
        if (context.b != null) {
            checksum.update(context.b);
        }
        int jobId = (int) checksum.getValue();
        JobScheduler scheduler = (JobScheduler) a.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (!force) {
            for (JobInfo job : scheduler.getAllPendingJobs()) {
                if (job.getId() == jobId) {
                    return;
                }
            }
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("attemptNumber", attemptNumber);
        extras.putString("backendName", context.a);
        extras.putInt("priority", PriorityMapping.toInt(context.c));
        if (context.b != null) {
            extras.putString("extras", Base64.encodeToString(context.b, 0));
        }
        scheduler.schedule(new JobInfo.Builder(jobId, new ComponentName(a, JobInfoSchedulerService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build());
    }
}
