/*
 * Runs registered jobs one at a time, each at the wall-clock time stored as its validity.
 * scheduleNext picks the earliest validity among jobs not canceled. If that job is due it starts
 * an AsyncTask; otherwise it posts a delayed handler message that calls scheduleNext again. When a
 * task finishes, its returned delay becomes the job's new validity and scheduling repeats. Nothing
 * runs before start, and stop pauses it. Subclasses can hold runs back through isActive and see
 * each new validity through onValidityChanged.
 */
package cz.valsaro.core.core.job;

import android.os.AsyncTask;
import android.os.Message;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import util.Logger;
import util.WeakActivityHandler;

public class PeriodicUpdater {

    private static final int MSG_SCHEDULE = 1;

    /**
     * Delivers the delayed MSG_SCHEDULE back into scheduleNext.
     */
    private static class MyHandler extends WeakActivityHandler<PeriodicUpdater> {

        public MyHandler(PeriodicUpdater context) {
            super(context);
        }

        @Override
        public void handleMessage(PeriodicUpdater context, Message msg) {
            switch (msg.what) {
                case MSG_SCHEDULE:
                    context.scheduleNext();
                    break;
            }
        }
    }

    /**
     * validity is the absolute time, in epoch milliseconds, at which the job next becomes due.
     */
    class JobInfo {
        Job job;
        long validity;
    }

    class JobUpdateTask extends AsyncTask<Void, Void, Long> {

        private Job job;
        private Integer jobId;

        public JobUpdateTask(Job job, Integer jobId) {
            this.job = job;
            this.jobId = jobId;
        }

        @Override
        protected Long doInBackground(Void... params) {
            Logger.instance.log("Execution start - Job, id:%d, class:%s", jobId, job.getClass().getSimpleName());
            return job.update();
        }

        /**
         * A null or negative delay breaks the contract and throws here. For a job that is still
         * live, the new validity is now plus the delay, so a delay of 60000 at time T gives
         * T+60000. A job canceled in the meantime, by replacement or removal, is skipped, so a new
         * job that may hold the same id keeps its own validity.
         */
        @Override
        protected void onPostExecute(Long nextUpdate) {
            if (nextUpdate == null || nextUpdate < 0) {
                throw new IllegalArgumentException(String.format("wrong nextUpdate value(%s) received from job id:%d, class:%s", nextUpdate, jobId, job.getClass().getSimpleName()));
            }
            Logger.instance.log("Adding Job, id:%d, class:%s, nextUpdate:%d", jobId, job.getClass().getSimpleName(), nextUpdate);
            synchronized (jobMap) {
                if (!job.isCanceled()) {
                    long validity = nextUpdate + System.currentTimeMillis();
                    jobMap.get(jobId).validity = validity;
                    onValidityChanged(jobId, validity);
                }
            }
            // The flag must be cleared before scheduleNext, because isActiveInternal refuses to
            // schedule while a job is running.
            jobRunning = false;
            scheduleNext();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the calling thread before the background work starts, which blocks further
            // starts until onPostExecute.
            jobRunning = true;
        }
    }

    private final Map<Integer, JobInfo> jobMap = new HashMap<Integer, JobInfo>();
    private boolean resumed = false;
    /**
     * True from a task's start to its completion, so at most one job executes at a time.
     */
    private boolean jobRunning = false;

    private final MyHandler postHandler = new MyHandler(this);

    /**
     * Cancels and forgets the job; a task still running for it sees isCanceled and does not set a
     * new validity.
     */
    private void cancel(int jobId) {
        synchronized (jobMap) {
            JobInfo jobInfo = jobMap.get(jobId);
            if (jobInfo != null) {
                jobInfo.job.cancel();
                jobMap.remove(jobId);
                Logger.instance.log("Canceling Job, id:%d, class:%s, nextUpdate:", jobId, jobInfo.job.getClass().getSimpleName());
            }
        }
    }

    private void cancelAll() {
        synchronized (jobMap) {
            for (Iterator<Map.Entry<Integer, JobInfo>> i = jobMap.entrySet().iterator(); i.hasNext(); ) {
                Map.Entry<Integer, JobInfo> entry = i.next();
                JobInfo jobInfo = entry.getValue();
                jobInfo.job.cancel();
                i.remove();
                jobMap.clear();
                Logger.instance.log("Canceling Job, id:%d, class:%s, nextUpdate:", entry.getKey(), jobInfo.job.getClass().getSimpleName());
            }
        }
    }

    private void executeJob(Job job, Integer jobId) {
        new JobUpdateTask(job, jobId).execute();
    }

    private boolean isActiveInternal() {
        synchronized (jobMap) {
            return resumed && !jobRunning && !jobMap.isEmpty() && isActive();
        }
    }

    /**
     * Always removes any pending wake-up first, so at most one delayed message exists. The
     * comparison is strict, so a tie goes to the entry met first in HashMap order. A validity of
     * Long.MAX_VALUE never beats the starting value of nearest, so such a job never runs.
     */
    private void scheduleNext() {
        synchronized (jobMap) {
            postHandler.removeMessages(MSG_SCHEDULE);
            if (!isActiveInternal()) {
                return;
            }

            Job scheduledJob = null;
            Integer scheduledJobId = null;
            long now = System.currentTimeMillis();
            long nearest = Long.MAX_VALUE;
            for (Map.Entry<Integer, JobInfo> jobEntry : jobMap.entrySet()) {
                Integer jobId = jobEntry.getKey();
                JobInfo jobInfo = jobEntry.getValue();
                if (jobInfo.job.isCanceled()) {
                    continue;
                }

                if (jobInfo.validity < nearest) {
                    nearest = jobInfo.validity;
                    scheduledJob = jobInfo.job;
                    scheduledJobId = jobId;
                }
            }

            if (scheduledJob != null) {
                // For example, with validities 10000 and 25000 and now at 12000, the first job is
                // picked and nextSchedule is -2000, so it runs at once. With now at 5000 it waits
                // 5000 ms and the log shows 5 seconds.
                long nextSchedule = nearest - now;
                if (nextSchedule <= 0) {
                    executeJob(scheduledJob, scheduledJobId);
                } else {
                    postHandler.sendEmptyMessageDelayed(MSG_SCHEDULE, nextSchedule);
                    Logger.instance.log("Scheduling next Job, id:%d, class:%s in %d seconds:", scheduledJobId, scheduledJob.getClass().getSimpleName(), nextSchedule / 1000);
                }
            }

        }
    }

    /**
     * @param validity validity time in millis since epoch (System.currentTimeMillis()). E.g. is now is Long.MAX_VALUE job won't be scheduled at all, if now is 1 it will run immediately
     */
    public void addJob(int jobId, Job job, long validity) {
        // Reusing an id cancels the old job first, so an old task that is still running will not
        // overwrite the new entry's validity.
        synchronized (jobMap) {
            cancel(jobId);
            JobInfo jobInfo = new JobInfo();
            jobInfo.validity = validity;
            jobInfo.job = job;
            jobMap.put(jobId, jobInfo);
            Logger.instance.log("Adding Job, id:%d, class:%s, nextUpdate:", jobId, job.getClass().getSimpleName(), validity);
            onValidityChanged(jobId, validity);
            scheduleNext();
        }
    }

    /**
     * Re-runs the scheduling decision, for example after the conditions behind isActive change.
     */
    public void invalidate() {
        scheduleNext();
    }

    /**
     * Checked before every scheduling decision; returning false holds all jobs until the next
     * invalidate, start or task completion.
     */
    protected boolean isActive() {
        return true;
    }

    /**
     * Called under the map lock each time a validity is set, both when a job is added and after
     * each run.
     */
    protected void onValidityChanged(int jobId, long validity) {
    }

    public void start() {
        synchronized (jobMap) {
            resumed = true;
        }
        scheduleNext();
    }

    /**
     * Posted jobs will be canceled
     */
    public void stop() {
        // A task that is already running still completes and records its validity, but its
        // scheduleNext call then stops because resumed is false.
        synchronized (jobMap) {
            postHandler.removeMessages(MSG_SCHEDULE);
            resumed = false;
        }
    }

}
