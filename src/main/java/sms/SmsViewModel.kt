/*
 * Drives the SMS packages screen: it keeps a SmsViewState in a MutableStateFlow, loads packages
 * through SmsPackagesUseCase, and turns user events into state changes or SignedInNavigator calls.
 * Loading starts on construction and again on refresh or retry, with SetLoadingStateAction and the
 * two click callbacks wired into the use-case execution. Adding a product first runs the
 * RallaTecCase conflict check and lets SmsLambda pick the navigation. The product picker gets a
 * MutableStateFlow to write its choice into, and the launching coroutine suspends until a product
 * is chosen.
 */
package sms

import app.kaktus.mobil.feature.data.model.ui.packages.EmptySms
import app.kaktus.mobil.feature.data.model.ui.packages.Package
import app.kaktus.mobil.feature.data.model.ui.packages.PrePaidSms
import app.kaktus.mobil.feature.data.model.ui.packages.RenewableSms
import app.kaktus.mobil.feature.data.model.ui.packages.SingleUseSms
import app.kaktus.mobil.feature.navigation.signedin.SignedInNavigator
import app.kaktus.mobil.feature.ui.obredex.ObreDexArgs
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.kaktus.mobil.feature.ui.obredex.ObreDexSection
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationMode
import ui.arch.SharedViewModel
import rallatec.RallaTecCase
import formatting.ProductTextFormatter
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import packagedata.Recurrence
import shared.ProductQuery
import app.resources.ResourceRefs
import smspackages.SmsPackagesUseCase
import app.sms.SmsUiDataFlow
import text.TextBuilder
import dashboard.di.ScreenTracker
import click.ClickCallback
import click.ClickHandler

class SmsViewModel(
  val loadPackagesUseCase: SmsPackagesUseCase,
  val refreshPackagesUseCase: SmsUiDataFlow,
  val router: SignedInNavigator,
  val analytics: ScreenTracker,
  val textResolver: ProductTextFormatter,
  val productUseCase: RallaTecCase,
  ) : SharedViewModel<SmsViewState, SmsStateHolderBase>(),
  SmsEvents,
  SmsDataEvents {

  override val tag = "SmsViewModel"

  /**
   * The screen's single state; SetLoadingStateAction and SmsLambda write to it directly, as well
   * as this class.
   */
  val state = MutableStateFlow(SmsViewState())

  init {
    // Loads at construction without forcing a refresh, so the first status shown is LOADING rather
    // than REFRESHING.
    loadPackages(refreshing = false)
  }

  /**
   * refreshing serves both as the forceRefresh flag for the use case and as the choice between
   * REFRESHING and LOADING in onStart.
   */
  fun loadPackages(refreshing: Boolean) {
    execute(
      loadPackagesUseCase,
      SmsPackagesUseCase.Args(forceRefresh = refreshing),
    ) {
      onStart = SetLoadingStateAction(refreshing = refreshing, viewModel = this@SmsViewModel)
      // The loaded data, or the failure, ends the load (the SMS callbacks of ConfigureExecuteBlock).
      onNext = ClickCallback(4, this@SmsViewModel)
      onError = ClickHandler(4, this@SmsViewModel)
    }
  }

  override fun onBack() {
    analytics.trackBack()
  }

  /**
   * Forces a refresh, as a retry does.
   */
  override fun onRefresh() {
    loadPackages(refreshing = true)
  }

  override fun onRetry() {
    loadPackages(refreshing = true)
  }

  override fun onAddProduct() {
    val selectedProduct = state.value.smsData.product
    // Without a chosen product nothing is requested; productMissing is raised instead and is
    // cleared again when the picker opens.
    if (selectedProduct == null) {
      state.value = state.value.copy(productMissing = true)
      return
    }
    execute(
      productUseCase,
      RallaTecCase.Args(
        productCode = selectedProduct.id,
        query = ProductQuery.SMS
      ),
    ) {
      // capture2 = 0 selects SmsLambda's conflict-result branch, which opens deactivation or the
      // order summary for this product id.
      onNext = SmsLambda(
        capture0 = this@SmsViewModel,
        capture1 = selectedProduct.id, capture2 = 0,
      )
    }
  }

  override fun openSelectProductFromBottomSheet() {
    state.value = state.value.copy(productMissing = false)
    launchInScope {
      // Handed to the picker as its result; it stays null until an item is written into it.
      val selectedProductId = MutableStateFlow<ObreDexItem?>(null)
      val smsData = state.value.smsData
      val title = textResolver.format(smsData.validFrom)
      val sections = ArrayList<ObreDexSection>()
      val iterator = smsData.productGroups.iterator()
      while (iterator.hasNext()) {
        val section = iterator.next()
        val header = section.first?.run(textResolver::format)
        val products = section.second
        val items = ArrayList<ObreDexItem>()
        val iterator2 = products.iterator()
        while (iterator2.hasNext()) {
          val product = iterator2.next()
          val productId = product.id
          val name = textResolver.format(product.name)
          var description = product.price
          val sub = product.description
          if (sub != null) {
            // With a description the shown text is description, a space, then price, e.g. "100
            // SMS" and "5 €" give "100 SMS 5 €"; without one only the price is shown.
            description = TextBuilder.join(TextBuilder.join(sub, TextBuilder.fromString(" ")), description)
          }
          val price = textResolver.format(description)
          // Marks as selected the item equal to the product already stored in smsData.
          val selected = product == smsData.product
          val expiration = product.duration
          items.add(
            ObreDexItem(
              productId,
              name,
              price,
              true,
              false,
              selected,
              expiration?.run(textResolver::format)
            )
          )
        }
        sections.add(
          ObreDexSection(header, items.toImmutableList())
        )
      }
      val productSections = sections.toPersistentList()
      val currentData = state.value.smsData
      // EmptySms and PrePaidSms get no subtitle; the other two kinds use their own resource, and a
      // blank resolved text also becomes null.
      val subtitle = if (currentData is EmptySms || currentData is PrePaidSms) {
        null
      } else if (currentData is RenewableSms) {
        textResolver.format(ResourceRefs.renewableSmsPickerSubtitle).ifBlank { null }
      } else if (currentData is SingleUseSms) {
        textResolver.format(ResourceRefs.singleUseSmsPickerSubtitle).ifBlank { null }
      } else {
        throw NoWhenBranchMatchedException()
      }
      router.openProductPicker(
        ObreDexArgs(
          selectedProductId = selectedProductId,
          title = title,
          productSections = productSections,
          subtitle = subtitle,
        )
      )
      // Suspends until the picker reports a selection.
      val selection = selectedProductId.filter { it != null }.first()
      // State is read again after the wait, so the option is looked up in the product groups
      // current at selection time; an id that no longer exists leaves smsData unchanged.
      if (selection != null) {
        val option = state.value.smsData.productGroups.map { group ->
          group.second
        }.flatten().find { it.id == selection.id }
        if (option != null) {
          val source = state
          source.value = source.value.copy(
            smsData = state.value.smsData.withDefaultOffering(option)
          )
        }
      }
    }
  }

  override fun setRecurrent(recurrent: Boolean) {
    // Only valid while smsData is EmptySms; any other kind makes this cast throw
    // ClassCastException.
    val smsData = state.value.smsData as EmptySms
    state.value = state.value.copy(
      smsData = smsData.copy(
        selected = if (recurrent) Recurrence.RECURRENT else Recurrence.SINGLE_USE
      )
    )
  }

  /**
   * deactivateRenewal and deactivatePackage build the same DeactivationArgs from the package's
   * ratio ids, product id and instance id, differing only in the deactivation mode.
   */
  override fun deactivateRenewal(myPackage: Package) {
    router.openDeactivation(
      DeactivationArgs(
        productQuery = ProductQuery.SMS,
        deactivationMode = DeactivationMode.RENEWAL_DEACTIVATION,
        productRatioCodes = myPackage.packageItems.map { it.ratio.id },
        productOfferingId = myPackage.productId,
        productInstanceId = myPackage.productInstanceId
      )
    )
  }

  override fun deactivatePackage(myPackage: Package) {
    router.openDeactivation(
      DeactivationArgs(
        productQuery = ProductQuery.SMS,
        deactivationMode = DeactivationMode.PACKAGE_DEACTIVATION,
        productRatioCodes = myPackage.packageItems.map { it.ratio.id },
        productOfferingId = myPackage.productId,
        productInstanceId = myPackage.productInstanceId
      )
    )
  }
}
