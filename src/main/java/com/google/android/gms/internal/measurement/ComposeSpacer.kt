package com.google.android.gms.internal.measurement

import androidx.compose.ui.Modifier

/** The screen's modifier as its content takes it: unchanged. */
val Modifier.asComposeSpacer: Modifier get() = this
