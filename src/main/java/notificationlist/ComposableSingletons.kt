/*
 * Holds two shared lazy-list item bodies, each drawing a section heading as start-padded text
 * followed by a spacer. Both follow one path: check whether recomposition may skip, read a string
 * resource, pull typography and colors from the current composition locals, then emit Text and
 * Spacer. As object members they are created once and shared by every use.
 */
package notificationlist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import app.resources.ResourceRefs
import app.theme2.Dimens
import app.theme2.Typography
import app.theme2.WidgetTheme.LocalWidgetColors
import app.theme2.WidgetTheme.LocalWidgetTypography
import lambdas.ComposeStrings

public object ComposableSingletons {
  public val titleItemLambda: ComposableLambdaImpl =
      ComposableLambdaImpl(1402711326, false) { _: LazyItemScope, p1: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          val text = ComposeStrings.stringResource(ResourceRefs.firstSectionTitle, p1)
          val style = Typography.titleStyleAlt(p1.consume(LocalWidgetTypography))
          val color = p1.consume(LocalWidgetColors).sectionTitleColor
          Text(
              text,
              Modifier.padding(start = Dimens.sectionPadding),
              color,
              0L,
              0L,
              null,
              0L,
              0,
              false,
              0,
              0,
              style,
              p1,
              48,
              0,
              65528,
          )
          // The spacer height reuses the start padding, so the indent and the gap below the
          // heading stay equal.
          Spacer(Modifier.height(Dimens.sectionPadding), p1, 0x0)
        }
        Unit
      }

  public val subtitleItemLambda: ComposableLambdaImpl =
      ComposableLambdaImpl(1871684693, false) { _: LazyItemScope, p1: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && p1.skipping) {
          p1.skipToGroupEnd()
        } else {
          // Differs from the first heading only in the string resource it reads.
          val text = ComposeStrings.stringResource(ResourceRefs.secondSectionTitle, p1)
          val style = Typography.titleStyleAlt(p1.consume(LocalWidgetTypography))
          val color = p1.consume(LocalWidgetColors).sectionTitleColor
          Text(
              text,
              Modifier.padding(start = Dimens.sectionPadding),
              color,
              0L,
              0L,
              null,
              0L,
              0,
              false,
              0,
              0,
              style,
              p1,
              48,
              0,
              65528,
          )
          Spacer(Modifier.height(Dimens.sectionPadding), p1, 0x0)
        }
        Unit
      }
}
