/*
 * Lets a child close itself by calling back into its parent component.
 */
package onboarding

/**
 * A component whose shown child can be dismissed by the child itself.
 */
interface DismissableComponent {
    fun dismissChild()
}
