package contactpicker

/** The contact picker's result: the picked number, or a report that the contact had none. */
typealias EventsCallback = helpers.ContactPickerHandler
