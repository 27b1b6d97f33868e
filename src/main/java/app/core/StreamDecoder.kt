package app.core

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import java.io.InputStream

/**
 * Reads Lottie compositions synchronously: from an asset of the app, or from a JSON stream.
 * cacheKey null reads without Lottie's composition cache.
 */
object StreamDecoder {

    @JvmStatic
    fun decode(context: Context, fileName: String, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromAssetSync(context, fileName, cacheKey)

    @JvmStatic
    fun decode(stream: InputStream, cacheKey: String?): LottieResult<LottieComposition> =
        LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey)
}
