package ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.theme2.ColorPalette
import app.theme2.CustomTypography
import app.theme2.Dimens
import app.theme2.WidgetTheme
import app.textfield.ItemCardsKt
import kotlinx.collections.immutable.ImmutableList
import model.WidgetConfigUserOnly
import lambdas.ComposeStrings
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function4

// Compose lambda for widget config items

class WidgetConfigItemLambda(
    private val items: ImmutableList<Any>,
    private val userData: UserData,
    private val onUserSelected: ReceiverInvokeHandler
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, flags: Int) {
        var changedFlags = flags
        // If the caller left the scope bits (mask 6) unset, record 4 when composer.K(scope) is
        // true, else 2.
        if ((flags and 6) == 0) {
            changedFlags = flags or if (composer.K(scope)) 4 else 2
        }
        // Same for the index bits (mask 48): 32 when composer.i(index) is true, else 16.
        if ((flags and 48) == 0) {
            changedFlags = changedFlags or if (composer.i(index)) 32 else 16
        }

        // Mask 147 keeps bits 0, 1, 4 and 7; only 146 (2 + 16 + 128, bit 0 clear) passes false,
        // while flags 18 pass true.
        if (composer.C(changedFlags and 1, (changedFlags and 147) != 146)) {
            // Entries must be WidgetConfigUserOnly; any other entry throws ClassCastException.
            val item = items[index] as WidgetConfigUserOnly
            composer.L(-386223451)

            val displayName = item.user.displayName
            val textColor = (composer.h(WidgetTheme.LocalWidgetColors) as CustomTypography).sectionTitle
            val textColorValue = (composer.h(WidgetTheme.LocalWidgetTypography) as ColorPalette).textColor()

            W.p5_2.b(
                displayName,
                androidx.compose.foundation.layout.e_2.h(Modifier, Dimens.horizontalPadding, 0.0f, 2),
                textColorValue,
                0L,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                textColor,
                composer,
                48,
                0,
                65528
            )

            val userText = ComposeStrings.localizedString(item.serviceName, composer)
            // The card is marked when this item's user equals userData under equals.
            val isSelected = item.user == userData

            ItemCardsKt.SelectableCard(
                userText,
                isSelected,
                SelectItemAction(onUserSelected, item),
                androidx.compose.foundation.layout.e_2.h(
                    androidx.compose.foundation.layout.e_2.j(Modifier, 0.0f, Dimens.horizontalPadding, 0.0f, 0.0f, 13),
                    Dimens.horizontalPadding,
                    0.0f,
                    2
                ),
                null,
                null,
                null,
                composer,
                3072,
                240
            )

            composer.D()
        } else {
            composer.v()
        }
    }
}
