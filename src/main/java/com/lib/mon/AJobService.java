package com.lib.mon;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.util.Log;

/**
 * Keep-alive job that MainActivity schedules every 2 hours (job id 1010). Running it brings the
 * app process up; there is no further work, so the job finishes at once.
 */
public class AJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i("com.lib.mon.AJobService", "onStartJob " + params.getJobId());
        // false: no work continues on another thread, the job is done.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false: nothing to reschedule beyond the periodic schedule.
        return false;
    }
}
