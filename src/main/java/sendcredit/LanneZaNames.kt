package sendcredit

import app.kaktus.mobil.network.rest.dto.response.CreditResponseDto
import authstore.AuthStorage
import credit.LanneZaData

/** The send-credit data for [creditDto]; see [LanneZaData.Companion.fromDto]. */
internal fun LanneZaData.Companion.from(creditDto: CreditResponseDto?): LanneZaData = LanneZaData.fromDto(creditDto)

/** The id of the line the app shows, whose number credit is sent from. */
internal suspend fun AuthStorage.getAccountId(): String? = getSelectedUserId()
