package app.ui.appbar

object AppBarSingletons {
    // Built once but never kept
    init {
        // The result is discarded, so only the constructor call itself runs here.
        i0.b_2({ composer: a0.i_2, changed: Int ->
            if ((changed and 3) == 2 && composer.s()) {
                composer.v()
            }
        }, -1421574347, false)
    }

    val composableLambda: i0.b_2 = i0.b_2({ _: E.q0_2, composer: a0.i_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.v()
        }
    }, -915435369, false)

    // Built once but never kept
    init {
        i0.b_2({ composer: a0.i_2, changed: Int ->
            if ((changed and 3) == 2 && composer.s()) {
                composer.v()
            }
        }, 1291062955, false)
    }

    val composableLambda2: i0.b_2 = i0.b_2({ _: E.q0_2, composer: a0.i_2, changed: Int ->
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.v()
        }
    }, -812441331, false)

    val composableLambda3: i0.b_2 = i0.b_2({ composer: a0.i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        }
    }, -1148172257, false)

    val composableLambda4: i0.b_2 = i0.b_2({ composer: a0.i_2, changed: Int ->
        if ((changed and 3) == 2 && composer.s()) {
            composer.v()
        }
    }, 423062526, false)
}
