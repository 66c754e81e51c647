/*
 * Static entry points that start the app's screens from a context or an activity.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evnorix.tmcz.kaktus.R;
import com.evnorix.tmcz.kaktus.app.DashboardActivity;
import com.evnorix.tmcz.kaktus.app.LoginActivity;
import com.evnorix.tmcz.kaktus.app.LoginInfoActivity;

/**
 * Moves between the View-era app's activities. The main and login screens start a new task on
 * their own, so nothing of the earlier session stays under them.
 */
public final class Navigator {

    private Navigator() {
    }

    public static void openMain(Context context) {
        // Clearing the task leaves the dashboard as the only activity, so pressing back leaves the
        // app.
        context.startActivity(new Intent(context, DashboardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void openLogin(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Opens on top of the current activity's task, so pressing back returns to that activity.
     */
    public static void openLoginInfo(Activity activity) {
        activity.startActivity(new Intent(activity, LoginInfoActivity.class));
    }

    /** The app has no registration of its own: accounts are made on the sign-in server's pages. */
    public static void openRegistration(Activity activity) {
        // Opens the configured base URL in whatever app handles ACTION_VIEW; if no app matches,
        // startActivity throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.sso_base_url))));
    }
}
