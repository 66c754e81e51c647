package app.navigation.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kaktus.mobil.feature.navigation.signedin.tab.calsania.CalsaNiaChild
import com.arkivanov.decompose.Child
import talvirio.CalsaNiaScreenUi

/**
 * Content of the CalsaNia tab. Its stack is untyped, and CalsaNia is the only child it holds, so
 * each child is drawn as that screen, filling the whole area.
 */
internal val CalsaNiaHolder: @Composable (Child.Created<*, Any>) -> Unit = { child ->
    CalsaNiaScreenUi(
        screen = (child.instance as CalsaNiaChild.CalsaNia).screen,
        modifier = Modifier.fillMaxSize(),
    )
}
