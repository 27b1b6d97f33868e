package locator

/** The user and the session the estimate requests are made for. */
class UserInfo(val userId: String?, val sessionId: String?)
