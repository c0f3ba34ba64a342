/*
 * Converts an image source into an ImageDecoder source by trying, in order, a file on the system
 * file system, an asset, a file descriptor, a resource of this app and a byte buffer. The first
 * match wins, and null means none applied.
 */
package image.decode

import android.content.res.AssetFileDescriptor
import android.graphics.ImageDecoder
import android.os.Build
import android.system.ErrnoException
import android.system.Os
import android.system.OsConstants
import androidx.annotation.RequiresApi
import v4.Options
import okio.FileSystem

@RequiresApi(Build.VERSION_CODES.P)
private fun passThroughDescriptor(descriptor: AssetFileDescriptor): AssetFileDescriptor = descriptor

@RequiresApi(Build.VERSION_CODES.P)
fun ImageSource.toImageDecoderSourceOrNull(
    options: Options,
    closeable: Boolean,
): ImageDecoder.Source? {
    if (fileSystem === FileSystem.SYSTEM) {
        val file = fileOrNull()
        if (file != null) {
            return ImageDecoder.createSource(file.toFile())
        }
    }

    val metadata = metadata
    if (metadata is AssetMetadata) {
        return ImageDecoder.createSource(options.context.assets, metadata.filePath)
    }
    if (metadata is FileDescriptorMetadata && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        try {
            val descriptor = metadata.assetFileDescriptor
            // The descriptor is moved to its start offset so decoding begins at the asset's own
            // data. A failed seek yields null.
            Os.lseek(
                descriptor.fileDescriptor,
                descriptor.startOffset,
                OsConstants.SEEK_SET
            )
            return ImageDecoder.createSource { passThroughDescriptor(descriptor) }
        } catch (e: ErrnoException) {
            return null
        }
    }

    if (metadata is ResourceMetadata && metadata.packageName == options.context.packageName) {
        return ImageDecoder.createSource(options.context.resources, metadata.resId)
    }
    if (metadata is ByteBufferMetadata &&
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !closeable || metadata.byteBuffer.isDirect)) {
        return ImageDecoder.createSource(metadata.byteBuffer)
    }

    return null
}
