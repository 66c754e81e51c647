/*
 * Draws the body of one user row as a ColumnScope composable. The row is clickable and has a fixed
 * height; it holds the user's initial avatar, a weighted column with title and subtitle, an
 * indicator when this user is the selected one, and a trailing icon that depends on whether the
 * account is the main one. The row and column nodes are built by hand through the Composer, so
 * each startReusableNode must be closed by endNode and each startReplaceGroup by endReplaceGroup,
 * in the same order on every pass.
 */
package usermanagement

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.internal.throwIllegalArgumentException
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import app.kaktus.mobil.feature.data.model.ui.user.UserData
import app.theme2.Dimens
import app.theme.TypographyStyles
import app.theme2.WidgetTheme
import ui.avatar.InitialTextField
import ui.compose.ComposeNodeUtils
import ui.indicator.SelectedIndicator

/**
 * Holds the values captured for one row. selectedUser is compared with user through equals, so
 * UserData equality decides whether the indicator shows.
 */
class PersonalizationScreenUiKt(
    val onClick: Function0<Unit>,
    val user: UserData,
    val selectedUser: UserData
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // When the changed bits allow it and the composer reports skipping, the body is not run
        // and the row emitted earlier stays as it was.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val horizontalArrangement = Arrangement.Start
            val verticalAlignment = Alignment.CenterVertically
            val companion = Modifier.Companion
            val fillMaxSize = Modifier.fillMaxSize()
            // The group keys here are fixed integers. Changing one makes Compose treat the slot
            // contents as new and drop the remembered handler.
            composer.startReplaceGroup(1034575572)
            val onClick = this.onClick
            val onClickChanged = composer.changed(onClick)
            var remembered = composer.rememberedValue()
            // The handler is rebuilt when onClick differs from the last composition or nothing is
            // stored yet, so a click never runs an old callback. Otherwise the stored
            // ActionClickHandler is reused, which keeps the clickable modifier stable.
            if (onClickChanged || remembered === Composer.Empty) {
                // Kind 0 makes ActionClickHandler call onClick directly.
                remembered = ActionClickHandler(0, onClick)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = remembered as Function0<Unit>
            composer.endReplaceGroup()
            // clickable comes before the start padding in the chain, so taps on the padded strip
            // still trigger the handler.
            val rowModifier = androidx.compose.foundation.layout.f_2.b(
                fillMaxSize.clickable(onClick = clickHandler),
                Dimens.itemHeight,
                1
            ).padding(start = Dimens.itemStartPadding)

            // Row node
            val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, 54)
            // The key hash, composition locals and materialized modifier are read before the node
            // starts, because they describe the slot the node is attached at.
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterializedModifier = composer.materializeModifier(rowModifier)
            val constructor = ComposeUiNode.Constructor
            // Stops with an error if the composer has no applier to receive layout nodes.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is inserted. On later passes the existing
            // node in this slot is reused and only updated.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Updater.set writes only when inserting or when the value differs from the one stored
            // for this node, so unchanged policies and locals cause no node update.
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeNodeUtils.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterializedModifier, setModifier)

            // Everything emitted from here until the row's endNode becomes a child of the row, in
            // this order: avatar, text column, optional indicator, trailing icon.
            val user = this.user
            val firstLetter = user.firstLetter
            val fontSize = 18.sp
            InitialTextField(
                firstLetter,
                androidx.compose.foundation.layout.f_2.k(companion, Dimens.avatarSize),
                fontSize,
                composer,
                432,
                0
            )
            if (!(1.0f > 0.0)) {
                throwIllegalArgumentException("invalid weight; must be greater than zero")
            }
            // A weight of 1 with fill set to true gives the text column all horizontal space left
            // after the avatar and trailing items, which pushes those items to the row's end.
            val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val contentPadding = Dimens.contentPadding
            val columnModifier = weightElement.padding(horizontal = contentPadding, vertical = contentPadding)

            // Column node
            val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterializedModifier = composer.materializeModifier(columnModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeNodeUtils.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterializedModifier, setModifier)

            // Both texts read the same typography local. The title uses a style derived from it,
            // and the subtitle uses its body style directly.
            val typographyLocal = WidgetTheme.LocalWidgetTypography
            val titleStyle = TypographyStyles.title(composer.consume(typographyLocal))
            val title = user.title
            Text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65534)
            val bodyStyle = composer.consume(typographyLocal).body
            Text(user.subtitle, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65534)
            // Closes only the column node. The row stays open, so the indicator and icon are added
            // as its later children.
            composer.endNode()

            // This group wraps the conditional indicator, so whether or not it is present does not
            // shift the slots of the icon that follows.
            composer.startReplaceGroup(794920652)
            // The comparison uses equals rather than identity, so an instance equal to the
            // selected user also shows the indicator.
            if (user == selectedUser) {
                SelectedIndicator(null, 0L, composer, 0, 3)
            }
            composer.endReplaceGroup()
            // Each branch has its own group key, so a change of isMainUserAccount replaces the
            // icon's slots instead of reusing them.
            if (user.isMainUserAccount) {
                composer.startReplaceGroup(-1127125488)
                // The main-account icon reads no theme color, while the other branch tints its
                // icon with color32 from the widget colors.
                Icon(
                    painterResource(2131230883, 0, composer),
                    null,
                    companion.padding(horizontal = Dimens.iconPadding),
                    0L,
                    composer,
                    440,
                    8
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1126800050)
                val painter = painterResource(2131230953, 0, composer)
                val tint = composer.consume(WidgetTheme.LocalWidgetColors).color32
                Icon(
                    painter,
                    null,
                    companion.padding(horizontal = Dimens.iconPadding),
                    tint,
                    composer,
                    440,
                    0
                )
                composer.endReplaceGroup()
            }
            // Closes the row node opened above. It must come last so that all children are
            // attached first.
            composer.endNode()
        }
    }
}
