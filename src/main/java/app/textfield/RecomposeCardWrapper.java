/*
 * Replays a CardComponentsKt.Card call from captured arguments. invoke casts the first argument to
 * Composer and ignores the second. It recomputes the changed flags and passes both flag values
 * after the Composer.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import refs.ComposableLambda;
import state.ScrollStateHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import scroll.ScrollOptions;

public final class RecomposeCardWrapper
    implements Function2 {

    public final ScrollStateHolder shape;

    public final Function0 onClick;

    public final ScrollOptions scrollState;

    public final int changed;

    public final Modifier modifier;

    public final ComposableLambda interactionColors;

    public final boolean enabled;

    public final long seed;

    /**
     * Forwarded exactly as stored; unlike changed, it is not altered before the call.
     */
    public final int defaults;

    /**
     * The constructor order matches Card's, with changed and defaults last.
     */
    public RecomposeCardWrapper(Modifier modifier, Function0 onClick, ScrollOptions scrollState, boolean enabled, ScrollStateHolder shape, long seed, ComposableLambda interactionColors, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.shape = shape;
        this.seed = seed;
        this.interactionColors = interactionColors;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed 0 becomes 1 before updateChangedFlags, while defaults 0 is passed on as 0.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        long seed = this.seed;
        int defaults = this.defaults;
        CardComponentsKt.Card(this.modifier, this.onClick, this.scrollState, this.enabled, this.shape, seed, this.interactionColors, composer, i, defaults);
        return Unit.INSTANCE;
    }
}
