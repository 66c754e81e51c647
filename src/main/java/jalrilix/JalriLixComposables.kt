/*
 * Holds a shared composable lambda for the icon inside the online payment button's row. It is
 * sized by the theme's icon size, and its null content description marks it as decorative for
 * accessibility services.
 */
package jalrilix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme2.Dimens

object JalriLixComposables {

    // Icon content of the online payment button
    val buttonIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.new_online_pay_icon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.iconSize).padding(end = Dimens.iconEnd)
        )
    }
}
