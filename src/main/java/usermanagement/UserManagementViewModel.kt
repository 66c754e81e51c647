package usermanagement

/** The linked users screen's view model, under the name the shared callbacks use. */
typealias UserManagementViewModel = usermanagement3.UserManagementViewModel
