/*
 * A BaseViewHolder that also carries a ViewBinding type parameter for callers to name.
 */
package com.elronor.library.adapter.viewholder

import android.view.View
import androidx.viewbinding.ViewBinding

open class BaseDataBindingHolder<BD : ViewBinding>(view: View) : BaseViewHolder(view)
