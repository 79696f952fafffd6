/*
 * Supplies onboarding slides to a banner carousel by inflating one layout per slide and wrapping
 * it in a holder that caches its image and title views. Each bind fills those views from the
 * OnboardingItem at the given position.
 */
package com.zaldatix.wallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.adapter.BannerAdapter

class OnboardingAdapter(private val onboardingItems: List<OnboardingItem>) :
    BannerAdapter<OnboardingItem, OnboardingAdapter.OnboardingViewHolder>(onboardingItems) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): OnboardingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_onboarding_item, parent, false)
        return OnboardingViewHolder(view)
    }

    override fun onBindView(holder: OnboardingViewHolder, data: OnboardingItem, position: Int, size: Int) {
        // Reads the item from onboardingItems by position instead of using data, so position must
        // lie within the list's range or this throws.
        holder.bind(onboardingItems[position])
    }

    override fun getRealCount(): Int = onboardingItems.size

    inner class OnboardingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        private val illustration: ImageView = view.findViewById(R.id.ivIllustration)
        private val title: TextView = view.findViewById(R.id.tvTitle)

        fun bind(onboardingItem: OnboardingItem) {
            illustration.setImageResource(onboardingItem.imageResId)
            title.text = onboardingItem.title
        }
    }
}
