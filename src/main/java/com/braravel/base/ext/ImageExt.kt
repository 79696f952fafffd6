package com.braravel.base.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Loads an image into this view with Glide. url is a link, a drawable/mipmap/colour resource id
 * or null; placeHolderRes shows while loading, errorRes when the load fails or url is null.
 */
fun ImageView.loadImage(url: Any?, @DrawableRes placeHolderRes: Int? = null, @DrawableRes errorRes: Int? = null) {
    glideRequest(url, placeHolderRes, errorRes).into(this)
}

/** As loadImage, scaled to fit inside the view. */
fun ImageView.loadImageCenterInside(url: Any?, @DrawableRes placeHolderRes: Int? = null, @DrawableRes errorRes: Int? = null) {
    glideRequest(url, placeHolderRes, errorRes).centerInside().into(this)
}

private fun ImageView.glideRequest(url: Any?, placeHolderRes: Int?, errorRes: Int?): RequestBuilder<Drawable> {
    var request = Glide.with(this).load(url)
    if (placeHolderRes != null) request = request.placeholder(placeHolderRes)
    if (errorRes != null) request = request.error(errorRes).fallback(errorRes)
    return request
}
