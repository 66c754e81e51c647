/*
 * Captures the arguments of a CardBorderComposables.cardBorder call so it can run again. invoke
 * takes the Composer from its first argument, recomputes the flags and passes the stored values
 * through unchanged.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCardBorderWrapper
    implements Function2 {

    public final Modifier modifier;

    public final float width;

    public final long contentColor;

    public final long backgroundColor;

    public final double scale;

    public final long borderColor;

    public final int changed;

    /**
     * All fields are final, so every invocation repeats the call with identical values; only the
     * Composer can differ.
     */
    public RecomposeCardBorderWrapper(double scale, Modifier modifier, float width, long backgroundColor, long borderColor, long contentColor, int changed) {
        this.scale = scale;
        this.modifier = modifier;
        this.width = width;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 2 becomes 3 here before updateChangedFlags.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        long borderColor = this.borderColor;
        // The Composer and the adjusted flags go between contentColor and the end of the argument
        // list.
        CardBorderComposables.cardBorder(this.scale, this.modifier, this.width, this.backgroundColor, borderColor, this.contentColor, composer, i);
        return Unit.INSTANCE;
    }
}
