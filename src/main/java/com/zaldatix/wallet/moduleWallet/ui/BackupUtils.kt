/*
 * Builds the backup caution text as one spannable line: an icon, a space and a tip string,
 * repeated for three tips, with two spaces between tips.
 */
package com.zaldatix.wallet.moduleWallet.ui

import CommonRes.R
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

class BackupUtils {
    companion object {
        fun getCautionStringBuilder(context: Context): SpannableStringBuilder {
            return SpannableStringBuilder().apply {
                // The ImageSpan covers the one-space placeholder, so each icon takes a single
                // character; the first tip gets the yes icon and the other two get the no icon.
                append(
                    " ",
                    ImageSpan(context, R.drawable.ic_backup_yes, ImageSpan.ALIGN_BOTTOM),
                    0
                )
                append(" ")
                append(context.getString(R.string.backup_caution_tip_one))
                append("  ")
                append(
                    " ",
                    ImageSpan(context, R.drawable.ic_backup_no, ImageSpan.ALIGN_BOTTOM),
                    0
                )
                append(" ")
                append(context.getString(R.string.backup_caution_tip_two))
                append("  ")
                append(
                    " ",
                    ImageSpan(context, R.drawable.ic_backup_no, ImageSpan.ALIGN_BOTTOM),
                    0
                )
                append(" ")
                append(context.getString(R.string.backup_caution_tip_three))
            }
        }
    }
}
