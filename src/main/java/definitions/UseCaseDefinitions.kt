package definitions

import authentication.RedirectLoginCase
import dashboard.GetDashboardUiDataFlowCase as DashboardUiDataFlowCase
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import telmetec.GetTelmeTecUIFlowCase
import app.widget.usecase.GetWidgetUiConfigForUserCase

/**
 * GetDashboardUiDataFlowCase is registered under its import alias as one shared instance; the
 * widget config, TelmeTec UI and redirect-login cases are built per lookup.
 */
val UseCaseDefinitions = module {
    factoryOf(::GetWidgetUiConfigForUserCase)
    singleOf(::DashboardUiDataFlowCase)
    factoryOf(::GetTelmeTecUIFlowCase)
    factoryOf(::RedirectLoginCase)
}
