/*
 * One shared instance, reached through getInstance, that parses a string into a Uri and lets the
 * ImageView load it itself.
 */
package com.ss.common

import android.net.Uri
import android.widget.ImageView

class WrapImageLoader private constructor() {

    /**
     * Loads the image at [uri] (content, file or android.resource) into the view.
     */
    fun displayImage(uri: String?, imageView: ImageView?) {
        // A null view does nothing; a null uri reaches setImageURI as null.
        imageView?.setImageURI(uri?.let { Uri.parse(it) })
    }

    companion object {
        private val instance = WrapImageLoader()

        fun getInstance(): WrapImageLoader = instance
    }
}
