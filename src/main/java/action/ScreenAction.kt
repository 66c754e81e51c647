/*
 * Because it is a fun interface, a lambda can stand in for it.
 */
package action

/**
 * An action a screen hands out to be run later, such as a row's click.
 */
fun interface ScreenAction {
    fun perform()
}
