/*
 * Captures a CircularProgressIndicatorKt.largeProgressIndicator call for replay with a Composer.
 * invoke sets the low bit of the stored changed flags, runs them through updateChangedFlags and
 * forwards defaults unchanged. All other captured values go through in the same positions.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeLargeProgressIndicatorWrapper
    implements Function2 {

    public final long contentColor;

    public final int changed;

    /**
     * Not adjusted; it reaches largeProgressIndicator as the last argument, after the recomputed
     * flags.
     */
    public final int defaults;

    public final Modifier.Element scope;

    public final boolean enabled;

    public final long seed;

    public final long trackColor;

    public final double scale;

    public final long indicatorColor;

    /**
     * The order matches largeProgressIndicator, including scope in the second position.
     */
    public RecomposeLargeProgressIndicatorWrapper(double scale, Modifier.Element scope, boolean enabled, long seed, long trackColor, long indicatorColor, long contentColor, int changed, int defaults) {
        this.scale = scale;
        this.scope = scope;
        this.enabled = enabled;
        this.seed = seed;
        this.trackColor = trackColor;
        this.indicatorColor = indicatorColor;
        this.contentColor = contentColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed 12 becomes 13 before updateChangedFlags; defaults is left as given.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        long indicatorColor = this.indicatorColor;
        long contentColor = this.contentColor;
        int defaults = this.defaults;
        CircularProgressIndicatorKt.largeProgressIndicator(this.scale, this.scope, this.enabled, this.seed, this.trackColor, indicatorColor, contentColor, composer, i, defaults);
        return Unit.INSTANCE;
    }
}
