/*
 * Pairs a display name with a drawable resource id for one game category card.
 */
package com.pritania.tips.activities

import androidx.annotation.DrawableRes

data class GameType(
    val name: String,
    @DrawableRes val iconResId: Int
)
