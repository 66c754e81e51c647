package dashboard.storage

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** R8 name kept by [SortingInsertAction]: the position of [offset] in the root (positionInRoot for 0). */
internal fun LayoutCoordinates.P(offset: Long): Long = localToRoot(Offset(offset)).packedValue
