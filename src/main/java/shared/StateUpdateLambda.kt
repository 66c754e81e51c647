/*
 * Dispatches on kind to one handler per screen, casting input and captured to the types that kind
 * expects. Most branches write a new state to the captured view model's mutableStateFlow, usually
 * by copying flow.value with changed fields, and return Unit. Kind 0 and the fallback branch write
 * nothing and return data: a text for a product offering and an updated product picker state. A
 * kind paired with the wrong input or captured type fails at the cast.
 */
package shared

import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.feature.data.model.ui.roaming.RoamingUiData
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.mobil.feature.ui.obredex.ObreDexItem
import app.kaktus.mobil.feature.ui.roaming.RoamingViewModel
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.result.NetworkError
import callbacks.CallbackLambda
import detail.DetailViewModel
import errors.ErrorMessageMapper
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import login.LoginViewModel
import login.PasswordError
import app.onboarding.consents.OnboardingConsentsViewModel
import productpicker.ProductPickerState
import elnolix.TelmeTecViewModel
import usage.LoadingStatus
import tariffchange.TariffChangeViewModel
import tariffchange.TariffChangeViewState
import tariffdata.TariffData
import zenlavo.SoldeNorUiData
import tariffdetail.TariffDetailViewModel
import tariffdetail.TariffDetailViewState
import soldenor.SoldeNorViewModel
import text.TextBuilder

/**
 * Shared callback; [kind] selects which screen's handling runs on [captured].
 */
class StateUpdateLambda(
	val kind: Int,
	val captured: Any?
) : (Any?) -> Any? {

	@Suppress("UNCHECKED_CAST")
	override fun invoke(input: Any?): Any? {
		val captured = this.captured
		return when (kind) {
			// Unlimited offerings show their name. Otherwise the result is the first data-amount
			// characteristic's formatted unit, or the fallback text when there is none or the
			// chain yields null.
			0 -> {
				val dto = input as ProductOfferingDto
				val elements = captured as java.util.ArrayList<ProductCharacteristics>
				if (dto.isUnlimited) {
					return TextBuilder.from(dto.name)
				}

				elements
					.firstNotNullOfOrNull {
						it as? ProductCharacteristics.DataAmountCharacteristic
					}
					?.dataUnit
					?.getFormatted()
					?: TextBuilder.from("")
			}
			// Failure handler: ends loading and stores the mapped message, keeping every other
			// field.
			1 -> {
				val error = input as Throwable
				val viewModel = captured as DetailViewModel
				val flow = viewModel.mutableStateFlow
				val value = flow.value
				flow.value = value.copy(
					loadingStatus = LoadingStatus.IDLE,
					error = ErrorMessageMapper.map(error)
				)
				Unit
			}
			// Input is ignored, and only the consents are reset to an empty list.
			2 -> {
				val viewModel = captured as OnboardingConsentsViewModel
				val flow = viewModel.mutableStateFlow
				val value = flow.value
				flow.value = value.copy(consents = persistentListOf())
				Unit
			}
			3 -> {
				val error = input as Throwable
				val viewModel = captured as LoginViewModel
				viewModel.reportError(error)
				val flow = viewModel.mutableStateFlow
				// An HTTP 400 becomes a wrong-password mark on the password field. Any other
				// failure, such as a 500 or a non-HTTP error, gets the general mapped message.
				if (error is NetworkError.HttpError && error.code == 400) {
					val value = flow.value
					flow.value = value.copy(
						loadingStatus = LoadingStatus.IDLE,
						passwordError = PasswordError.WRONG_PASSWORD
					)
				} else {
					val value = flow.value
					flow.value = value.copy(
						loadingStatus = LoadingStatus.IDLE,
						error = ErrorMessageMapper.map(error)
					)
				}
				Unit
			}
			// Success handler: ends loading and clears any earlier error.
			4 -> {
				val data = input as RoamingUiData
				val viewModel = captured as RoamingViewModel
				val flow = viewModel.mutableStateFlow
				val value = flow.value
				// Keeps the selection of the previously shown roaming data
				flow.value = value.copy(
					loadingStatus = LoadingStatus.IDLE,
					error = null,
					roamingData = RoamingUiData.withSelection(data, value.roamingData.selection)
				)
				Unit
			}
			5 -> {
				val data = input as TelmeTecUIData
				val viewModel = captured as TelmeTecViewModel
				val flow = viewModel.mutableStateFlow
				val value = flow.value
				flow.value = value.copy(
					loadingStatus = LoadingStatus.IDLE,
					error = null,
					telmeTec = data
				)
				Unit
			}
			6 -> {
				val tariffData = input as TariffData
				val viewModel = captured as TariffDetailViewModel
				// The whole state is rebuilt from the tariff data, so nothing from the previous
				// state carries over.
				viewModel.mutableStateFlow.value = TariffDetailViewState(LoadingStatus.IDLE, null, tariffData)
				Unit
			}
			7 -> {
				val tariffData = input as TariffData
				val viewModel = captured as TariffChangeViewModel
				viewModel.mutableStateFlow.value = TariffChangeViewState(LoadingStatus.IDLE, null, tariffData)
				// The state is published before the follow-up case starts, and that case's result
				// goes to a CallbackLambda of kind 3 bound to this view model.
				val callback = CallbackLambda(3, viewModel)
				viewModel.execute(viewModel.followUpCase, callback)
				Unit
			}
			8 -> {
				val uiData = input as SoldeNorUiData
				val viewModel = captured as SoldeNorViewModel
				val flow = viewModel.mutableStateFlow
				val value = flow.value
				// Only loading and data change, so any stored error is left as it was.
				flow.value = value.copy(
					loadingStatus = LoadingStatus.IDLE,
					soldeNor = uiData
				)
				Unit
			}
			else -> {
				// Every kind not listed above lands here. Items are matched by id across all
				// sections, so two items sharing the picked id would both be selected.
				val state = input as ProductPickerState
				val item = captured as ObreDexItem
				// Marks only the picked item as selected
				state.copy(
					sections = state.sections.map { section ->
						section.copy(
							sectionItems = section.sectionItems.map { sectionItem ->
								sectionItem.copy(isSelected = sectionItem.id == item.id)
							}.toImmutableList()
						)
					}.toImmutableList()
				)
			}
		}
	}
}
