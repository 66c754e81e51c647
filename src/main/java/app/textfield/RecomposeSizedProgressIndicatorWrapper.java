/*
 * Replays a CircularProgressIndicatorKt.progressIndicatorSized call from captured values. invoke
 * takes the Composer from its first argument and ignores the second. It passes the adjusted
 * changed flags last and returns Unit.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSizedProgressIndicatorWrapper
    implements Function2 {

    public final long startColor;

    public final boolean enabled;

    public final long backgroundColor;

    public final ProgressShape shape;

    public final long endColor;

    public final long contentColor;

    public final double scale;

    public final Modifier modifier;

    public final int changed;

    /**
     * Parameters follow progressIndicatorSized's order, so shape stays fourth and the four colours
     * keep their relative order.
     */
    public RecomposeSizedProgressIndicatorWrapper(double scale, Modifier modifier, boolean enabled, ProgressShape shape, long backgroundColor, long startColor, long endColor, long contentColor, int changed) {
        this.scale = scale;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.startColor = startColor;
        this.endColor = endColor;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit first: changed 16 becomes 17, while 17 would stay 17.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        ProgressShape shape = this.shape;
        long endColor = this.endColor;
        long contentColor = this.contentColor;
        // The Composer and the adjusted flags come after contentColor as the final two arguments.
        CircularProgressIndicatorKt.progressIndicatorSized(this.scale, this.modifier, this.enabled, shape, this.backgroundColor, this.startColor, endColor, contentColor, composer, i);
        return Unit.INSTANCE;
    }
}
