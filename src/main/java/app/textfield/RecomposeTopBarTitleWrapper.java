/*
 * Holds the arguments of a TopBarComponentsKt.TopBarTitle call so it can be invoked again. invoke
 * adjusts only the changed flags. defaults is forwarded exactly as stored.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import material.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeTopBarTitleWrapper
    implements Function2 {

    public final TextStyle style;

    public final Function0 onClick;

    public final long seed;

    public final Modifier modifier;

    public final int changed;

    public final String text;

    /**
     * Passed to TopBarTitle after the recomputed flags, without any adjustment.
     */
    public final int defaults;

    /**
     * Parameters follow TopBarTitle's order, ending with changed and defaults.
     */
    public RecomposeTopBarTitleWrapper(Modifier modifier, String text, long seed, TextStyle style, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.seed = seed;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 24 becomes 25 before updateChangedFlags; defaults 1 stays 1.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        TopBarComponentsKt.TopBarTitle(this.modifier, this.text, this.seed, this.style, onClick, composer, i, defaults);
        return Unit.INSTANCE;
    }
}
