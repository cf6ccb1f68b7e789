/*
 * Decodes an SVG byte stream into a Compose Painter by rasterizing it with Batik to an in-memory
 * PNG and reading that PNG back as a bitmap. The whole conversion runs synchronously inside the
 * suspend call.
 */
package io.kamel.image.decoder

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toPainter
import io.kamel.core.config.ResourceConfig
import io.kamel.core.decoder.Decoder
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.toInputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlin.reflect.KClass
import org.apache.batik.transcoder.Transcoder
import org.apache.batik.transcoder.TranscoderInput
import org.apache.batik.transcoder.TranscoderOutput
import org.apache.batik.transcoder.image.PNGTranscoder

object BatikSvgDecoder : Decoder<Painter> {
    override val outputKClass: KClass<Painter>
        get() = Painter::class

    /**
     * The warning is silenced because toInputStream and transcode block the calling thread while
     * the channel is read.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun decode(channel: ByteReadChannel, resourceConfig: ResourceConfig): Painter {
        val t: Transcoder = PNGTranscoder()

        val input = TranscoderInput(channel.toInputStream())

        // Rasterize the SVG to PNG bytes, then read them back as a BufferedImage
        val pngBytes = ByteArrayOutputStream().use {
            val output = TranscoderOutput(it)
            t.transcode(input, output)
            it.toByteArray()
        }

        val image = ImageIO.read(ByteArrayInputStream(pngBytes))

        // The Painter draws the decoded bitmap at its fixed pixel size, so scaling it later does
        // not re-render the vector.
        return image.toPainter()
    }
}
