package usagedata

import app.kaktus.mobil.feature.data.model.ui.packages.PackageItem
import app.kaktus.mobil.feature.data.model.ui.packages.PackageRatio
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.roaming.usecase.buildValidityText
import usage.UsageType

/**
 * One package row of a usage item: its allowance and what is left, its validity text, and the
 * renewal flags of its product. A recurrent product whose status is TERMINATED ends at the close
 * of its period, so its renewal is off.
 */
fun UsageItemDto.toPackageItem(type: UsageType): PackageItem = PackageItem(
    productId = productOffering.id,
    productInstanceId = productOffering.id,
    ratio = PackageRatio(
        allowed = type.usageUnit(total, isUnlimited),
        unused = type.usageUnit(remaining, isUnlimited),
    ),
    expiration = buildValidityText(this),
    isRenewalActive = productOffering.recurrent && productOffering.status != ProductOfferingDto.Status.TERMINATED,
    isRecurrent = productOffering.recurrent,
    isSuspended = productOffering.suspended || productOffering.status == ProductOfferingDto.Status.SUSPENDED,
    description = null,
    badgeText = null,
)
