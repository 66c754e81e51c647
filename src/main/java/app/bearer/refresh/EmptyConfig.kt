/*
 * HttpPlugin with no state; ServiceFactories returns it by default.
 */
package app.bearer.refresh

class EmptyConfig : HttpPlugin {
}
