package screen

import W.s2_2
import a0.i_2
import androidx.compose.ui.Modifier
import app.theme2.Dimens
import dornevik.PasswordScreenState

class IconLambda(val viewState: PasswordScreenState) : Function2<i_2, Int, Unit> {

    override fun invoke(composer: i_2, flags: Int) {
        // Skips the content when nothing changed and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.s()) {
            composer.v()
        } else {
            val painter: x0.b_2
            // Each branch loads its icon inside its own group.
            if (viewState.isPasswordVisible) {
                composer.L(-366913084)
                painter = Q0.b_2.a(2131230971, 0, composer)
                composer.D()
            } else {
                composer.L(-366806940)
                painter = Q0.b_2.a(2131230970, 0, composer)
                composer.D()
            }
            // Both icons are drawn at the same size, so toggling visibility does not shift the
            // layout.
            s2_2.a(painter, null, androidx.compose.foundation.layout.f_2.k(Modifier, Dimens.iconSize), 0L, composer, 440, 8)
        }
    }
}
