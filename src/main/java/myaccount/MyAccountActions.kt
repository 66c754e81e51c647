/*
 * User actions from the My Account screen; the view model maps each one to navigation, reloading
 * or logout.
 */
package myaccount

public interface MyAccountActions {

    public fun onEditProfile()

    public fun onRetry()

    public fun onChangePassword()

    public fun onLogout()

    public fun onDeleteAccount()

    public fun onBack()
}
