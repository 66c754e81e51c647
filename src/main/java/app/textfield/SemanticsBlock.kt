/*
 * Semantics lambda that assigns the ConstraintLayout Measurer to the designInfoProvider semantics
 * property, making layout information available to design tooling.
 */
package app.textfield

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

public class SemanticsBlock(
    private val reference: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver): Unit {
        semantics.designInfoProvider = reference
    }
}
