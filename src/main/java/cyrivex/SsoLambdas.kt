/*
 * Runs one of several unrelated zero-argument actions chosen by discriminator, casting owner to
 * the type that branch expects. A mismatched owner throws ClassCastException, and any
 * discriminator other than 0 to 5 falls to the last branch. Branches that only act return Unit so
 * every result fits Any.
 */
package cyrivex

import app.kaktus.mobil.feature.ui.belbera.BelbeRaArgs
import app.kaktus.mobil.persistence.database.AppDatabase_Impl
import app.kaktus.mobil.persistence.database.DatabaseDao
import container.Container
import content.ContentViewModel
import encoding.EncodingKt
import entry.Entry
import usage.LoadingStatus
import org.koin.core.parameter.parametersOf
import screencontrol.ScreenController
import componentBase.BaseScreenComponent
import app.textutil.ValueUtils

class SsoLambdas(private val discriminator: Int, private val owner: Any?) : Function0<Any> {

    override fun invoke(): Any {
        return when (this.discriminator) {
            0 -> {
                val obj = this.owner as OAuthPkceProvider
                val verifier = obj.config.generateVerifier()
                val ascii = ValueUtils.charsetForName(Charsets.US_ASCII, "ASCII")
                val encoded = EncodingKt.toBytes(verifier, ascii)
                // The challenge is the config's encoding of the hash of the verifier's ASCII
                // bytes, so it stays tied to the verifier stored beside it.
                val challenge = obj.config.encode(obj.config.hash(encoded))
                CodeExchange(challenge, verifier)
            }
            1 -> DatabaseDao(this.owner as AppDatabase_Impl)
            2 -> {
                val screen = this.owner as ScreenController
                screen.viewModel.execute()
                Unit
            }
            3 -> (this.owner as BaseScreenComponent).context.lifecycle
            4 -> (this.owner as Container).entry.value as Entry
            5 -> {
                val fallback = this.owner as BelbeRaArgs
                parametersOf(fallback)
            }
            else -> {
                val viewModel = this.owner as ContentViewModel
                val flow = viewModel.stateFlow
                val s = flow.value
                // copy keeps every other field and clears any earlier error.
                flow.value = s.copy(contentLoadingStatus = LoadingStatus.LOADING, error = null)
                Unit
            }
        }
    }
}
