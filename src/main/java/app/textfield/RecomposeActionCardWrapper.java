/*
 * Holds the arguments of one MessageComposables.ActionCard call so that call can be run again for
 * a Composer. invoke ignores its second argument and derives new flags from the stored changed
 * value. It then calls ActionCard with the captured values and returns Unit.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import refs.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeActionCardWrapper
    implements Function2 {

    public final Function0 onClick;

    public final int changed;

    public final Modifier modifier;

    public final ComposableLambda interactionSource;

    public final boolean enabled;

    /**
     * The parameters come in the same order ActionCard takes them, with changed last.
     */
    public RecomposeActionCardWrapper(boolean enabled, Function0 onClick, Modifier modifier, ComposableLambda interactionSource, int changed) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing with 1 sets the lowest bit before updateChangedFlags: for example, 4 becomes 5,
        // and 5 stays 5.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.onClick;
        ComposableLambda interactionSource = this.interactionSource;
        MessageComposables.ActionCard(this.enabled, onClick, this.modifier, interactionSource, composer, i);
        return Unit.INSTANCE;
    }
}
