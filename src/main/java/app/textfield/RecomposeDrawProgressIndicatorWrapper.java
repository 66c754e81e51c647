/*
 * Keeps the arguments of a CircularProgressIndicatorKt.drawProgressIndicator call so it can be
 * invoked again for a Composer. invoke recomputes the flags from the stored value and forwards
 * everything else as captured.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeDrawProgressIndicatorWrapper
    implements Function2 {

    public final long startColor;

    public final float size;

    public final float strokeWidth;

    public final Modifier modifier;

    public final long trackColor;

    public final long indicatorColor;

    public final double scale;

    public final int changed;

    /**
     * Parameters follow drawProgressIndicator's order, with changed last, so the replayed call
     * receives the same positional values.
     */
    public RecomposeDrawProgressIndicatorWrapper(double scale, float size, float strokeWidth, Modifier modifier, long trackColor, long indicatorColor, long startColor, int changed) {
        this.scale = scale;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.indicatorColor = indicatorColor;
        this.startColor = startColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit is set before updateChangedFlags: for example, 8 becomes 9.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        long indicatorColor = this.indicatorColor;
        long startColor = this.startColor;
        // The Composer and the adjusted flags follow startColor as the last two arguments.
        CircularProgressIndicatorKt.drawProgressIndicator(this.scale, this.size, this.strokeWidth, this.modifier, this.trackColor, indicatorColor, startColor, composer, i);
        return Unit.INSTANCE;
    }
}
