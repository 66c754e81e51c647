/*
 * Failure handler for an asynchronous trigger registration. It clears the owner's registering
 * flag. If the registration feature flag is off, it drops all pending triggers. Otherwise it
 * re-queues the failed trigger and schedules a retry whose delay doubles after each failure.
 */
package app.eventprocessing;

public final class TriggerRegistrar {
    public final ScreenViewEvent trigger;
    public final AppMeasurementService owner;

    public TriggerRegistrar(AppMeasurementService appMeasurementService, ScreenViewEvent screenViewEvent) {
        this.trigger = screenViewEvent;
        this.owner = appMeasurementService;
    }

    public final void onFailure(Throwable throwable) {
        AppMeasurementService appMeasurementService = this.owner;
        appMeasurementService.checkThread();
        appMeasurementService.registering = false;
        AppMeasurementContext appMeasurementContext = (AppMeasurementContext) appMeasurementService.context;
        if (!appMeasurementContext.sdk.getFlag(null, FeatureFlags.TRIGGER_REGISTRATION)) {
            appMeasurementService.clearPendingTriggers();
            appMeasurementService.logger().error.log(throwable, "registerTriggerAsync failed with throwable");
            return;
        }
        appMeasurementService.pendingTriggers().add(this.trigger);
        // Once the delay has grown past 64, it is reset to 1 and no retry is scheduled this time.
        // Example starting from 1: retries come after 1, 2, 4, 8, 16, 32 and 64 seconds; the next
        // failure sees 128 and stops.
        if (appMeasurementService.retryDelay > 64) {
            appMeasurementService.retryDelay = 1;
            Logger2 logger = appMeasurementService.logger();
            LogArg arg = Logger2.arg(appMeasurementContext.appSettings().getAppId());
            LogArg arg2 = Logger2.arg(throwable.toString());
            logger.warning.log(arg, "registerTriggerAsync failed. May try later. App ID, throwable", arg2);
            return;
        }
        Logger2 logger = appMeasurementService.logger();
        LogArg arg3 = Logger2.arg(appMeasurementContext.appSettings().getAppId());
        LogArg arg4 = Logger2.arg(String.valueOf(appMeasurementService.retryDelay));
        LogArg arg5 = Logger2.arg(throwable.toString());
        logger.warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", arg3, arg4, arg5);
        int i5 = appMeasurementService.retryDelay;
        if (appMeasurementService.retryTimer == null) {
            appMeasurementService.retryTimer = new RetryTimer(appMeasurementService, appMeasurementContext);
        }
        // Converted from seconds, as the log message labels it, by multiplying by 1000; a delay of
        // 4 becomes 4000.
        appMeasurementService.retryTimer.schedule(i5 * 1000);
        appMeasurementService.retryDelay <<= 1;
    }
}
