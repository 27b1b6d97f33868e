package app.transcode

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder

/** One registered transcoder: the resource class it reads, the class it makes and the transcoder. */
class TranscoderEntry(val fromClass: Class<*>, val toClass: Class<*>, val transcoder: ResourceTranscoder<*, *>)
