package profile.edit

import com.arkivanov.decompose.ComponentContext
import ui.arch.ComponentHolder

/** The context the holder delegates to, under the name the view model provider reads. */
internal val ComponentHolder<*>.componentContext: ComponentContext get() = context
