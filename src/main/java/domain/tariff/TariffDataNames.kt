package domain.tariff

import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import ordersummary.PaymentMethod
import zenlavo.TariffUiDataItem

// Names under which the tariff use cases read the offerings.

/** How a tariff can be paid; a tariff paid from credit has CREDIT among them. */
internal val ProductOfferingDto.features: List<PaymentMethod>
    get() = paymentMethods

/** A tariff paid only by card needs the saved card agreement (OCP) to be bought. */
internal val ProductOfferingDto.requiresOcp: Boolean
    get() = PaymentMethod.CARD in paymentMethods && PaymentMethod.CREDIT !in paymentMethods

/** The favourite-number count of the first offering that has one. */
internal fun TariffUiDataItem.Companion.findFirstCount(products: List<ProductOfferingDto>): Int? =
    with(TariffUiDataItem) { products.findFirstCount() }

/** A tariff is listed when the user has it or can buy it. */
internal val ProductUI.isVisible: Boolean
    get() = isActive || isPurchasable
