package app.dispatch

/** Turns the "data" field of a server answer into the text the caller reads (e.g. decrypts it). */
interface ResponseDecoder {
    fun decode(data: String): String
}
