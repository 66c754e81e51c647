package model.personalisation

/** The dashboard personalisation data: the item order and the data roaming flag. */
typealias PersonalisationSettings = H5.PersonalisationUiData
