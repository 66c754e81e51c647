/*
 * Defines the serializable set of full-screen overlay destinations for the signed-in area, and
 * each destination also acts as a factory. Given a Decompose ComponentContext, create builds the
 * matching component and wraps it in the DestinationChild case of the same or related name.
 * Destinations that need input carry it in an args field, which is passed unchanged to the
 * component. Destinations without input are data objects. Because the values are serializable and
 * compare by their fields, the fields are all that identifies a destination until create is
 * called.
 */
package app.kaktus.mobil.feature.navigation.signedin

import com.arkivanov.decompose.ComponentContext
import screens.ScreenComponent
import app.kaktus.mobil.feature.ui.privarel.PrivaRelArgs
import app.kaktus.mobil.feature.ui.contactpermission.ContactPermissionArgs
import app.kaktus.mobil.feature.ui.deactivate.DeactivationArgs
import app.kaktus.mobil.feature.ui.linknewuserotpverification.SolneRaVerificationArgs
import app.kaktus.mobil.feature.ui.ordersummary.OrderSummaryArgs
import garrarex.OrderSummaryComponent
import contactpermission.ContactPermissionComponent
import java.time.Instant
import kotlinx.serialization.Serializable
import dornevik.DorneVikComponent
import app.solnera.ui.SolneRaVerificationComponent
import zenlaTia.ZenlaTiaComponent
import app.lordalin.SetupScreenComponent
import ui.arch.ViewModelFactory
import ui.missingpayment.CalmeFenComponent
import profileedit.ProfileEditComponent
import app.usernotfound.UserNotFoundComponent

@Serializable
sealed class SignedInFullScreenOverlayDestination : ViewModelFactory<DestinationChild> {
    @Serializable
    data class SolneRaVerification(val args: SolneRaVerificationArgs) :
        SignedInFullScreenOverlayDestination() {

        /**
         * Builds a new SolneRaVerificationComponent from the supplied context and this
         * destination's args on each call, and returns it inside the SolneRaVerification child.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.SolneRaVerification(
                SolneRaVerificationComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data object AddNewUser : SignedInFullScreenOverlayDestination() {
        /**
         * The destination name does not match its child: AddNewUser yields
         * DestinationChild.DorneVik backed by a DorneVikComponent that receives only the context.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.DorneVik(
                DorneVikComponent(componentContext = componentContext)
            )
        }
    }

    @Serializable
    data object ZenlaTia : SignedInFullScreenOverlayDestination() {
        /**
         * The component takes only the context, since a data object carries no state.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.ZenlaTia(
                ZenlaTiaComponent(
                    componentContext = componentContext
                )
            )
        }
    }

    /**
     * This destination wraps a ProfileEditComponent in the RenbeRio child, passing 0
     * as its second argument.
     */
    @Serializable
    data object RenbeRio : SignedInFullScreenOverlayDestination() {
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.RenbeRio(
                ProfileEditComponent(
                    componentContext = componentContext,
                    0
                )
            )
        }
    }

    @Serializable
    data class OrderSummary(
        val args: OrderSummaryArgs,
        /**
         * Seed value that makes otherwise equal destinations differ.
         * [createWithCurrentSeed] sets it to the current time in epoch milliseconds.
         */
        val seed: Long = 0,
    ) : SignedInFullScreenOverlayDestination() {
        /**
         * Only args reach the component, and seed is left out. Two OrderSummary values that differ
         * only in seed therefore build equivalent components, while still being unequal as
         * destinations.
         */
        override fun create(componentContext: ComponentContext): DestinationChild =
            DestinationChild.OrderSummary(
                OrderSummaryComponent(
                    componentContext = componentContext,
                    args = args,
                )
            )

        companion object {
            // Worked example: OrderSummary(a) == OrderSummary(a), because both have seed 0. Calls
            // made at 1000 ms and 1001 ms give seeds 1000 and 1001, so the values are unequal. Two
            // calls in the same millisecond produce equal values again.
            fun createWithCurrentSeed(args: OrderSummaryArgs): OrderSummary {
                return OrderSummary(args, seed = Instant.now().toEpochMilli())
            }
        }
    }


    @Serializable
    data class ContactPermission(
        val args: ContactPermissionArgs,
    ) : SignedInFullScreenOverlayDestination() {

        /**
         * Passes the destination's ContactPermissionArgs straight to ContactPermissionComponent.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.ContactPermission(
                ContactPermissionComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data object UserNotFound : SignedInFullScreenOverlayDestination() {
        /**
         * UserNotFound is a single stateless instance; its component is built from the context
         * alone.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.UserNotFound(
                UserNotFoundComponent(
                    componentContext = componentContext
                )
            )
        }
    }
    @Serializable
    data class Deactivate(
        val args: DeactivationArgs,
    ) : SignedInFullScreenOverlayDestination() {

        /**
         * Deactivate is backed by a ScreenComponent built with the DeactivationArgs, not by a
         * component named after the destination.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.Deactivate(
                ScreenComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data class PrivaRel(
        val args: PrivaRelArgs,
    ) : SignedInFullScreenOverlayDestination() {

        /**
         * PrivaRel hands its PrivaRelArgs to a SetupScreenComponent and wraps it in the PrivaRel
         * child.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.PrivaRel(
                SetupScreenComponent(
                    componentContext = componentContext,
                    args = args
                )
            )
        }
    }

    @Serializable
    data object CalmeFen : SignedInFullScreenOverlayDestination() {

        /**
         * CalmeFen carries no arguments, so its CalmeFenComponent is built from the context alone.
         */
        override fun create(componentContext: ComponentContext): DestinationChild {
            return DestinationChild.CalmeFen(
                CalmeFenComponent(
                    componentContext = componentContext
                )
            )
        }
    }
}
