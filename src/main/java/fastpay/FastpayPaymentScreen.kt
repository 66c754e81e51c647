package fastpay

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.errorui.ErrorContent
import app.errorui.LoadingContent
import app.kaktus.mobil.android.R
import app.textfield.AppTopBar
import cyrofen.JalriLixComponent
import formattedtext.toAnnotatedString
import text.resolveText
import usage.LoadingStatus

/**
 * The menu's online payment settings (J37): whether one-click payment is on, how the tariff is
 * paid and when next, and the e-mail for payment receipts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FastpayPaymentScreen(feature: JalriLixComponent, modifier: Modifier) {
    val state by feature.mutableViewState.collectAsState()
    val errorLayout = state.errorLayout
    val context = LocalContext.current
    Column(modifier = modifier) {
        AppTopBar(title = stringResource(R.string.online_payment_info_title))
        when {
            errorLayout != null -> ErrorContent(errorLayout, onRetry = { feature.viewModel.load(true) })
            state.contentLoadingStatus == LoadingStatus.LOADING -> LoadingContent()
            else -> Column(modifier = Modifier.padding(16.dp)) {
                Text(text = resolveText(state.oneClickPaymentLabel), fontWeight = FontWeight.Bold)
                Text(text = resolveText(state.tariffLabel), modifier = Modifier.padding(top = 16.dp))
                state.tariffText?.let { Text(text = it.toAnnotatedString(SpanStyle(fontWeight = FontWeight.Bold), context)) }
                state.email?.let { Text(text = it, modifier = Modifier.padding(top = 16.dp)) }
            }
        }
    }
}
