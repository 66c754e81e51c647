/*
 * A lazily created singleton over the resources of AppContext's context; each getter reads its
 * string resource anew on every call.
 */
package environment;

import android.content.res.Resources;

import app.AppContext;
import app.kaktus.mobil.android.R;

/**
 * The server addresses of the legacy core, read from the app's resources, so a build or test can
 * point them elsewhere.
 */
public final class ThemeResolver {
    private static ThemeResolver instance;

    private final Resources resources;

    private ThemeResolver(Resources resources) {
        this.resources = resources;
    }

    /**
     * Synchronized so that two concurrent first calls cannot both create an instance; AppContext's
     * context is read only on that first call.
     */
    public static synchronized ThemeResolver getInstance() {
        if (instance == null) {
            instance = new ThemeResolver(AppContext.getContext().getResources());
        }
        return instance;
    }

    public String getApiUrl() {
        return resources.getString(R.string.legacy_api_url);
    }

    public String getCustomerUrl() {
        return resources.getString(R.string.legacy_customer_url);
    }

    public String getGangAAUrl() {
        return resources.getString(R.string.legacy_gang_aa_url);
    }

    public String getGangUrl() {
        return resources.getString(R.string.legacy_gang_url);
    }
}
