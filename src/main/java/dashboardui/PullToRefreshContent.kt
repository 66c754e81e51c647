/*
 * Renders dashboard content inside a BoxScope as a lazy column. The first row is the credit info
 * box, and the remaining rows come from viewState.contentData.items. Each item is matched by its
 * runtime type to a card or usage-section composable. Clicks go back to the DashboardView, either
 * through wrapper objects built from a number and the view or through lambdas that call the view's
 * methods. The ads banner row reads hideAdsBanner, a MutableState shared with whoever built this
 * object, so writing that state recomposes the banner row.
 */
package dashboardui

import app.ui.screens.AnalyticsReference
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardAdsBanner
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardRechargeBenefitOffer
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardSpecialUsageGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundleGroup
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageBundlePlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageGroupPlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageLoadErrorPlaceholder
import app.kaktus.mobil.feature.data.model.ui.dashboard.DashboardUsageTypedGroup
import card.PackageCard
import card.TextCard
import com.dorsalin.sdk.models.RenroLinBlockCallback
import com.dorsalin.sdk.view.RenroLinBlockPlaceholderView
import app.textfield.CreditInfoBoxCard
import app.textfield.CustomCard
import app.textfield.ActionButton as PrimaryButton
import app.textfield.SwitchLambda
import creditinfo.ActionButton
import app.dashboard.DashboardView
import app.dashboard.DashboardViewState
import app.renrolin.ContentBlockHelper
import text.stringResource as localizedString
import support.NavigateActionReference
import soldatix.PresenterActionReference
import resources.Strings
import text.TextBuilder
import app.theme2.Dimens
import usagecard.SpecialUsageList
import usagecard.UsageComposables
import usagecard.UsageSections
import widgets.IconWithTwoTexts

/**
 * Only the ads banner row uses callback, placeholderView and hideAdsBanner, and it passes them on
 * unchanged; every other row uses only viewState and actions.
 */
internal class PullToRefreshContent(
    private val viewState: DashboardViewState,
    private val actions: DashboardView,
    private val callback: RenroLinBlockCallback,
    private val placeholderView: RenroLinBlockPlaceholderView,
    private val hideAdsBanner: MutableState<Boolean>,
) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // The column fills the box and is padded sideways and at the top only, because each row
        // adds its own bottom spacing.
        val contentPadding = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.screenPadding)
            .padding(top = Dimens.itemSpacing)

        // The list is read once per composition, and the count and every index lookup below refer
        // to this same list.
        val items = viewState.contentData.items

        LazyColumn(
            modifier = contentPadding,
        ) {
            // The credit box is a fixed leading row, so list item i sits at lazy position i + 1.
            // An empty items list leaves just this row.
            item {
                CreditInfoBoxCard(
                    creditInfoBox = viewState.contentData.creditInfoBox,
                    modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.itemSpacing),
                    clickAction = ActionButton(3, actions),
                    infoTextAction = NavigateActionReference(actions),
                )
            }
            // contentType maps through NullResultLambda, so every list row reports the same null
            // content type.
            items(
                count = items.size,
                contentType = { index -> NullResultLambda(items[index]) },
            ) { index ->
                val item = items[index]
                // This shared modifier adds only bottom spacing. The recharge card builds its own
                // modifier, which also fills the width.
                val modifier = Modifier.padding(bottom = Dimens.itemSpacing)

                // The when is a statement, so an item that matches none of these types gets an
                // empty row.
                when (item) {
                    is DashboardUsageGroupPlaceholder -> {
                        // Usage types with ordinals 1 and 4 share the alternative placeholder text.
                        val subtitle = when (item.type.ordinal) {
                            // Because the choice is keyed on the enum ordinal, reordering the
                            // type's constants changes which types get the alternative text. For
                            // example, ordinal 4 gets the alternative text and ordinal 2 gets the
                            // default.
                            1, 4 -> Strings.usageGroupPlaceholderAlternative.TextBuilder()
                            else -> Strings.usageGroupPlaceholderDefault.TextBuilder()
                        }
                        // The whole card click hands this placeholder's own type and the view to
                        // dispatchAction.
                        PackageCard(
                            icon = item.type,
                            title = item.label,
                            subtitle = subtitle,
                            onClick = { item.type.dispatchAction(actions) },
                            modifier = modifier,
                        )
                    }
                    is DashboardSpecialUsageGroup -> {
                        SpecialUsageList(
                            items = item.usageItems,
                            onUsageExtensionActionClicked = SwitchLambda(1, actions),
                            modifier = modifier,
                            isLoginUserValidated = false,
                        )
                    }
                    is DashboardUsageBundleGroup -> {
                        // Here the extension callback dispatches whatever type the section
                        // reports. Bundle-detail and roaming clicks call the view directly, and
                        // bundle detail receives the whole group.
                        UsageSections.showBundleWarning(
                            packages = item.packages,
                            title = item.title,
                            renewalDate = item.renewalDate,
                            icon = item.renewalIcon,
                            warning = item.bundleWarning,
                            onOpenBundleDetail = { actions.onUsageBundleClicked(item) },
                            onUsageExtensionActionClicked = { type -> type.dispatchAction(actions) },
                            modifier = modifier,
                            openRoamingDetail = { actions.onOpenRoaming() },
                        )
                    }
                    is DashboardUsageTypedGroup -> {
                        // Unlike the bundle group, extensionAction ignores any argument and always
                        // dispatches the group's own type.
                        UsageSections.showBundleList(
                            items = item.usageItems,
                            extensionAction = { item.type.dispatchAction(actions) },
                            modifier = modifier,
                            isLoginUserValidated = false,
                        )
                    }
                    is DashboardRechargeBenefitOffer -> {
                        CustomCard(
                            modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.itemSpacing),
                        ) {
                            // IconWithTwoTexts is given only a padding modifier, so any icon or
                            // text it shows comes from its own defaults.
                            IconWithTwoTexts(modifier = Modifier.padding(Dimens.screenPadding))
                            // The label is resolved from Strings at composition time, and the
                            // click goes through PresenterActionReference built with the number 4
                            // and the view.
                            PrimaryButton(
                                onClick = PresenterActionReference(4, actions),
                                text = localizedString(Strings.rechargeBenefitOfferButton),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = Dimens.screenPadding)
                                    .padding(bottom = Dimens.screenPadding),
                            )
                        }
                    }
                    is DashboardUsageBundlePlaceholder -> {
                        // The text comes straight from the placeholder item, and the icon click is
                        // wrapped in AnalyticsReference with the number 3 and the view.
                        TextCard(
                            text = item.text,
                            iconClicked = AnalyticsReference(3, actions),
                            modifier = modifier,
                        )
                    }
                    is DashboardAdsBanner -> {
                        // hideAdsBanner.value is read during composition, so the banner row
                        // recomposes whenever that shared state changes.
                        ContentBlockHelper.ContentBlock(
                            hideContentBlock = hideAdsBanner.value,
                            callback = callback,
                            containerView = placeholderView,
                            modifier = modifier,
                        )
                    }
                    is DashboardUsageLoadErrorPlaceholder -> {
                        // A load-error placeholder still renders its data as a usage list, and
                        // each extension click dispatches the type that was clicked.
                        UsageComposables.showUsageList(
                            items = item.data,
                            modifier = modifier,
                            isLoginUserValidated = false,
                            onUsageExtensionClicked = { type -> type.dispatchAction(actions) },
                        )
                    }
                }
            }
        }
    }
}
