/*
 * Turns prepaid voice usage and offering data into the rows and fields a voice package screen
 * reads through VoiceUIData. The constructor's package items are grouped by productId, and each
 * group becomes one Package whose icons, status and flags come from the group's first item. The
 * main prepaid groups come first, then the additional groups, then a placeholder row when usage
 * loading failed. The remaining overrides hand constructor fields straight back, and
 * withDefaultOffering swaps only the selected product.
 */
package app.kaktus.mobil.feature.data.model.ui.packages

import text.TextBuilder
import text.TitleText
import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.flavor.Flavor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.Serializable
import app.resources.ResourceRefs
import garmelio.PackageRefreshType
import garmelio.PackageStatus

@Serializable
data class PrePaidVoice(
	val prepaidPackageItems: ImmutableList<PackageItem>,
	val additionalPackage: ImmutableList<PackageItem>?,
	val offeringTitle: TitleText,
	val offering: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>>,
	val updatedAt: PartiallyFormatedText,
	val defaultOffering: ProductUI?,
	val buttonText: TitleText,
	val vendor: Flavor,
	val isUsageError: Boolean,
	val isOfferingError: Boolean,
) : VoiceUIData() {
	/**
	 * Computed once per instance. The copy in withDefaultOffering builds a new instance, so the
	 * list is rebuilt from the same inputs.
	 */
	override val packages: ImmutableList<Package> = run {
		fun getCalendarIconName() = ResourceRefs.title_exp_date

		fun getReloadIconName() = ResourceRefs.package_reload

		fun getBlockedIconName() = ResourceRefs.package_blocked

		fun getPlaceholderIconName() = ResourceRefs.consumer_name

		val reloadIconName = getReloadIconName()
		val calendarIconName = getCalendarIconName()
		val blockedIconName = getBlockedIconName()

		buildList {
			// groupBy keeps keys in order of first appearance and keeps each group's items in
			// input order. For example, items with productIds A, B, A become two Packages: A
			// holding two items, then B holding one.
			prepaidPackageItems.groupBy { it.productId }.map {
				val item = it.value.first()
				Package(
					packages = it.value.toImmutableList(),
					expiration = item.expiration,
					refreshTypeIcon = when {
						// Here the refresh type depends only on isRenewalActive, while the icon
						// below also needs isRecurrent. So a non-recurrent item with renewal
						// active gets RELOAD with a null icon.
						item.isRenewalActive -> PackageRefreshType.RELOAD
						else -> PackageRefreshType.CALENDAR
					},
					packageStatus = PackageStatus.NONE,
					icon = when {
						item.isRecurrent && item.isRenewalActive -> TextBuilder.build(reloadIconName)
						item.isRecurrent -> TextBuilder.build(calendarIconName)
						else -> null
					},
					showOneTimeTooltip = !item.isRenewalActive,
					showSwitch = false,
					productId = item.productId,
					productInstanceId = item.productInstanceId,
				)
			}.let { addAll(it) }
			// When additionalPackage is null, the fallback empty list means no additional rows are
			// added.
			val additionalPackageList =
				additionalPackage?.groupBy { it.productId }?.map {
					val item = it.value.first()
					Package(
						packages = it.value.toImmutableList(),
						expiration = item.expiration,
						refreshTypeIcon =
							when {
								item.isRecurrent && item.isRenewalActive -> PackageRefreshType.RELOAD
								else -> PackageRefreshType.CALENDAR
							},
						packageStatus =
							when {
								// DEACTIVATE needs all three conditions: recurrent, renewal off,
								// and a vendor other than MobilFlavor. Every other case gets NONE.
								item.isRecurrent && !item.isRenewalActive && vendor != Flavor.MobilFlavor -> PackageStatus.DEACTIVATE
								else -> PackageStatus.NONE
							},
						icon =
							when {
								// Suspension is checked first, so the blocked icon wins over
								// reload and calendar. A suspended item that is recurrent with
								// renewal active still gets showSwitch true but no one-time
								// tooltip.
								item.isSuspended -> TextBuilder.build(blockedIconName)
								item.isRecurrent && item.isRenewalActive -> TextBuilder.build(reloadIconName)
								item.isRecurrent -> TextBuilder.build(calendarIconName)
								else -> null
							},
						showOneTimeTooltip = item.isRecurrent && !item.isRenewalActive && !item.isSuspended,
						showSwitch = item.isRecurrent && item.isRenewalActive,
						productId = item.productId,
						productInstanceId = item.productInstanceId,
					)
				} ?: listOf()
			addAll(additionalPackageList)

			// Placeholder entry shown when the usage data could not be loaded
			if (isUsageError) {
				// The placeholder carries empty ids, empty texts and PackageRefreshType.NONE. Its
				// single item holds the placeholder icon, and it is always appended after any real
				// packages.
				add(
					Package(
						packages =
							persistentListOf(
								PackageItem(
									"",
									"",
									PackageRatio.EMPTY,
									PartiallyFormatedText.EMPTY,
									false,
									false,
									false,
									PartiallyFormatedText(TextBuilder.build(getPlaceholderIconName())),
									null,
									null,
									null,
								),
							),
						expiration = PartiallyFormatedText.EMPTY,
						refreshTypeIcon = PackageRefreshType.NONE,
						packageStatus = PackageStatus.NONE,
						icon = null,
						showOneTimeTooltip = false,
						showSwitch = false,
						productId = "",
						productInstanceId = "",
					),
				)
			}
		}.toPersistentList()
	}

	override val validTo: TitleText get() = buttonText

	override val validFrom: TitleText get() = offeringTitle

	override val isActive: Boolean
		get() = isOfferingError

	override val productGroups: ImmutableList<Pair<TitleText, ImmutableList<ProductUI>>> get() = offering

	override val description: PartiallyFormatedText get() = updatedAt

	override val product: ProductUI? get() = defaultOffering

	/**
	 * Only defaultOffering changes; every other constructor field is carried over unchanged.
	 */
	override fun withDefaultOffering(offering: ProductUI?): VoiceUIData = copy(defaultOffering = offering)
}
