/*
 * Builds the roaming-limit UI model in one pass: it first syncs the repository, then derives the
 * texts, switch state, remaining balance, progress share and range labels from the cut-off limit
 * and usage. Every limit-based value goes through getCutOffLimitOrZero, so a missing limit is
 * treated as zero.
 */
package telmetec

import app.kaktus.mobil.feature.data.model.ui.common.PartiallyFormatedText
import app.kaktus.mobil.feature.data.model.ui.telmetec.TelmeTecUIData
import app.kaktus.store.TelmeTecRepository
import app.flavor.Flavor
import formatting.formatAmount
import kotlinx.collections.immutable.persistentListOf
import resources.StringLocation
import text.resourceText as resource
import text.toText
import usecase.UseCase

/**
 * This use case converts the result coming from the repository to convenient UI types using text builder.
 * */
class GetTelmeTecUIDataCase(
    private val repository: TelmeTecRepository,
    private val mode: Flavor
) : UseCase<GetTelmeTecUIDataCase.Args, TelmeTecUIData>() {

    override suspend fun build(args: Args): TelmeTecUIData {
        // Sync runs before any value is read; forceSync comes from Args, which defaults to false.
        val telmeTecDto = repository.syncTelmeTec(args.forceSync)

        val title = resource(StringLocation.roaming_limit_title_hint)

        val description = resource(StringLocation.roaming_limit_status)

        val switchSpotlight = telmeTecDto.isActive

        val roamingTitle = resource(StringLocation.roaming_limit)

        // The remaining allowance is limit minus usage, kept both as formatted text and as its raw
        // toString part.
        val balance = PartiallyFormatedText(
            telmeTecDto.getCutOffLimitOrZero().minus(telmeTecDto.usage)
                .formatAmount(),
            persistentListOf(
                toText(telmeTecDto.getCutOffLimitOrZero().minus(telmeTecDto.usage).toString())
            )
        )

        // Share of the limit still left: a limit of 100 and usage of 25 give 75 / 100 = 0.75; a
        // zero limit gives NaN or infinity, which is replaced by 0.0.
        val progress = (telmeTecDto.getCutOffLimitOrZero().minus(telmeTecDto.usage)).div(
            (telmeTecDto.getCutOffLimitOrZero())
        ).let { if (it.isFinite()) it else 0.0 } // no limit set: a share of nothing is none

        val startValue = 0.0.formatAmount()

        val endValue = telmeTecDto.getCutOffLimitOrZero().formatAmount()

        val changeLimit = resource(StringLocation.roaming_limit_change)

        // Only the Production flavor sets this flag.
        val isProduction = (mode == Flavor.Production)

        val usage = telmeTecDto.usage

        val cutOffLimit = telmeTecDto.getCutOffLimitOrZero()

        return TelmeTecUIData(
            title,
            description,
            switchSpotlight,
            roamingTitle,
            balance,
            progress,
            startValue,
            endValue,
            changeLimit,
            isProduction,
            usage,
            cutOffLimit
        )
    }

    data class Args(val forceSync: Boolean = false)
}
