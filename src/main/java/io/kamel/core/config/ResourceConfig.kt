/*
 * An empty configuration type, passed to every decoder call.
 */
package io.kamel.core.config

class ResourceConfig
