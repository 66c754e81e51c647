/*
 * Reruns a LabelComposables.LabeledField call from stored arguments. invoke uses its first
 * argument as the Composer and ignores the second. It recomputes the changed flags and calls
 * LabeledField with the captured values, returning Unit.
 */
package app.textfield;

import compose.Composer;
import androidx.compose.ui.Modifier;
import composeutils.ComposerUtils;
import kotlin.Unit;
import text.TitleText;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeLabeledFieldWrapper
    implements Function2 {

    public final TitleText title;

    public final Function0 onClick;

    public final int changed;

    public final Modifier modifier;

    public final TitleText subtitle;

    public final Integer count;

    public final long seed;

    /**
     * Passed through to LabeledField as stored, after the recomputed changed flags.
     */
    public final int defaults;

    /**
     * Parameter order mirrors LabeledField, with changed and defaults last.
     */
    public RecomposeLabeledFieldWrapper(TitleText title, Modifier modifier, TitleText subtitle, long seed, Integer count, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.seed = seed;
        this.count = count;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // For example, changed 10 is turned into 11 before updateChangedFlags.
        int i = ComposerUtils.updateChangedFlags(this.changed | 1);
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        LabelComposables.LabeledField(this.title, this.modifier, this.subtitle, this.seed, this.count, onClick, composer, i, defaults);
        return Unit.INSTANCE;
    }
}
