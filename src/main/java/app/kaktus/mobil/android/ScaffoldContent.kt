package app.kaktus.mobil.android

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.f_2
import W.B4_2
import W.h0_2

@Composable
fun ScaffoldContent(activity: MainActivity) {
    // Fills the whole screen with the theme's container color behind the root content.
    B4_2.a(
        modifier = f_2.c,
        containerColor = h0_2.a_5.current.n,
    ) {
        RootContent(activity)
    }
}
