/*
 * Declares an empty class that kotlinx.serialization can encode and decode.
 */
package com.jc.raghuvanshi.model

import kotlinx.serialization.Serializable

@Serializable
class Data1
