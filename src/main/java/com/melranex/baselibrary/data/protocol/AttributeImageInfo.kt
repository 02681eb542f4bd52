/*
 * Holds optional image bytes plus x, y, z coordinates and an angle.
 */
package com.melranex.baselibrary.data.protocol

data class AttributeImageInfo(
    val pictureByte: ByteArray?,
    val x: Double,
    val y: Double,
    val z: Double,
    val angle: Double
)
