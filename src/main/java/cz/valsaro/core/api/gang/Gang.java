/*
 * Holds the string codes, tech names, header names and endpoint paths of the gang login flow, plus
 * static predicates that sort a caught HttpException into these cases. Each predicate first
 * narrows the exception by its runtime type: GangError for codes and tech names, ApiError for
 * isApiError, and NoMsisdnError by type alone. Only the first entry of an error list is read, so a
 * match depends on the server's ordering, and an empty list makes get(0) throw. Codes are compared
 * as strings with equals, so "716" and "716b" never match each other. The class keeps no state.
 */
package cz.valsaro.core.api.gang;

import cz.valsaro.core.api.selfcare.ApiError;
import cz.valsaro.core.api.selfcare.data.Error;
import cz.valsaro.core.api.selfcare.data.GangErrorData;
import cz.valsaro.core.core.ServiceUrl;
import cz.valsaro.core.http.HttpException;

import java.util.List;

public class Gang {

	public static final String GANG_LOGIN_METHOD_TOKEN = "TOKEN";

	public static final String HTTP_HEADER_X_IN_GANG_TOKEN = "X-IN-GANG-TOKEN";
	public static final String HTTP_HEADER_X_IN_GANG_MSISDN = "X-IN-GANG-MSISDN";
	public static final String HTTP_HEADER_X_GANG_LOGIN_METHOD = "X-GANG-LOGIN-METHOD";
	/**
	 * The value is X-IN-GANG-OTP-MSISDN, not a name ending in OTP-NUMBER, so search by the value
	 * rather than the constant name when tracing this header.
	 */
	public static final String HTTP_HEADER_X_OTP_NUMBER = "X-IN-GANG-OTP-MSISDN";
	public static final String HTTP_HEADER_X_GANG_CONTACT = "X-IN-GANG-CONTACT";

	/**
	 * Success codes 1000 to 1002 sit apart from the 7xx errors and 9xx prompts;
	 * TECHINFO_OK_LOGIN_WELCOME is the tech name that goes with code 1000.
	 */
	public static final String OK_LOGIN_WELCOME = "1000";
	public static final String TECHINFO_OK_LOGIN_WELCOME = "OK_LOGIN_WELCOME";
	public static final String OK_WELCOME = "1001";
	public static final String OK_BYE = "1002";

	/**
	 * The string 900 also appears as ERR_ASK_LOGIN and 901 as ERROR_FILL_OTP. Matching is by
	 * value, so either constant matches the same reply, and changing one value without the other
	 * splits them.
	 */
	public static final String ASK_LOGIN = "900";
	public static final String ASK_OTP = "901";
	public static final String ASK_RELOGIN = "902";

	public static final String ERROR_FILL_OTP = "901";

	/**
	 * HTTP-style statuses are kept as strings so they can be compared with the code strings in the
	 * error data.
	 */
	public static final String ERR_502 = "502";
	public static final String ERR_403 = "403";
	public static final String ERR_404 = "404";
	public static final String ERR_500 = "500";
	public static final String ERR_566 = "566";
	public static final String ERR_ACCOUNT_LOCKED = "701";
	public static final String ERR_ALREADY_LOGGED = "702";
	public static final String ERR_INVALID_DOMAIN = "703";
	public static final String ERR_INVALID_SESSION = "704";
	public static final String ERR_LDAP_FAILED = "705";
	public static final String ERR_LOGIN_FAILED = "706";
	public static final String ERR_NO_COOKIE = "707";
	public static final String ERR_NO_SECURE_COOKIE = "708";
	public static final String ERR_NO_SUCH = "709";
	public static final String ERR_OTP_INVALID_MSISDN = "710";
	public static final String ERR_OTP_LOGIN_FAILED = "711";
	public static final String ERR_OTP_MSISDN_TOO_LONG = "712";
	public static final String ERR_OTP_NO_MSISDN = "713";
	public static final String ERR_OTP_NO_OTP = "714";
	public static final String ERR_OTP_NOT_FOUND = "715";
	/**
	 * The b suffix keeps this code apart from ERR_OTP_RATE_LIMIT_IP. A reply of "716" matches only
	 * the IP constant, and "716b" matches only this one.
	 */
	public static final String ERR_OTP_RATE_LIMIT = "716b";
	public static final String ERR_OTP_RATE_LIMIT_IP = "716";
	public static final String ERR_OTP_RATE_LIMIT_MSISDN = "717";
	public static final String ERR_OTP_SENDING_FAILED = "718";
	public static final String ERR_OTP_TOO_MANY_ATTEMPTS = "719";
	public static final String ERR_UNAUTH = "720";
	public static final String ERR_UNSUPPORTED_ON_SLAVE_DOMAIN = "721";
	/**
	 * Values are not in numeric order: 804 and the 729 to 738 codes are mixed among the 7xx list,
	 * so check existing values for clashes before adding a code.
	 */
	public static final String ERR_PUK_LOCKED = "804";
	public static final String ERR_ACCOUNT_PREACTIVE = "730";
	public static final String ERR_ACCOUNT_PREACTIVE_EMAIL = "731";
	public static final String ERR_INVALID_TOKEN = "732";
	public static final String ERR_ASK_LOGIN = "900";
	public static final String ERR_TOKEN_EXPIRED = "729";
	public static final String ERR_TOKEN_NOT_ALLOWED = "738";
	/**
	 * 722 to 726 are info and limit codes. TECHNAME_INF_APPLICATION_SHUTDOWN is the tech name that
	 * goes with 722.
	 */
	public static final String INF_APPLICATION_SHUTDOWN = "722";
	public static final String LIM_APPLICATION = "723";
	public static final String LIM_REQUESTS_PER_SECOND = "724";
	public static final String LIM_REQUESTS_PER_SECOND_PER_SESSION = "725";
	public static final String LIM_SESSION = "726";
	public static final String TECHNAME_INF_APPLICATION_SHUTDOWN = "INF_APPLICATION_SHUTDOWN";

	/**
	 * Relative paths wrapped in ServiceUrl, one for each step: login, obtaining the number, and
	 * the OTP login.
	 */
	public static final ServiceUrl METHOD_LOGIN = new ServiceUrl("/login/native-app");
	public static final ServiceUrl METHOD_SMS_OBTAIN = new ServiceUrl("/msisdn/native-app");
	public static final ServiceUrl METHOD_SMS_LOGIN = new ServiceUrl("/otp/native-app");

	/**
	 * Tech names are matched by isGangTechName against the first entry's techname. The four
	 * ASK_OTP names are not in OTP_REDIRECT_TECH_NAMES below.
	 */
	public static final String TECH_NAME_ASK_OTP_PUK2 = "ASK_OTP_PUK2";
	public static final String TECH_NAME_ASK_OTP_MSISDN = "ASK_OTP_MSISDN";
	public static final String TECH_NAME_ASK_OTP_EMAIL = "ASK_OTP_EMAIL";
	public static final String TECH_NAME_ASK_OTP = "ASK_OTP";
	public static final String TECH_NAME_ERR_TV_CS = "ERR_TV_CS";
	public static final String TECH_NAME_ERR_OTP_PROHIBITED = "ERR_OTP_PROHIBITED";
	public static final String TECH_NAME_ERR_403 = "ERR_403";
	public static final String TECH_NAME_ERR_404 = "ERR_404";
	public static final String TECH_NAME_ERR_500 = "ERR_500";
	public static final String TECH_NAME_ERR_502 = "ERR_502";
	public static final String TECH_NAME_ERR_566 = "ERR_566";
	public static final String TECH_NAME_ERR_INVALID_DOMAIN = "ERR_INVALID_DOMAIN";
	public static final String TECH_NAME_ERR_LDAP_FAILED = "ERR_LDAP_FAILED";
	public static final String TECH_NAME_ERR_LOCKED = "ERR_LOCKED";
	public static final String TECH_NAME_ERR_SOFT_LOCKED = "ERR_SOFT_LOCKED";
	public static final String TECH_NAME_ERR_OTP_ADSL_PROHIBITED = "ERR_OTP_ADSL_PROHIBITED";
	public static final String TECH_NAME_ERR_OTP_FIX_PROHIBITED = "ERR_OTP_FIX_PROHIBITED";
	public static final String TECH_NAME_ERR_OTP_INVALID_ID = "ERR_OTP_INVALID_ID";
	public static final String TECH_NAME_ERR_OTP_NO_METHOD = "ERR_OTP_NO_METHOD";
	public static final String TECH_NAME_ERR_OTP_NO_OTP = "ERR_OTP_NO_OTP";
	public static final String TECH_NAME_ERR_OTP_NOT_FOUND = "ERR_OTP_NOT_FOUND";
	public static final String TECH_NAME_ERR_OTP_RATE_LIMIT_ID = "ERR_OTP_RATE_LIMIT_ID";
	public static final String TECH_NAME_ERR_OTP_RATE_LIMIT_IP = "ERR_OTP_RATE_LIMIT_IP";
	public static final String TECH_NAME_ERR_OTP_TOO_MANY_ATTEMPTS = "ERR_OTP_TOO_MANY_ATTEMPTS";
	public static final String TECH_NAME_ERR_PUK_LOCKED = "ERR_PUK_LOCKED";
	public static final String TECH_NAME_INF_SUSPEND = "INF_SUSPEND";
	public static final String TECH_NAME_LIM_APP = "LIM_APP";
	public static final String TECH_NAME_LIM_REQUESTS_PER_SECOND = "LIM_REQUESTS_PER_SECOND";
	public static final String TECH_NAME_LIM_REQUESTS_PER_SECOND_PER_SESSION = "LIM_REQUESTS_PER_SECOND_PER_SESSION";
	public static final String TECH_NAME_LIM_SESS = "LIM_SESS";

	/**
	 * 26 tech names. Being a String[], the array can be passed straight to the varargs
	 * isGangTechName to test all of them at once.
	 */
	public static final String[] OTP_REDIRECT_TECH_NAMES = new String[] {
		TECH_NAME_ERR_403,
		TECH_NAME_ERR_404,
		TECH_NAME_ERR_500,
		TECH_NAME_ERR_502,
		TECH_NAME_ERR_566,
		TECH_NAME_ERR_INVALID_DOMAIN,
		TECH_NAME_ERR_LDAP_FAILED,
		TECH_NAME_ERR_LOCKED,
		TECH_NAME_ERR_SOFT_LOCKED,
		TECH_NAME_ERR_OTP_ADSL_PROHIBITED,
		TECH_NAME_ERR_OTP_FIX_PROHIBITED,
		TECH_NAME_ERR_OTP_INVALID_ID,
		TECH_NAME_ERR_OTP_NO_METHOD,
		TECH_NAME_ERR_OTP_NO_OTP,
		TECH_NAME_ERR_OTP_NOT_FOUND,
		TECH_NAME_ERR_OTP_PROHIBITED,
		TECH_NAME_ERR_OTP_RATE_LIMIT_ID,
		TECH_NAME_ERR_OTP_RATE_LIMIT_IP,
		TECH_NAME_ERR_OTP_TOO_MANY_ATTEMPTS,
		TECH_NAME_ERR_PUK_LOCKED,
		TECH_NAME_ERR_TV_CS,
		TECH_NAME_INF_SUSPEND,
		TECH_NAME_LIM_APP,
		TECH_NAME_LIM_REQUESTS_PER_SECOND,
		TECH_NAME_LIM_REQUESTS_PER_SECOND_PER_SESSION,
		TECH_NAME_LIM_SESS};

	/**
	 * This checks the type only. A null e gives false because instanceof is false for null.
	 */
	public static boolean isNoMsisdnError(HttpException e) {
		return (e instanceof NoMsisdnError);
	}

	public static boolean isInvalidToken(HttpException e) {
		// Four codes select the varargs overload. A first entry of "729" gives true, and "706"
		// gives false.
		return isGangError(e, ERR_NO_SUCH, ERR_TOKEN_EXPIRED, ERR_TOKEN_NOT_ALLOWED, ERR_INVALID_TOKEN);
	}

	public static boolean isReloginError(HttpException e) {
		// Only ApiError is checked, so a GangError whose first code is 900 still returns false.
		return isApiError(e, ASK_LOGIN);
	}

	public static boolean isFatalReloginError(HttpException e) {
		// This is true when the number is missing or the first gang code is one of the token codes
		// 709, 729, 738 or 732.
		return isNoMsisdnError(e) || isInvalidToken(e);
	}

	// gang errors

	public static boolean isGangError(HttpException e, String code) {
		// A call with a single code binds to this fixed-arity overload rather than the varargs
		// one. A null error code gives false instead of throwing.
		boolean result = false;
		if (e instanceof GangError) {
			GangErrorData data = ((GangError) e).getErrors().get(0);
			if (data.getError() != null && data.getError().equals(code)) {
				result = true;
			}
		}
		return result;
	}

	public static boolean isGangError(HttpException e, String... codes) {
		boolean result = false;
		if (e instanceof GangError) {
			// errorCode may be null. In that case code.equals(errorCode) is false for every code,
			// so the result stays false.
			String errorCode = ((GangError) e).getErrors().get(0).getError();

			for (String code : codes) {
				if (code.equals(errorCode)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public static boolean isApiError(HttpException e, String apiErrorCode) {
		boolean result = false;
		if (e instanceof ApiError) {
			// Error here is the imported selfcare.data.Error. It shadows java.lang.Error and is a
			// different class from gang.data.Error.
			Error data = ((ApiError) e).getErrors().get(0);
			if (data.getError() != null && data.getError().equals(apiErrorCode)) {
				result = true;
			}
		}
		return result;
	}

	public static boolean isGangTechName(HttpException e, String techname) {
		boolean result = false;
		if (e instanceof GangError) {
			GangErrorData data = ((GangError) e).getErrors().get(0);
			// A match needs the first entry to have a non-null error code and a techname equal to
			// the one given.
			if (data.getError() != null && data.getTechname().equals(techname)) {
				result = true;
			}
		}
		return result;
	}

	public static boolean containsGangTechName(List<GangErrorData> errors, String techname) {
		// Despite the name, this reads only the first entry. An empty list makes get(0) throw.
		return errors.get(0).getTechname().equals(techname);
	}

	public static boolean isGangTechName(HttpException e, String... techname) {
		boolean result = false;
		if (e instanceof GangError) {
			// Only the first entry's techname is compared. The loop stops at the first key that
			// matches.
			final String errorKey = ((GangError) e).getErrors().get(0).getTechname();
			for (String key : techname) {
				if (key.equals(errorKey)) {
					result = true;
					break;
				}
			}

		}
		return result;
	}

}
