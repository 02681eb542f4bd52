package com.melranex.hy.utils

import java.io.File
import java.io.InputStream

/**
 * Stream helpers.
 */
object KFileUtils {

    /** Copies the stream into the file and closes it; false when the copy fails. */
    fun copyFileTo(input: InputStream, file: File): Boolean {
        return try {
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
