/*
 * Runnable with two modes. Kind 0 (no-arg constructor, target set later) runs an
 * AppMeasurementService's deferred work. Kind 1 builds a ConnectionManager's components: it
 * creates and inits storage, upload helper, event tracker, scheduled uploader and profile in that
 * order, storing each on the manager. It then marks the manager initialized, checks the database
 * schema and tables, prunes stale trigger uris, seeds the upload timer and calls finishInit.
 */
package app.eventprocessing;

import android.database.sqlite.SQLiteDatabase;

import app.integration.ValueHolder;

public final class InitTask implements Runnable {

    public final int kind;

    /**
     * Declared as TaskScheduler but cast to AppMeasurementService or ConnectionManager depending
     * on kind. For kind 0 it must be assigned before run.
     */
    public TaskScheduler target;

    public InitTask() {
        this.kind = 0;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AppMeasurementService) target).runDeferred();
                return;

            default:
                ConnectionManager connectionManager = (ConnectionManager) target;
                connectionManager.recorder().checkThread();
                // A fresh StateRecorder replaces the old one only after the thread check on the
                // previous recorder has passed.
                connectionManager.recorder = new StateRecorder(connectionManager);
                MeasurementStorage os = new MeasurementStorage(connectionManager);
                os.init();
                connectionManager.storage = os;
                TabNavigator sdk = connectionManager.tabs();
                ConfigCache configCache = connectionManager.config;
                ra.l_2.h(configCache);
                // The tab navigator receives the manager's config cache before the upload
                // components are built.
                sdk.configCache = configCache;
                UploadHelper uploadHelper = new UploadHelper(connectionManager);
                uploadHelper.init();
                connectionManager.upload = uploadHelper;
                EventTracker eventTracker = new EventTracker(connectionManager);
                eventTracker.init();
                connectionManager.eventTracker = eventTracker;
                ScheduledUploader uploader = new ScheduledUploader(connectionManager);
                uploader.init();
                connectionManager.uploader = uploader;
                ProfileManager profile = new ProfileManager(connectionManager);
                profile.init();
                connectionManager.profile = profile;
                connectionManager.provider = new MeasurementProvider(connectionManager);

                // A mismatch between expected and initialized counts is only logged. Setup
                // continues and initialized is still set to true.
                if (connectionManager.expectedComponents != connectionManager.initializedComponents) {
                    Logger2 logger = connectionManager.logger();
                    Integer expectedComponents = connectionManager.expectedComponents;
                    Integer initializedComponents = connectionManager.initializedComponents;
                    logger.error.log(expectedComponents, "Not all upload components initialized", initializedComponents);
                }

                // Set before the schema and table checks below, which run on the newly stored
                // storage.
                connectionManager.initialized = true;

                connectionManager.recorder().checkThread();
                os = connectionManager.storage;
                ConnectionManager.checkInitialized(os);
                os.checkSchema();

                os = connectionManager.storage;
                ConnectionManager.checkInitialized(os);
                os.checkThread();
                os.ensureTables();

                // Pruning happens only when storage reports trigger uris and the max-age flag is
                // non-zero; a value of 0 turns pruning off.
                if (os.hasTriggerUris()) {
                    FlagValue<Long> flag = FeatureFlags.TRIGGER_URI_MAX_AGE;
                    if (flag.get(null).longValue() != 0L) {
                        SQLiteDatabase database = os.getDatabase();
                        String[] args = new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(flag.get(null))};
                        // Deletes rows whose timestamp is farther than the max age from now, in
                        // either direction. Example: with now at 10000 and max age 3000, rows at
                        // 6000 (difference 4000) and 14000 are removed, and a row at 8000 is kept.
                        int rowsDeleted = database.delete("trigger_uris",
                                "abs(timestamp_millis - ?) > cast(? as integer)", args);
                        if (rowsDeleted > 0) {
                            Logger2 logger = os.logger();
                            Integer intRows = rowsDeleted;
                            logger.verbose.log(intRows, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }

                // The timer is seeded with the current time only while it still reads 0, so a
                // later init keeps the first value.
                if (connectionManager.upload.uploadTimer.get() == 0L) {
                    UploadTimer uploadTimer = connectionManager.upload.uploadTimer;
                    uploadTimer.set(System.currentTimeMillis());
                }
                connectionManager.finishInit();
                return;
        }
    }

    public InitTask(ConnectionManager connectionManager, ValueHolder valueHolder) {
        this.kind = 1;
        this.target = connectionManager;
    }
}
