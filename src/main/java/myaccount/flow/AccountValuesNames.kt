package myaccount.flow

import app.kaktus.mobil.network.rest.dto.response.AccountValuesResponseDto

/** The account's user name under the name the account screen reads it by. */
internal val AccountValuesResponseDto.userName: String? get() = username
