// STAND-IN for the operator's REST API and its sign-in server (see the class comment below and README.md).
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * STAND-IN for the operator's REST API (the "mobile BFF" under `api/`) and its sign-in server
 * (OAuth 2.0 authorization-code flow with PKCE under `sso/`), for tests and the local start.
 *
 * A plain JDK HTTP server on 127.0.0.1 (a free port unless one is given). All state is in memory
 * ([State]): one customer with lines, credit, usage, packages and offerings, consents, linked
 * users, security questions, charge items, push registrations, notifications and configuration.
 * Every answer is computed from that state and the request: a transfer lowers the credit, an
 * activation adds the package, only tokens this server issued are accepted, the PKCE verifier is
 * checked against the challenge. Tests may change the state (e.g. [State.outage] for a 503, or
 * [State.failingGets] for 5xx answers) to drive the client's error paths.
 */
class StubServer(port: Int = 0) : AutoCloseable {

    val state = State()

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** Number of requests received per path, for tests that check retries. */
    val hits = mutableMapOf<String, AtomicInteger>()

    /** "METHOD path -> status" of every answer, in order. */
    val log: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Base of the REST API, ending with a slash (the app's api_base_url). */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    /** The authorize page of the sign-in server (the app's sso_base_url). */
    val ssoUrl: String get() = "http://127.0.0.1:${server.address.port}/sso/authorize"

    init {
        server.createContext("/") { exchange ->
            try {
                // One request at a time: the app sends its calls in parallel, and the state is plain
                // collections that the tests read and change too.
                synchronized(state) { handle(exchange) }
            } catch (e: Exception) {
                respond(exchange, 500, buildJsonObject { put("error", e.toString()) })
            }
        }
    }

    fun start(): StubServer = apply { server.start() }

    override fun close() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        synchronized(hits) { hits.getOrPut(path) { AtomicInteger() } }.incrementAndGet()
        when {
            path == "/sso/authorize" -> authorizePage(ex)
            path == "/sso/login" -> login(ex)
            path.startsWith("/api/") -> api(ex, path.removePrefix("/api/"))
            // The operator's file server (FAQ and support pages), unsigned: the pages kept in [State.files].
            path.startsWith("/files/") -> state.files[path.removePrefix("/files/")]
                ?.let { respondText(ex, 200, "text/html", it) } ?: respond(ex, 404, error("no such file"))
            else -> respond(ex, 404, error("no such path"))
        }
    }

    // ---- sign-in server ------------------------------------------------------------------------

    private fun authorizePage(ex: HttpExchange) {
        val q = query(ex.requestURI.rawQuery)
        // Only the S256 method passes here, though PKCE also defines plain. A bad request gets a
        // 400 page instead of the redirect with an error parameter that OAuth 2.0 uses once the
        // redirect URI is valid. Neither client_id nor redirect_uri is checked against a
        // registered client.
        if (q["response_type"] != "code" || q["code_challenge_method"] != "S256" || q["code_challenge"].isNullOrBlank()) {
            return respondText(ex, 400, "text/plain", "authorization code with an S256 challenge required")
        }
        // No state parameter is carried into the form, so the redirect after sign-in holds only
        // the code, whereas OAuth 2.0 returns any state the client sent along with it.
        val hidden = listOf("redirect_uri", "code_challenge", "client_id")
            .joinToString("") { "<input type=\"hidden\" name=\"$it\" value=\"${q[it].orEmpty()}\">" }
        respondText(
            ex, 200, "text/html",
            "<html><body><form method=\"post\" action=\"/sso/login\">$hidden" +
                "<input name=\"username\"><input name=\"password\" type=\"password\">" +
                "<button type=\"submit\">Sign in</button></form></body></html>"
        )
    }

    private fun login(ex: HttpExchange) {
        val form = query(ex.requestBody.readBytes().decodeToString())
        val customer = state.customer
        if (form["username"] != customer.username || form["password"] != customer.password) {
            return respondText(ex, 401, "text/plain", "wrong user name or password")
        }
        val code = UUID.randomUUID().toString()
        // The code lasts until it is redeemed or the server stops; OAuth 2.0 recommends that codes
        // expire within ten minutes.
        state.codes[code] = PendingCode(form["code_challenge"].orEmpty(), form["redirect_uri"].orEmpty())
        // The code always follows a new '?', even when the redirect URI already has a query, where
        // OAuth 2.0 adds it to the existing query.
        ex.responseHeaders.add("Location", form["redirect_uri"].orEmpty() + "?code=" + enc(code))
        ex.sendResponseHeaders(302, -1)
        ex.close()
    }

    // ---- REST API ------------------------------------------------------------------------------

    private fun api(ex: HttpExchange, path: String) {
        val method = ex.requestMethod
        val body = ex.requestBody.readBytes().decodeToString()
        val json = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body)

        if (ex.requestHeaders.getFirst("X-APIGWAuth") != "Bearer ${state.apiKey}") {
            return respond(ex, 403, error("missing or wrong API key"))
        }
        state.outage?.let { return respond(ex, 503, it) }
        if (method == "GET" && state.failingGets > 0) {
            state.failingGets--
            return respond(ex, 502, error("upstream failed"))
        }
        if (path == "auth/token") return token(ex, json.jsonObject)
        // The general configuration (planned outages, parameters) is the app's, not a customer's: the
        // app asks for it at start, before anyone has signed in.
        if (method == "POST" && path == "configuration/general") return respond(ex, 200, state.generalConfig(json.str("configVersion")))

        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        // A missing, unknown or expired token answers 401 without the WWW-Authenticate header that
        // a bearer-token resource sends with it.
        val session = state.accessTokens[bearer]?.takeIf { it.expires.isAfter(Instant.now()) }
            ?: return respond(ex, 401, error("invalid or expired access token: $bearer"))
        val customer = state.customer
        // Line-scoped calls name the line in x-contact-id; it must be one of the session's lines.
        val contactId = ex.requestHeaders.getFirst("x-contact-id") ?: session.contactId
        val line = customer.lines.find { it.contactId == contactId }
            ?: return respond(ex, 404, error("unknown contact $contactId"))

        val answer: Pair<Int, JsonElement> = when (method to path) {
            "GET" to "accountManagement/accountValues" -> 200 to customer.accountValues(line)
            "POST" to "accountManagement/username" -> ok { customer.username = json.str("username") ?: customer.username }
            "POST" to "accountManagement/billingEmail" -> ok { customer.billingEmail = json.str("email") }
            "POST" to "accountManagement/contactEmail" -> ok { customer.contactEmail = json.str("email") }
            "POST" to "accountManagement/contactPhone" -> ok { customer.contactPhone = json.str("msisdn") }
            "POST" to "accountManagement/changePassword" ->
                if (json.str("currentPassword") != customer.password) 400 to error("current password does not match")
                else ok { customer.password = json.str("newPassword") ?: customer.password }
            "GET" to "accountManagement/listOfSecurityQuestions" -> 200 to buildJsonObject {
                put("question", JsonArray(state.securityQuestions.map { (code, text) ->
                    buildJsonObject {
                        put("securityQuestionCode", code); put("securityQuestionText", text)
                        put("use", customer.securityQuestionCode == code)
                    }
                }))
            }
            "POST" to "accountManagement/securityQuestion" -> {
                val code = json.str("securityQuestionCode")
                if (code !in state.securityQuestions) 400 to error("unknown question")
                else ok { customer.securityQuestionCode = code; customer.securityAnswer = json.str("securityQuestionAnswer") }
            }
            "GET" to "accountManagement/getLinkedMsisdn" -> 200 to buildJsonObject {
                // The lines linked to the signed-in one: its own line is the account's, not a linked one.
                put("linkedMsisdns", JsonArray(customer.lines.filter { it.contactId != session.contactId }.map { it.toJson() }))
            }
            "GET" to "accountManagement/masterMsisdn" -> 200 to buildJsonObject {
                put("masterMsisdns", JsonArray(customer.masters.map { it.toJson() }))
            }
            "GET" to "accountManagement/msisdn" -> 200 to buildJsonObject { put("msisdn", line.msisdn) }
            "POST" to "accountManagement/linkMsisdn" -> {
                val msisdn = json.str("msisdn").orEmpty()
                val nonce = UUID.randomUUID().toString()
                state.pendingLinks[nonce] = msisdn to (100000 + state.random.nextInt(900000)).toString()
                200 to buildJsonObject { put("nonce", nonce) }
            }
            "POST" to "accountManagement/confirmLinkMsisdn" -> {
                val pending = state.pendingLinks[json.str("nonce")]
                if (pending == null || pending.second != json.str("otp")) 400 to error("wrong code")
                else ok {
                    state.pendingLinks.remove(json.str("nonce"))
                    customer.lines += Line(pending.first, "C-" + UUID.randomUUID().toString().take(8))
                }
            }
            "POST" to "accountManagement/linkUsername" -> ok { customer.linkedUsers += json.str("message").orEmpty() }
            "GET" to "user/consent" -> 200 to buildJsonObject {
                put("consentList", JsonArray(customer.consents.map { (type, approval) ->
                    buildJsonObject { put("consentType", type); put("approval", approval) }
                }))
            }
            "POST" to "user/consent" -> ok {
                json.jsonObject["consentList"]?.jsonArray?.forEach {
                    val item = it.jsonObject
                    customer.consents[item.str("consentType").orEmpty()] = item["approval"]?.jsonPrimitive?.booleanOrNull ?: false
                }
            }
            "GET" to "credit/info" -> 200 to buildJsonObject {
                put("creditList", JsonArray(line.credit.map { (type, amount) ->
                    buildJsonObject { put("creditType", type); put("amount", amount); put("expiration", line.creditExpiration.toString()) }
                }))
            }
            "POST" to "credit/transfer" -> {
                val amount = json.num("amount") ?: 0.0
                // The number comes in full (420...) or in its national form of nine digits.
                val target = customer.lines.find { it.msisdn == json.str("targetMsisdn") || it.msisdn == "420" + json.str("targetMsisdn") }
                when {
                    amount <= 0.0 -> 400 to error("amount must be positive")
                    line.plainCredit() < amount -> 400 to error("not enough credit")
                    else -> ok {
                        line.addCredit(-amount)
                        target?.addCredit(amount)
                        line.charges += Charge("RECHARGING", Instant.now(), "Credit sent", json.str("targetMsisdn"), -amount, line.plainCredit())
                    }
                }
            }
            "POST" to "credit/add" -> {
                val amount = json.num("amount") ?: 0.0
                // Each card top-up asked for, as sent (amount, number, save-card flag).
                if (amount > 0.0) state.topUps += json.jsonObject
                if (amount <= 0.0) 400 to error("amount must be positive")
                else 200 to buildJsonObject {
                    put("url", "http://127.0.0.1:${server.address.port}/pay")
                    put("params", buildJsonObject { put("amount", amount.toString()); put("msisdn", json.str("targetMsisdn").orEmpty()) })
                }
            }
            "GET" to "asset/usageItem" -> 200 to buildJsonObject {
                put("UsageItemList", JsonArray(line.products.flatMap { product -> product.usage.map { it.toJson(product) } }))
            }
            "POST" to "asset/productByCategory" -> {
                val categories = json.jsonObject["categories"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                200 to buildJsonObject {
                    put("ProductList", JsonArray(state.offerings.filter { it.category in categories }.map { it.toJson(line) }))
                }
            }
            "POST" to "order/activateProduct" -> activate(line, json.jsonObject)
            "POST" to "order/deactivateProduct" -> {
                val id = json.str("productInstanceId")
                if (line.products.none { it.offering.id == id }) 400 to error("no such product")
                // Without immediate termination only the renewal stops; the package runs to its end.
                else if (json.jsonObject["immediateTermination"]?.jsonPrimitive?.booleanOrNull == false) {
                    line.products.filter { it.offering.id == id }.forEach { it.renewing = false }
                    200 to buildJsonObject { put("status", buildJsonObject { put("code", "DONE") }) }
                } else {
                    line.products.removeAll { it.offering.id == id }
                    200 to buildJsonObject { put("status", buildJsonObject { put("code", "DONE") }) }
                }
            }
            "GET" to "asset/ocp/status" -> 200 to buildJsonObject {
                val status = if (line.ocpActive) "ACTIVE" else "UNAVAILABLE"
                put("credit", status); put("bundle", status); put("combi", status)
            }
            "POST" to "asset/ocp/deactivate" -> ok { line.ocpActive = false }
            "GET" to "data/telmeTec" -> 200 to buildJsonObject {
                put("isActive", line.cutOffLimit != null); line.cutOffLimit?.let { put("cutOffLimit", it) }; put("usage", line.dataSpend)
            }
            "POST" to "data/setTelmeTec" -> {
                when (json.str("action")) {
                    "ACTIVATE", "RESET" -> line.cutOffLimit = json.num("limit")
                    "DEACTIVATE" -> line.cutOffLimit = null
                }
                200 to buildJsonObject { put("status", buildJsonObject { put("status", if (json.str("action") == null) "FAILED" else "SUCCESS") }) }
            }
            "POST" to "callviewerint/chargeItems" -> {
                val from = json.str("from")?.let(Instant::parse) ?: Instant.EPOCH
                val to = json.str("to")?.let(Instant::parse) ?: Instant.now()
                val types = json.jsonObject["serviceTypes"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                val all = line.charges.filter { !it.time.isBefore(from) && !it.time.isAfter(to) && it.type in types }
                // One page of [State.chargePageSize] items from the continuation sent (an offset); the
                // answer's continuation names the next page while more items remain.
                val start = json.str("pageToken")?.toIntOrNull() ?: 0
                val items = all.drop(start).take(state.chargePageSize)
                val next = (start + items.size).takeIf { it < all.size }?.toString()
                200 to buildJsonObject {
                    put("serviceData", buildJsonObject {
                        put("cursor", buildJsonObject {
                            put("resultCount", items.size.toDouble()); put("resultFlags", JsonArray(emptyList()))
                            put("message", JsonNull); put("code", JsonNull); put("continueString", next?.let { JsonPrimitive(it) } ?: JsonNull)
                        })
                        put("responseVec", JsonArray(items.map { it.toJson() }))
                    })
                }
            }
            "GET" to "pushNotification/list" -> 200 to buildJsonObject {
                put("notificationList", JsonArray(state.notifications.filter { it.msisdn == null || it.msisdn == line.msisdn }.map { it.toJson() }))
            }
            "POST" to "pushNotification/register" -> {
                state.pushRegistrations[json.str("pushId").orEmpty()] =
                    json.jsonObject["msisdns"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
                200 to buildJsonObject { put("state", "REGISTERED") }
            }
            "POST" to "pushNotification/unregister" -> {
                val removed = state.pushRegistrations.remove(json.str("pushId").orEmpty()) != null
                200 to buildJsonObject { put("state", if (removed) "UNREGISTERED" else "UNKNOWN") }
            }
            "POST" to "configuration/general" -> 200 to state.generalConfig(json.str("configVersion"))
            "GET" to "configuration/c12" -> 200 to buildJsonObject { put("c12", Base64.getEncoder().encodeToString(state.contentKey)) }
            "GET" to "configuration/c13" -> 200 to buildJsonObject {
                val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(state.contentKey, "AES")) }
                put("c13", Base64.getEncoder().encodeToString(cipher.doFinal(state.contentConfig.toByteArray())))
            }
            else -> when {
                method == "DELETE" && path.startsWith("accountManagement/linkedMsisdn/") -> {
                    val id = path.substringAfterLast('/')
                    if (customer.lines.removeAll { it.msisdn == id || it.contactId == id }) 200 to JsonObject(emptyMap())
                    else 404 to error("no such linked line")
                }
                method == "DELETE" && path.startsWith("accountManagement/masterMsisdn/") -> {
                    val id = path.substringAfterLast('/')
                    if (customer.masters.removeAll { it.msisdn == id || it.contactId == id }) 200 to JsonObject(emptyMap())
                    else 404 to error("no such master line")
                }
                else -> 404 to error("no such endpoint: $method $path")
            }
        }
        respond(ex, answer.first, answer.second)
    }

    /**
     * The request body is read as JSON, where an OAuth 2.0 token endpoint takes form-encoded
     * parameters, and no client is authenticated here.
     */
    private fun token(ex: HttpExchange, body: JsonObject) {
        val deviceId = body.str("device_id") ?: return respond(ex, 400, error("device_id required"))
        when (body.str("grant_type")) {
            "authorization_code" -> {
                val pending = state.codes.remove(body.str("code"))
                    ?: return respond(ex, 400, error("invalid_grant"))
                val verifier = body.str("code_verifier").orEmpty()
                val challenge = Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray()))
                if (challenge != pending.challenge) return respond(ex, 400, error("invalid_grant: PKCE verifier"))
                if (pending.redirectUri != body.str("redirect_uri")) return respond(ex, 400, error("invalid_grant: redirect_uri"))
                respond(ex, 200, issue(deviceId, withSecondary = true))
            }
            "refresh_token" -> {
                val old = state.refreshTokens.remove(body.str("refresh_token"))
                // An unknown, already used or other-device refresh token answers 401 here, while
                // OAuth 2.0 answers invalid_grant with 400.
                if (old == null || old.deviceId != deviceId) return respond(ex, 401, error("invalid_grant"))
                respond(ex, 200, issue(deviceId, withSecondary = false, contactId = old.contactId))
            }
            else -> respond(ex, 400, error("unsupported_grant_type"))
        }
    }

    // A refresh token can be used once; each use issues a new pair.
    private fun issue(deviceId: String, withSecondary: Boolean, contactId: String = state.customer.lines.first().contactId): JsonObject {
        fun pair(): Triple<String, String, Long> {
            val access = "at-" + UUID.randomUUID()
            val refresh = "rt-" + UUID.randomUUID()
            val ttl = state.accessTokenTtlSec
            state.accessTokens[access] = Session(contactId, deviceId, Instant.now().plusSeconds(ttl))
            state.refreshTokens[refresh] = Session(contactId, deviceId, Instant.now().plus(30, ChronoUnit.DAYS))
            return Triple(access, refresh, ttl)
        }
        val (access, refresh, ttl) = pair()
        // The answer has no token_type, which an OAuth 2.0 token response requires, and it is sent
        // without the Cache-Control: no-store header.
        return buildJsonObject {
            put("access_token", access); put("refresh_token", refresh); put("expires_in", ttl); put("contactId", contactId)
            if (withSecondary) {
                val (a2, r2, t2) = pair()
                put("secondary_token", buildJsonObject {
                    put("access_token", a2); put("refresh_token", r2); put("expires_in", t2); put("contactId", contactId)
                })
            }
        }
    }

    private fun activate(line: Line, body: JsonObject): Pair<Int, JsonElement> {
        val id = body.str("id") ?: body.str("offeringId")
        val offering = state.offerings.find { it.id == id } ?: return 400 to error("no such offering")
        // A top-up bonus is chosen, not paid for: it takes the place of the line's bonus.
        if (offering.category == "REWARD") {
            line.products.removeAll { it.offering.category == "REWARD" }
            line.products += ActiveProduct(offering, offering.usage.map { it.copy() })
            return 200 to buildJsonObject { put("action", "WITHOUT_PAYMENT"); put("status", "COMPLETED") }
        }
        val payment = body.str("type") ?: if (body.str("category") == "CREDIT") "CREDIT" else "CARD"
        return when (payment) {
            "CREDIT" -> {
                if (offering.category == "FAVORITE_NUMBERS") return setFavorite(line, offering, body)
                if (line.plainCredit() < offering.price) return 400 to error("not enough credit")
                line.addCredit(-offering.price)
                // A line has one tariff: a new one takes the old one's place.
                line.products.removeAll { it.offering.id == offering.id || (offering.tariff && it.offering.tariff) }
                line.products += ActiveProduct(offering, offering.usage.map { it.copy() })
                line.charges += Charge("RECHARGING", Instant.now(), offering.name, null, -offering.price, line.plainCredit())
                200 to buildJsonObject { put("action", "PAID_BY_CREDIT"); put("status", "COMPLETED") }
            }
            else -> {
                val order = UUID.randomUUID().toString()
                state.pendingOrders[order] = line.contactId to offering.id
                200 to buildJsonObject {
                    put("action", "PAYMENT_GATEWAY"); put("status", "REDIRECT")
                    put("gatewayUrl", "http://127.0.0.1:${server.address.port}/pay")
                    put("gatewayParams", buildJsonObject { put("order", order) })
                }
            }
        }
    }

    /**
     * A favourite-number order: OLD_MSISDN (when given) leaves the line's favourites, TOP_MSISDN joins
     * them, within the limit the line's tariff allows.
     */
    private fun setFavorite(line: Line, offering: Offering, body: JsonObject): Pair<Int, JsonElement> {
        val values = body["characteristics"]?.jsonArray.orEmpty().associate { it.str("id") to it.str("value").orEmpty() }
        val new = values["TOP_MSISDN"] ?: return 400 to error("TOP_MSISDN required")
        if (!Regex("\\+?\\d{9,12}").matches(new)) return 400 to error("malformed number $new")
        val kept = line.favoriteNumbers - setOfNotNull(values["OLD_MSISDN"])
        val limit = line.products.firstNotNullOfOrNull { it.offering.allowedFavorites } ?: 0
        if (new in kept || kept.size >= limit) return 400 to error("favourite numbers full or repeated")
        line.favoriteNumbers.clear(); line.favoriteNumbers += kept + new
        return 200 to buildJsonObject { put("action", "WITHOUT_PAYMENT"); put("status", "COMPLETED") }
    }

    // ---- helpers -------------------------------------------------------------------------------

    private inline fun ok(block: () -> Unit): Pair<Int, JsonElement> {
        block()
        return 200 to JsonObject(emptyMap())
    }

    private fun error(message: String) = buildJsonObject { put("error", message) }

    private fun respond(ex: HttpExchange, code: Int, body: JsonElement) =
        respondText(ex, code, "application/json", body.toString())

    private fun respondText(ex: HttpExchange, code: Int, type: String, text: String) {
        log += "${ex.requestMethod} ${ex.requestURI.path} -> $code" + if (code == 401) " $text" else ""
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
}

private fun JsonElement.str(key: String): String? = (this as? JsonObject)?.get(key)?.jsonPrimitive?.contentOrNull
private fun JsonElement.num(key: String): Double? = (this as? JsonObject)?.get(key)?.jsonPrimitive?.doubleOrNull

class PendingCode(val challenge: String, val redirectUri: String)

class Session(val contactId: String, val deviceId: String, val expires: Instant)

/** One usage counter of a package; remaining and total in bytes, seconds or pieces. */
data class Usage(val type: String, val category: String, var remaining: Long, val total: Long, val unlimited: Boolean = false) {
    fun toJson(product: ActiveProduct) = buildJsonObject {
        put("type", type); put("category", category); put("remaining", remaining); put("total", total)
        put("isUnlimited", unlimited); put("expiration", product.until.toString())
        put("productOffering", product.offering.toJson(null, active = true, renewal = product.until))
    }
}

class Offering(
    val id: String,
    val name: String,
    val category: String,
    val price: Double,
    val usage: List<Usage>,
    val recurrent: Boolean = true,
    val tariff: Boolean = false,
    /** False for a package that renews from a payment agreement, which the app can stop or deactivate. */
    val prepaid: Boolean = true,
    /** How many favourite numbers the tariff allows (ALLOWED_NUMBER_OF_TOP_NUMBERS), if any. */
    val allowedFavorites: Int? = null,
    /** Offering types, e.g. ROAMING_VOICE_SMS_PACKAGE for the roaming service that the roaming switch turns on. */
    val types: List<String> = emptyList(),
    /** How the offering may be paid; a tariff without CREDIT needs a payment method (the missing-payment prompt). */
    val paymentMethods: List<String> = listOf("CREDIT", "CARD"),
) {
    fun toJson(line: Line?, active: Boolean = line?.products?.any { it.offering.id == id } == true, renewal: Instant? = null) = buildJsonObject {
        put("id", id); put("code", id); put("name", name); put("price", price); put("recurrent", recurrent); put("tariff", tariff)
        put("prepaid", prepaid)
        put("types", JsonArray(types.map(::JsonPrimitive)))
        put("status", if (!active) "INACTIVE" else if (line?.products?.any { it.offering.id == id && !it.renewing } == true) "TERMINATED" else "ACTIVE")
        renewal?.let { put("renewalDate", it.toString()) }
        put("paymentMethods", JsonArray(paymentMethods.map(::JsonPrimitive)))
        put("allowedActions", buildJsonArray {
            add(buildJsonObject { put("action", "ACTIVATE"); put("allowed", !active || tariff); put("conflicts", JsonArray(emptyList())) })
            add(buildJsonObject { put("action", "DEACTIVATE"); put("allowed", active); put("conflicts", JsonArray(emptyList())) })
        })
        put("productCharacteristics", JsonArray(usage.map {
            val id = when (it.type) { "DATA", "DATAROAM" -> "DATA_AMOUNT"; "SMS" -> "SMS_AMOUNT_ALL_NET"; else -> "VOICE_AMOUNT_ALL_NET_MINUTY_VOLA" }
            val value = if (it.unlimited) "unlimited" else when (it.type) {
                "DATA", "DATAROAM" -> (it.total / (1024 * 1024)).toString(); "VOICE" -> (it.total / 60).toString(); else -> it.total.toString()
            }
            buildJsonObject { put("id", id); put("value_CZ", value); put("value_EN", value) }
        } + listOfNotNull(allowedFavorites?.let { buildJsonObject { put("id", "ALLOWED_NUMBER_OF_TOP_NUMBERS"); put("value_CZ", it.toString()) } })
            // The favourite-number offering carries the line's favourite numbers.
            + (if (category == "FAVORITE_NUMBERS") line?.favoriteNumbers.orEmpty() else emptyList()).map {
                buildJsonObject { put("id", "TOP_NUMBER"); put("value_CZ", it); put("value_EN", it) }
            }))
    }
}

class ActiveProduct(val offering: Offering, val usage: List<Usage>, val until: Instant = Instant.now().plus(30, ChronoUnit.DAYS)) {
    /** False once the renewal is stopped: the package ends at [until]. */
    var renewing = true
}

class Charge(val type: String, val time: Instant, val description: String, val target: String?, val amount: Double, val balance: Double) {
    fun toJson() = buildJsonObject {
        put("type", type); put("timestamp", time.toString()); put("eventDesc", description)
        target?.let { put("targetMsisdn", it) }; put("chargeAmount", amount); put("creditBalance", balance)
    }
}

class Notification(val id: String, val msisdn: String?, val title: String, val content: String, val url: String?, val date: Instant) {
    fun toJson() = buildJsonObject {
        put("id", id); msisdn?.let { put("msisdn", it) }; put("statusDescription", "NEW"); put("status", 0)
        put("statusDate", date.toString()); put("title", title); put("content", content); url?.let { put("url", it) }
    }
}

class Line(val msisdn: String, val contactId: String) {
    /** Credit entries by type (CREDIT is the whole balance, CREDIT_BONUS the part of it that is bonus). */
    val credit = linkedMapOf("CREDIT" to 0.0)
    var creditExpiration: Instant = Instant.now().plus(180, ChronoUnit.DAYS)
    val products = mutableListOf<ActiveProduct>()
    val charges = mutableListOf<Charge>()
    var ocpActive = false
    var cutOffLimit: Double? = null
    var dataSpend = 0.0
    val favoriteNumbers = mutableListOf<String>()

    fun plainCredit(): Double = credit["CREDIT"] ?: 0.0
    fun addCredit(amount: Double) { credit["CREDIT"] = plainCredit() + amount }
    fun toJson() = buildJsonObject { put("msisdn", msisdn); put("contactId", contactId) }
}

class Customer {
    var username = "customer"
    var password = "secret"
    var billingEmail: String? = "billing@example.com"
    var contactEmail: String? = "me@example.com"
    var contactPhone: String? = null
    /** The customer has set a security question; without one the dashboard asks for it. */
    var securityQuestionCode: String? = "PET"
    var securityAnswer: String? = null
    val lines = mutableListOf(Line("420600000001", "C-MAIN"), Line("420600000002", "C-SECOND"))
    val masters = mutableListOf<Line>()
    val linkedUsers = mutableListOf<String>()
    val consents = linkedMapOf("APP" to true, "APP_ANALYSIS" to false, "MKT" to false, "LOCATION" to false)

    fun accountValues(line: Line) = buildJsonObject {
        put("username", username); put("msisdn", line.msisdn)
        securityQuestionCode?.let { put("securityQuestionCode", it) }
        contactPhone?.let { put("contactPhone", it) }
        contactEmail?.let { put("contactEmail", it) }
        billingEmail?.let { put("billingEmail", it) }
    }
}

class State {
    val random = java.util.Random(7)
    var apiKey = "local-gateway-key"
    var accessTokenTtlSec = 300L
    val customer = Customer()
    val codes = mutableMapOf<String, PendingCode>()
    val accessTokens = mutableMapOf<String, Session>()
    val refreshTokens = mutableMapOf<String, Session>()
    val pendingLinks = mutableMapOf<String, Pair<String, String>>()
    val pendingOrders = mutableMapOf<String, Pair<String, String>>()
    val pushRegistrations = mutableMapOf<String, List<String>>()
    val securityQuestions = linkedMapOf("PET" to "Name of your first pet?", "CITY" to "Town you were born in?")
    val notifications = mutableListOf(
        Notification("N1", null, "Welcome", "Your account is ready.", null, Instant.now().minus(1, ChronoUnit.DAYS))
    )
    val offerings = mutableListOf(
        Offering("DATA5", "Data 5 GB", "DATA", 199.0, listOf(Usage("DATA", "ALL_NET", 5L shl 30, 5L shl 30))),
        Offering("DATA20", "Data 20 GB", "DATA", 399.0, listOf(Usage("DATA", "ALL_NET", 20L shl 30, 20L shl 30))),
        Offering("VOICE100", "100 minutes", "VOICE", 99.0, listOf(Usage("VOICE", "ALL_NET", 6000, 6000))),
        Offering("SMS100", "100 messages", "SMS", 49.0, listOf(Usage("SMS", "ALL_NET", 100, 100))),
        Offering("ROAM1", "Roaming data 1 GB", "ROAMING_PACKAGES", 149.0, listOf(Usage("DATAROAM", "ALL_NET", 1L shl 30, 1L shl 30))),
        Offering("TARIFF1", "Unlimited calls", "TARIFF", 299.0, listOf(Usage("VOICE", "ALL_NET", 0, 0, unlimited = true)), tariff = true, allowedFavorites = 3),
        Offering("TARIFF2", "Calls and 10 GB", "TARIFF", 449.0, listOf(Usage("VOICE", "ALL_NET", 0, 0, unlimited = true), Usage("DATA", "ALL_NET", 10L shl 30, 10L shl 30)), tariff = true, allowedFavorites = 3),
        Offering("FAV", "Favourite number", "FAVORITE_NUMBERS", 0.0, emptyList()),
        Offering("DATA1R", "Data 1 GB renewing", "DATA", 99.0, listOf(Usage("DATA", "ALL_NET", 1L shl 30, 1L shl 30)), prepaid = false),
        Offering("ROAMING", "Roaming", "ROAMING", 0.0, emptyList(), types = listOf("ROAMING_VOICE_SMS_PACKAGE")),
    )

    /** The card top-ups the app asked for (credit/add), each as its request. */
    val topUps = mutableListOf<JsonObject>()

    /** How many charge log items one page of callviewerint/chargeItems holds. */
    var chargePageSize = 20

    /** When set, every API call answers 503 with this body (a maintenance window). */
    var outage: JsonObject? = null

    /** The next GET requests that answer 502, counting down. */
    var failingGets = 0

    var configVersion = "3"

    /** Planned outages the general configuration announces (from, to, type, messageCZ, messageEN). */
    val outageMessages = mutableListOf<JsonObject>()
    val parameters = linkedMapOf("minVersion" to "1.0.0")
    val contentKey = ByteArray(16) { it.toByte() }
    var contentConfig = """{"c1":"banner","c2":"menu"}"""

    /**
     * The file server's pages by path: the FAQ in Czech and in English, and the support pages
     * (support/, they read the line from their address's query).
     */
    val files = linkedMapOf(
        "faq_cs.html" to "<html><body><h1>Časté dotazy</h1><p>Jak si dobiju kredit?</p></body></html>",
        "faq_en.html" to "<html><body><h1>Frequently asked questions</h1><p>How do I top up my credit?</p></body></html>",
        "support/support_en.html" to "<html><body><h1>Customer support</h1><p>Write to us, we answer within a day.</p></body></html>",
        "support/support_cs.html" to "<html><body><h1>Zákaznická podpora</h1><p>Napište nám, odpovíme do druhého dne.</p></body></html>",
    )

    init {
        val main = customer.lines[0]
        main.addCredit(500.0)
        main.credit["CREDIT_BONUS"] = 50.0
        main.products += ActiveProduct(offerings[0], offerings[0].usage.map { it.copy(remaining = 3L shl 30) })
        // The main line's tariff, with one favourite number of the three it allows.
        offerings.first { it.id == "TARIFF1" }.let { main.products += ActiveProduct(it, it.usage.map { u -> u.copy() }) }
        main.favoriteNumbers += "420600000009"
        main.charges += Charge("VOICE", Instant.now().minus(2, ChronoUnit.HOURS), "Call", "420600000009", 0.0, 500.0)
        customer.lines[1].addCredit(20.0)
        // A package renewed from a payment agreement, which the app offers to stop or deactivate.
        offerings.first { it.id == "DATA1R" }.let { customer.lines[1].products += ActiveProduct(it, it.usage.map { u -> u.copy() }) }
    }

    init {
        // The card payment product (PAYMENT): the small charge that adds or changes the payment card.
        offerings += Offering("CARDPAY", "Card payment", "PAYMENT", 1.0, emptyList(), recurrent = false)
    }

    fun generalConfig(clientVersion: String?) = buildJsonObject {
        put("configVersion", configVersion)
        // A client that already holds this version gets no parameters again.
        put("parameters", JsonArray(if (clientVersion == configVersion) emptyList() else parameters.map { (k, v) ->
            buildJsonObject { put("paramName", k); put("paramValue", v) }
        }))
        put("outageMessages", JsonArray(outageMessages))
    }
}
