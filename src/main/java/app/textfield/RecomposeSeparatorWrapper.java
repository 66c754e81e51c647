/*
 * Holds the arguments of a SeparatorKt.Separator call so it can be rerun. invoke casts its first
 * argument to Composer, recomputes the flags from changedFlags and calls Separator.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeSeparatorWrapper
    implements Function2 {

    public final Modifier modifier;

    public final long seed;

    public final float width;

    public final int changedFlags;

    public final int defaults;

    /**
     * The constructor takes width, changedFlags, defaults, seed and modifier in the positions
     * Separator uses.
     */
    public RecomposeSeparatorWrapper(float width, int changedFlags, int defaults, long seed, Modifier modifier) {
        this.modifier = modifier;
        this.seed = seed;
        this.width = width;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changedFlags 14 becomes 15 here before updateChangedFlags.
        int i = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        long seed = this.seed;
        int defaults = this.defaults;
        float width = this.width;
        // Unlike the other wrappers, the Composer goes fifth, before modifier, rather than next to
        // the flags.
        SeparatorKt.Separator(width, i, defaults, seed, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
