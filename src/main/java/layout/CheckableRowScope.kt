package layout

/** The scope of a Row's content, under the name the checkable row's compiled lambdas use. */
typealias CheckableRowScope = androidx.compose.foundation.layout.RowScope
