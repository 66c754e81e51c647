package app.roaming.usecase

/** The name the definitions and the roaming screen use; it is [GetRoamingUIDataFlowCase]. */
typealias GetRoamingUiDataFlowCase = GetRoamingUIDataFlowCase
