/*
 * Stores every argument of a CardBorderComposables.cardBorderContent call apart from the Composer,
 * so the call can be replayed. invoke casts its first argument to Composer, which throws
 * ClassCastException for anything else, and ignores the second. It then forwards the values with
 * the recomputed flags.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeCardBorderContentWrapper
    implements Function2 {

    public final Modifier modifier;

    public final float width;

    public final boolean enabled;

    public final long contentColor;

    public final long borderColor;

    public final long backgroundColor;

    public final double scale;

    public final long accentColor;

    public final int changed;

    /**
     * Each parameter sits in the same position as in cardBorderContent, so every value reaches the
     * matching slot.
     */
    public RecomposeCardBorderContentWrapper(double scale, Modifier modifier, boolean enabled, float width, long backgroundColor, long borderColor, long accentColor, long contentColor, int changed) {
        this.scale = scale;
        this.modifier = modifier;
        this.enabled = enabled;
        this.width = width;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.accentColor = accentColor;
        this.contentColor = contentColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Setting the low bit first means changed 6 reaches updateChangedFlags as 7; the stored
        // field itself stays 6.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        long accentColor = this.accentColor;
        long contentColor = this.contentColor;
        CardBorderComposables.cardBorderContent(this.scale, this.modifier, this.enabled, this.width, this.backgroundColor, this.borderColor, accentColor, contentColor, composer, i);
        return Unit.INSTANCE;
    }
}
