@file:Suppress("FunctionName")

package app.settings

import app.api.ApiClient
import app.api.RequestBuilder
import app.api.ResponseParser
import app.health.ApiRequestFunction
import app.vpn.ui.FunctionDispatcher

// The settings tasks' names for the shared request builders and response parsers.

/** POST /auth/google with the Google ID token and, when known, the guest id to link. */
fun AccountLinkRequest(idToken: String, guestId: String?) = RequestBuilder(idToken, 1, guestId)

/** GET /auth/profile. */
fun ProfileRequest(token: String) = ApiRequestFunction(token, 4)

/** DELETE /account. */
fun DeleteAccountRequest(token: String) = ApiRequestFunction(token, 1)

/** An AuthToken from the answer. */
fun AuthTokenParser(apiClient: ApiClient) = ResponseParser(apiClient, 0)

/** A ProfileResponse from the answer. */
fun ProfileParser(apiClient: ApiClient) = ResponseParser(apiClient, 7)

/** Accepts any answer. */
fun EmptyResponseParser() = FunctionDispatcher(15)
