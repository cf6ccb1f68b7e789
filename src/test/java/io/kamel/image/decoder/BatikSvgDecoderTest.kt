/*
 * Checks that decoding a minimal SVG yields a painter whose intrinsic size matches its width and
 * height attributes.
 */
package io.kamel.image.decoder

import androidx.compose.ui.geometry.Size
import io.kamel.core.config.ResourceConfig
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BatikSvgDecoderTest {
    @Test
    fun decodesSvgToPainterOfItsSize() = runBlocking {
        val svg = """<svg xmlns="http://www.w3.org/2000/svg" width="40" height="30"/>"""
        // runBlocking lets the suspending decode run inside a plain JUnit test.
        val painter = BatikSvgDecoder.decode(ByteReadChannel(svg.toByteArray()), ResourceConfig())
        assertEquals(Size(40f, 30f), painter.intrinsicSize)
    }
}
