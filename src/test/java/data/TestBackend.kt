package data

import com.google.gson.JsonObject
import stub.backend.FakeBackend

/** A signed-in user of the backend stand-in: the token the app stores and the user it belongs to. */
internal fun FakeBackend.signIn(userId: String, mobile: String, token: String) {
    val user = JsonObject()
    user.addProperty("_id", userId)
    user.addProperty("sUsername", "user$userId")
    user.addProperty("sMobNum", mobile)
    state.usersByMobile[mobile] = user
    state.mobileByToken[token] = mobile
}
