/*
 * Expires the PIN session when the inactivity broadcast arrives. Every action is logged first, and
 * any other action is ignored.
 */
package cz.valsaro.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.AppContext;

import util.Logger;

public class DeviceStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Logger.instance.debug("action: " + action);

        // Intents that carry no action stop here, after logging.
        if (action == null) {
            return;
        }

        if (action.equals("cz.valsaro.selfcare.action.INACTIVITY")) {
            AppContext.getInstance().getPinManager().doSessionExpire();
        }
    }
}
