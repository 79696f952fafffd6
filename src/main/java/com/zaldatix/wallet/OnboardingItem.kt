/*
 * Holds one onboarding slide: a drawable resource id and its title text.
 */
package com.zaldatix.wallet

data class OnboardingItem(
    val imageResId: Int,
    val title: String
)
