/*
 * Decodes an image with the platform ImageDecoder, running no more decodes at once than the shared
 * semaphore allows. Factory turns a source result into an ImageDecoder source and yields no
 * decoder when that conversion returns null. While decoding, the header callback picks a target
 * size from the request options, then sets the allocator, memory policy, color space and alpha
 * mode before pixels are decoded. The result reports whether the bitmap was downsampled.
 */
package image.decode

import android.graphics.ImageDecoder
import android.os.Build
import androidx.annotation.RequiresApi
import app.imageloader.ImageLoader
import app.imageloader.asImage
import image.util.isHardware
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import m4.SourceResult
import v4.Options
import v4.allowRgb565
import v4.bitmapConfig
import v4.colorSpace
import v4.maxBitmapSize
import v4.premultipliedAlpha
import w4.Precision
import kotlin.math.roundToInt

class ImageDecoderDecoder(
    private val source: ImageDecoder.Source,
    private val closeable: AutoCloseable,
    private val options: Options,
    private val semaphore: Semaphore,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        // The permit is held for the whole decode, so with the default of four permits a fifth
        // call waits until one finishes.
        semaphore.withPermit {
            var isSampled = false
            // use closes the underlying source once decodeBitmap returns or throws.
            val bitmap = closeable.use {
                ImageDecoder.decodeBitmap(
                    source,
                    object : ImageDecoder.OnHeaderDecodedListener {
                        @RequiresApi(Build.VERSION_CODES.P)
                        override fun onHeaderDecoded(
                            decoder: ImageDecoder,
                            info: ImageDecoder.ImageInfo,
                            source: ImageDecoder.Source,
                        ) {
                            val originalWidth = info.size.width
                            val originalHeight = info.size.height
                            val dstSize = computeDstSize(
                                srcWidth = originalWidth,
                                srcHeight = originalHeight,
                                targetSize = options.size,
                                scale = options.scale,
                                maxSize = options.maxBitmapSize,
                            )
                            // Sizing is left alone when the header reports no positive dimensions
                            // or the computed size already matches the original.
                            if (originalWidth > 0 && originalHeight > 0 && (originalWidth != dstSize.first || originalHeight != dstSize.second)) {
                                val multiplier = computeSizeMultiplier(
                                    srcWidth = originalWidth,
                                    srcHeight = originalHeight,
                                    dstWidth = dstSize.first,
                                    dstHeight = dstSize.second,
                                    scale = options.scale,
                                )
                                // For example, a multiplier of 0.25 on a 4000 x 3000 image gives a
                                // 1000 x 750 target and marks the result as sampled.
                                isSampled = multiplier < 1
                                // Upscaling, meaning a multiplier above 1, is applied only when
                                // exact precision is requested.
                                if (isSampled || options.precision == Precision.EXACT) {
                                    decoder.setTargetSize(
                                        (multiplier * originalWidth).roundToInt(),
                                        (multiplier * originalHeight).roundToInt()
                                    )
                                }
                            }
                            // Runs on every header, whether or not a target size was set.
                            configureImageDecoderProperties(decoder)
                        }
                    })
            }

            return DecodeResult(
                image = bitmap.asImage(),
                isSampled = isSampled,
            )
        }
    }

    private fun configureImageDecoderProperties(decoder: ImageDecoder) {
        decoder.allocator = if (options.bitmapConfig.isHardware) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }
        // allowRgb565 maps to the low-RAM policy, which lets the decoder choose a smaller pixel
        // format.
        decoder.memorySizePolicy = if (!options.allowRgb565) {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        } else {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        }
        options.colorSpace?.let { decoder.setTargetColorSpace(it) }
        // Turning premultiplied alpha off makes the decoder return unpremultiplied pixels.
        decoder.isUnpremultipliedRequired = !options.premultipliedAlpha
    }

    class Factory(
        private val semaphore: Semaphore = Semaphore(4),
    ) : Decoder.Factory {

        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            // closeable = false is passed because the decoder itself closes result.source through
            // use.
            val source = result.source.toImageDecoderSourceOrNull(options, closeable = false)
            if (source == null) return null
            return ImageDecoderDecoder(source, result.source, options, semaphore)
        }
    }
}
