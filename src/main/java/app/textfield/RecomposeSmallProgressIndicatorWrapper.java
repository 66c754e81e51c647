/*
 * Stores a CircularProgressIndicatorKt.smallProgressIndicator call so it can be run again for a
 * given Composer. invoke recomputes the flags and forwards the captured values in their original
 * positions.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSmallProgressIndicatorWrapper
    implements Function2 {

    public final long contentColor;

    public final double scale;

    public final Modifier modifier;

    public final long trackColor;

    public final long indicatorColor;

    public final long backgroundColor;

    public final int changed;

    /**
     * Each parameter keeps the position it has in smallProgressIndicator, with changed last.
     */
    public RecomposeSmallProgressIndicatorWrapper(double scale, Modifier modifier, long trackColor, long indicatorColor, long backgroundColor, long contentColor, int changed) {
        this.scale = scale;
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.indicatorColor = indicatorColor;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 18 becomes 19 before updateChangedFlags.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        long backgroundColor = this.backgroundColor;
        // The ignored second argument of invoke has no effect on this call.
        CircularProgressIndicatorKt.smallProgressIndicator(this.scale, this.modifier, this.trackColor, this.indicatorColor, backgroundColor, this.contentColor, composer, i);
        return Unit.INSTANCE;
    }
}
