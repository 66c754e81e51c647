/*
 * Lets the tariff models read products, usage units, offerings and account values under one set of
 * names. Almost every entry forwards to a single member, and the offering flags combine status
 * checks. For example, a recurrent value-added offering that is SUSPENDED gives automaticRenewal
 * true, isMain false and isBase false. The same offering without value-added gives isBase true.
 * Any INACTIVE offering gives false for all three. None of these keeps state, so they can be read
 * in any order and any number of times.
 */
package zenlavo

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.common.UsageUnit
import app.kaktus.mobil.feature.data.model.ui.dashboard.UsageItem
import app.kaktus.mobil.network.rest.dto.common.ProductOfferingDto
import app.kaktus.mobil.network.rest.dto.common.UsageItemDto
import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto
import ordersummary.PaymentMethod
import app.kaktus.mobil.feature.data.model.ui.product.ProductCharacteristics
import app.kaktus.mobil.feature.data.model.ui.product.ProductUI
import kotlinx.collections.immutable.persistentListOf
import text.TitleText

// Names under which the tariff models read the shared values.

/** The id of the product the tariff item shows. */
val ProductUI.productId: String
    get() = id

/** How many favourite (top) numbers the tariff allows. */
internal val ProductCharacteristics.AllowedNumberOfTopNumbersCharacteristic.count: Int
    get() = int

/** The speed after the fair-use limit, as the offering gives it. */
internal val ProductCharacteristics.SlowedSpeedInFUPCharacteristic.text: String
    get() = string

/** What is left of the allowance. */
internal val UsageUnit.remaining: Long
    get() = amount

/** An unlimited allowance. */
internal val UsageUnit.endless: Boolean
    get() = isUnlimited

/** The whole text of a partly formatted text. */
internal val PartiallyFormatedText.text: TitleText
    get() = completeText

/**
 * Written without parentheses, title names the UsageUnit property, not this function. So the
 * function returns the unit's own title and does not call itself.
 */
internal fun UsageUnit.title(): TitleText = title

/** The amount with its unit ("10 GB"), its number highlighted. */
internal fun UsageUnit.subtitle(): PartiallyFormatedText = formatted

/** The amount as a plain number, "∞" when unlimited; the unit is in the entry's title. */
internal fun UsageUnit.formattedNumberWithPostfix(): String = if (isUnlimited) "\u221e" else amount.toString()

/** One entry per kind of unit, so the kind names it. */
internal fun UsageUnit.id(): String = this::class.simpleName.orEmpty()

/**
 * A recurrent tariff the line holds renews until it is terminated, which ends it at the close of
 * its period; the list carries the tariffs not held too (INACTIVE), and those renew nothing.
 */
internal val ProductOfferingDto.automaticRenewal: Boolean
    get() = recurrent && (status == ProductOfferingDto.Status.ACTIVE || status == ProductOfferingDto.Status.SUSPENDED)

/** The tariff in use: the active one. */
internal val ProductOfferingDto.isMain: Boolean
    get() = status == ProductOfferingDto.Status.ACTIVE

/**
 * A base product the line holds, as opposed to a value-added one; the list carries the tariffs not
 * held too (INACTIVE), and after a tariff change the old one stays in it.
 */
internal val ProductOfferingDto.isBase: Boolean
    get() = !valueAdded && status != ProductOfferingDto.Status.INACTIVE

/** The offering's instance; the offering list carries one instance per offering, under its id. */
internal val ProductOfferingDto.instanceId: String
    get() = id

/** How the tariff can be paid. */
internal val ProductOfferingDto.paymentTypes: List<PaymentMethod>
    get() = paymentMethods

/** The settings of a usage item's offering. */
internal val UsageItemDto.settings: UsageSettings
    get() = UsageSettings

/**
 * The usage list carries no roaming flag of its own; every allowance of the tariff counts as usable
 * while roaming, so the filter keeps them all.
 */
internal object UsageSettings {
    /**
     * This is a fixed true, and settings hands back this same object for every usage item. A
     * filter on settings.roamingEnabled therefore keeps every item, and changing this value would
     * change the outcome for all items at once.
     */
    val roamingEnabled: Boolean = true
}

/** The dashboard usage item as the tariff settings list it. */
internal val UsageItem.usageItem: UsageItem
    get() = this

/** The contact e-mail of the account. */
internal val AccountValuesResponseDto.email: String?
    get() = contactEmail
