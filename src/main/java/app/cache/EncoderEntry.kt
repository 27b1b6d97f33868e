package app.cache

import com.bumptech.glide.load.Encoder

/** One registered encoder: the resource class it writes and the encoder itself. */
class EncoderEntry(val resourceClass: Class<*>, val encoder: Encoder<*>)
