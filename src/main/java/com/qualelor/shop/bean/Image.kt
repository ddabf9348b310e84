/*
 * Describes an image by id, size and dimensions, pointing at either a remote url or a local Uri.
 */
package com.qualelor.shop.bean

import android.net.Uri
import java.io.Serializable

data class Image (
        val id :Int = 0,
        val width: Int = 0,
        val height: Int = 0,
        val url: String = "",
        val uri: Uri? = null,
        val size: Int = 0
):Serializable
