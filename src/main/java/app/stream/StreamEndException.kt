package app.stream

import java.io.IOException

/** Thrown when a stream ends before the bytes a header reader asked for. */
class StreamEndException : IOException("Unexpectedly reached end of a file")
