package widget

/** The large widget's row under the name its table query builds it by. */
typealias LargeWidgetEntity = widget.entity.BraleTorEntity
