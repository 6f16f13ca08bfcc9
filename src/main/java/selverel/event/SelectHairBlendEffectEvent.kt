/*
 * Data event wrapping a HairColoringBlendEffect; equality compares the effect.
 */
package selverel.event

import com.selverel.hairtracker.api.HairColoringBlendEffect

data class SelectHairBlendEffectEvent(val effect: HairColoringBlendEffect)
