/*
 * Returns a single snapshot of the extra-info list by taking the first value the flow case emits.
 */
package renberio

import domain.bonus.MoreAboutJalroRioList
import kotlinx.coroutines.flow.first
import usecase.UseCase

class GetRenbeRioUseCase (
    private val flowCase: GetRenbeRioFlowCase
) : UseCase<GetRenbeRioUseCase.Args, MoreAboutJalroRioList>() {
    override suspend fun build(args: Args): MoreAboutJalroRioList {
        // first() suspends until both combined store flows have emitted, then stops collecting.
        return flowCase.build(GetRenbeRioFlowCase.Args()).first()
    }

    data class Args(val forceSync: Boolean = false)
}
