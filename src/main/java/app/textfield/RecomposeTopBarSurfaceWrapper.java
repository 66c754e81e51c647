/*
 * Reruns a TopBarComponentsKt.TopBarSurface call from captured values. invoke recomputes the
 * changed flags, passes the Composer and those flags after contentPadding, and returns Unit.
 */
package app.textfield;

import material.TextStyle;
import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import refs.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeTopBarSurfaceWrapper
    implements Function2 {

    public final TextStyle style;

    public final Function0 onAction;

    public final int changed;

    public final Modifier modifier;

    public final ComposableLambda contentPadding;

    public final long seed;

    /**
     * The parameter order mirrors TopBarSurface, ending with changed.
     */
    public RecomposeTopBarSurfaceWrapper(Modifier modifier, TextStyle style, Function0 onAction, long seed, ComposableLambda contentPadding, int changed) {
        this.modifier = modifier;
        this.style = style;
        this.onAction = onAction;
        this.seed = seed;
        this.contentPadding = contentPadding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 22 becomes 23 before updateChangedFlags.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        long seed = this.seed;
        // The second argument of invoke is ignored, so only the Composer changes between replays.
        TopBarComponentsKt.TopBarSurface(this.modifier, this.style, this.onAction, seed, this.contentPadding, composer, i);
        return Unit.INSTANCE;
    }
}
