/*
 * Serves pre-built consent form fragments to a ViewPager2, returning the stored instance for each
 * position. addForm only appends, so callers must notify the adapter of the new range themselves.
 */
package com.talbebex.android.ui.screens.participation.new_booking_flow.formscontainter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ParticipantsConsentFormNewFragment

class ConsentFormPagesAdapter (
    fragment: Fragment
): FragmentStateAdapter(fragment) {
    var forms: MutableList<ParticipantsConsentFormNewFragment> = mutableListOf()
    override fun getItemCount(): Int = forms.size

    override fun createFragment(position: Int): ParticipantsConsentFormNewFragment
        = forms[position]

    fun addForm(frag: ParticipantsConsentFormNewFragment){
        forms.add(frag)
    }
}
