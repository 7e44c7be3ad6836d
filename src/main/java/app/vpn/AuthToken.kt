package app.vpn

/** A backend access token from POST /auth/guest or /auth/google, with the account's guest id. */
data class AuthToken(
    val expiresIn: Long,
    val accessToken: String,
    val tokenType: String,
    val guestId: String,
)
