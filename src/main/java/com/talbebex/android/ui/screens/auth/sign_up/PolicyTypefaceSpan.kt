package com.talbebex.android.ui.screens.auth.sign_up

import android.graphics.Typeface

/**
 * The privacy-policy link of the sign-up consent line, styled as the terms link.
 */
class PolicyTypefaceSpan(drawTypeface: Typeface, family: String, measureTypeface: Typeface) :
        TermsTypefaceSpan(drawTypeface, family, measureTypeface)
