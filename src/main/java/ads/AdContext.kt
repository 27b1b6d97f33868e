package ads

/** The ad side's context object; the dispatcher of kind 24 holds it. */
class AdContext
