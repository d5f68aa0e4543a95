/*
 * Carries the seven invite values that sendForm passes to inviteProvider.
 */
package com.talbebex.android.ui.screens.invite_gym

class InviteProviderForm(val name: String, val branch: String, val location: String, val contact: String, val email: String, val telephone: String, val website: String)
