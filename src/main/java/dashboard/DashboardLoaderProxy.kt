package dashboard

/**
 * The name the service definitions register [CombineFlagsUseCase] under: the biometric and
 * missing payment method flags the dashboard reads together.
 */
internal typealias DashboardLoaderProxy = CombineFlagsUseCase
