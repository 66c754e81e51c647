package jalvarix

/** The name the definitions and the dashboard build the tariff check under; it is [GetHasUserTariffCase]. */
typealias HasUserTariffCase = GetHasUserTariffCase

/** The name the definitions and the personalisation screen use; it is [GetExtraPersonalizationFlowCase]. */
typealias ExtraPersonalizationFlowCase = GetExtraPersonalizationFlowCase
