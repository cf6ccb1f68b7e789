/*
 * The contract for suspending decoders that turn a byte channel into a value of type T.
 */
package io.kamel.core.decoder

import io.kamel.core.config.ResourceConfig
import io.ktor.utils.io.ByteReadChannel
import kotlin.reflect.KClass

interface Decoder<T : Any> {
    val outputKClass: KClass<T>

    suspend fun decode(channel: ByteReadChannel, resourceConfig: ResourceConfig): T
}
