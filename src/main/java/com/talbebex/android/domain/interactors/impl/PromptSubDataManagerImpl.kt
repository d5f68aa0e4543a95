/*
 * Keeps a per-type prompt on/off flag in preferences, under a key made of a shared prefix plus the
 * type number.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.domain.helpers.PreferenceHelper
import com.talbebex.android.domain.interactors.PromptSubDataManager

import io.reactivex.Completable
import io.reactivex.Single

class PromptSubDataManagerImpl(
  val preferenceHelper: PreferenceHelper
) : PromptSubDataManager {

  override fun isPromptEnabled(type: Int): Single<Boolean> {
    // For example, type 3 gives the key "PREF_PROMPT_TAG3"; a type that was never saved reads as
    // true.
    val key = PREF_PROMPT_TAG + type
    return preferenceHelper.get(key, true).toSingle()
  }

  override fun enablePrompt(enable: Boolean,
                            type: Int): Completable {
    // fromAction defers the save until the Completable is subscribed.
    return Completable.fromAction {
      val key = PREF_PROMPT_TAG + type
      preferenceHelper.save(key, enable)
    }
  }

  companion object {
    const val PREF_PROMPT_TAG = "PREF_PROMPT_TAG"
  }
}
