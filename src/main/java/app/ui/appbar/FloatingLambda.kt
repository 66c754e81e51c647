package app.ui.appbar

class FloatingLambda(
    val modifier: androidx.compose.ui.d_2,
    val elevation: Float,
    val color: Long,
    changed: Int
) : (a0.i_2, Int) -> Unit {
    override fun invoke(composer: a0.i_2, flags: Int) {
        // Ignores flags and always passes B9.c_2.G(1) as the change value.
        W.h2_2.b(modifier, elevation, color, composer, B9.c_2.G(1))
    }
}
