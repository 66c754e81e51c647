/*
 * Renders one pager page: it looks up the guide step at the page index in the captured view state
 * and shows it with the illustration chosen for that step.
 */
package ui.melletra

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import guidestep.GuideStep
import melletra.MelleTraViewState

class PagerPageLambda(
    val viewState: MelleTraViewState,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        val guidePage = viewState.pages[page]

        val icon = when (guidePage) {
            GuideStep.PERMISSION -> R.drawable.ic_intro_guide_step2
            GuideStep.DATA -> R.drawable.ic_intro_guide_step1
            GuideStep.EXPLANATION -> R.drawable.ic_intro_guide_step3
        }

        GuideStepContent(
            guidePage,
            icon,
        )
    }
}
