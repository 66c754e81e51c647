/*
 * Draws the body of the tariff status card inside a caller's column: a heading, a status label
 * with the passed title and an icon, an optional details block and a full-width action button. It
 * reads the tariff details from the PaymentState and sends the button click to the
 * PaymentViewModel, so what is shown follows the state and the only output is that one call.
 * Colors and text styles come from the widget theme locals, read again on each composition.
 */
package app.favorites.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.payment.PaymentState
import app.payment.PaymentViewModel
import app.resources.ResourceRefs
import text.stringResource
import app.textfield.ActionButton
import app.textfield.Separator
import app.theme2.Dimens
import app.theme2.LocalWidgetColors
import app.theme2.LocalWidgetTypography
import app.theme2.titleStyle

/**
 * Содержимое карточки статуса тарифа: статус с иконкой,
 * необязательные подробности и кнопка действия.
 */
@Composable
internal fun ColumnScope.CustomCardContent2(
  state: PaymentState,
  viewModel: PaymentViewModel,
  title: String,
) {
  // The spacedBy gap of Dimens.large goes between every direct child, so when the details block is
  // shown the separator and the details column each add one more gap.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = Dimens.large)
      .padding(horizontal = Dimens.medium),
    verticalArrangement = Arrangement.spacedBy(Dimens.large),
  ) {
    Text(
      text = stringResource(ResourceRefs.tariffStatusTitle),
      style = LocalWidgetTypography.current.heading1,
      color = LocalWidgetColors.current.textPrimary,
    )
    Column {
      Text(
        text = stringResource(ResourceRefs.tariffStatusLabel),
        style = LocalWidgetTypography.current.label,
        color = LocalWidgetColors.current.textSecondary,
      )
      Row(
        horizontalArrangement = Arrangement.spacedBy(Dimens.small),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = title,
          style = LocalWidgetTypography.current.titleStyle,
          color = LocalWidgetColors.current.textPrimary,
        )
        // Color.Unspecified as tint keeps the drawable's own colors, and the null content
        // description keeps the icon out of accessibility readouts.
        Icon(
          painter = painterResource(2131230960),
          contentDescription = null,
          modifier = Modifier.size(Dimens.large),
          tint = Color.Unspecified,
        )
      }
    }
    // When details is null the whole block, separator included, is skipped, so the action button
    // follows the status row directly.
    if (state.tariff.details != null) {
      Separator()
      Column {
        Text(
          text = stringResource(ResourceRefs.tariffDetailsLabel),
          style = LocalWidgetTypography.current.label,
          color = LocalWidgetColors.current.textSecondary,
        )
        Text(
          text = state.tariff.details ?: "",
          style = LocalWidgetTypography.current.titleStyle,
          color = LocalWidgetColors.current.textPrimary,
        )
      }
    }
    // The disabled content color equals the enabled one, so only the container color changes when
    // the button is disabled. The click goes straight to onChangeTariff, with no check of state
    // here.
    ActionButton(
      text = stringResource(ResourceRefs.tariffChangeAction),
      onClick = { viewModel.onChangeTariff() },
      modifier = Modifier.fillMaxWidth(),
      colors = ButtonDefaults.buttonColors(
        containerColor = LocalWidgetColors.current.buttonBackground,
        contentColor = LocalWidgetColors.current.buttonContent,
        disabledContainerColor = LocalWidgetColors.current.buttonDisabledBackground,
        disabledContentColor = LocalWidgetColors.current.buttonContent,
      ),
    )
  }
}
