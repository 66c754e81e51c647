package cz.valsaro.core.core.job;

import android.content.SharedPreferences;

import cz.valsaro.core.core.Events;
import cz.valsaro.core.core.SessionManager;
import cz.valsaro.core.http.RequestExecutor;

import org.greenrobot.eventbus.Subscribe;

public class SelfcareUpdater {

    private RequestExecutor requestExecutor;

    private PeriodicUpdater periodicUpdater;
    private SessionManager sessionManager;
    private SharedPreferences preferences;

    public SelfcareUpdater(final SharedPreferences preferences, SessionManager sessionManager, RequestExecutor requestExecutor) {
        this.preferences = preferences;
        this.sessionManager = sessionManager;
        this.requestExecutor = requestExecutor;

        this.periodicUpdater = new PeriodicUpdater() {
            @Override
            protected boolean isActive() {
                return SelfcareUpdater.this.isOnline();
            }

            @Override
            protected void onValidityChanged(int jobId, long validity) {
                SelfcareUpdater.this.saveJobUpdate(jobId, validity);
            }

        };
    }

    /**
     * With no stored time the default is now, so a job never seen before runs immediately.
     */
    private long getJobUpdate(int jobId) {
        String key = prefsKeyId(jobId);
        return preferences.getLong(key, System.currentTimeMillis());
    }

    private boolean isOnline() {
        return sessionManager.isOnline();
    }

    private String prefsKeyId(int jobId) {
        return String.format("job_%d", jobId);
    }

    private void saveJobUpdate(int jobId, long validity) {
        String key = prefsKeyId(jobId);
        // A validity of exactly 1 deletes the key, so the next addJob falls back to running at
        // once.
        SharedPreferences.Editor editor = validity == 1L ? preferences.edit().remove(key) : preferences.edit().putLong(key, validity);
        editor.apply();
    }

    /**
     * This schedules a job, preserving it's next update time across invalidations. Use it for jobs that should be updated if not exceeding
     * their recurring update time
     */
    public void addJob(int jobId, Job job) {
        periodicUpdater.addJob(jobId, job, getJobUpdate(jobId));
    }

    @Subscribe
    public void onNetworkStateChanged(Events.NetworkStateChanged networkStateChangedEvent) {
        periodicUpdater.invalidate();
    }

    public void pause() {
        sessionManager.unregisterBus(this);
        periodicUpdater.stop();
    }

    public void resume() {
        periodicUpdater.start();
        sessionManager.registerBus(this);
    }

    /**
     * This schedules a job that should only run immediatelly, despite of next update time. Use it for jobs that should be run instantly and
     * should not be scheduled, despite of lower recurring update time
     */
    public void runJob(int jobId, Job job) {
        periodicUpdater.addJob(jobId, job, -1L);
    }

}
