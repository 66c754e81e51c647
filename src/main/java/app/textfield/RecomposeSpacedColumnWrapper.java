/*
 * Captures the arguments of an ItemCardsKt.showSpacedColumn call for replay. invoke casts its
 * first argument to Composer, sets the low bit of the stored flags and runs them through
 * updateChangedFlags. It then calls showSpacedColumn with the stored values.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import shape.ButtonShape;
import kotlin.Unit;
import refs.ComposableLambda;
import tariff.screen.ProductSelectAction;
import kotlin.jvm.functions.Function2;

public final class RecomposeSpacedColumnWrapper
    implements Function2 {

    public final ProductSelectAction interactionSource;

    public final boolean selected;

    public final ComposableLambda colors;

    public final int changed;

    public final ButtonShape shape;

    public final Modifier modifier;

    public final boolean enabled;

    /**
     * The constructor order matches showSpacedColumn's, with changed after colors.
     */
    public RecomposeSpacedColumnWrapper(boolean selected, ProductSelectAction interactionSource, Modifier modifier, boolean enabled, ButtonShape shape, ComposableLambda colors, int changed) {
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 20 becomes 21 before updateChangedFlags.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        ComposableLambda colors = this.colors;
        // The Composer and the adjusted flags follow colors as the last two arguments.
        ItemCardsKt.showSpacedColumn(this.selected, this.interactionSource, this.modifier, this.enabled, this.shape, colors, composer, i);
        return Unit.INSTANCE;
    }
}
