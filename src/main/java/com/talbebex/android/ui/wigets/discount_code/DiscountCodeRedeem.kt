/*
 * Defines a FrameLayout that inflates its own layout and switches between a collapsed state and an
 * edit state. In the collapsed state it shows either an underlined toggle link or the applied-code
 * text. In the edit state it shows the code input and a message area. Each edit of the input goes
 * through a debounced stream that calls onValidate, and the caller then reports the result through
 * setDiscountCodeValid or showErrorMessage. That stored result in codeValid decides what
 * collapsing shows and whether the typed code is kept.
 */
package com.talbebex.android.ui.wigets.discount_code

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.talbebex.android.R
import com.talbebex.android.base.ext.closeKeyboard
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.setOnEnterKeyListener
import com.talbebex.android.base.ext.visible
import com.talbebex.android.domain.data_models.DiscountCodeValidDataModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class DiscountCodeRedeem : FrameLayout {

    @BindView(R.id.discount_code_redeem_toggle)
    lateinit var redeemCodeToggle: TextView

    @BindView(R.id.discount_code_redeem_control)
    lateinit var redeemCodeControl: EditText

    @BindView(R.id.discount_code_redeem_message_container)
    lateinit var redeemCodeMessageContainer: View

    @BindView(R.id.discount_code_redeem_message)
    lateinit var redeemCodeMessage: TextView

    @BindView(R.id.discount_code_redeem_text)
    lateinit var redeemCodeText: TextView

    @BindView(R.id.discount_code_redeem_additional_info)
    lateinit var redeemCodeAdditionalInfo: TextView

    /**
     * Receives the input text on every edit; init subscribes to it once, so emitted values reach
     * onValidate only through that chain.
     */
    var codeSubject = PublishSubject.create<String>()

    /**
     * The callbacks default to no-op lambdas and are nullable; callers use ?.invoke, so setting
     * one to null skips it.
     */
    var onValidate: ((String) -> Unit)? = {}
    var onShow: (() -> Unit)? = {}
    var onAdditionalInfoClick: (() -> Unit)? = {}

    var codeValid: DiscountCodeValidDataModel? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * A null model clears the applied text and, if that text was in view, restores the toggle link
     * so the collapsed state never shows an empty label. Additional info appears only for a
     * non-empty string.
     */
    fun setDiscountCodeValid(discountCodeValid: DiscountCodeValidDataModel?) {
        this.codeValid = discountCodeValid
        redeemCodeMessage.text = discountCodeValid?.discountText
        redeemCodeAdditionalInfo.visible(discountCodeValid?.additionalInfo?.isNotEmpty() == true)
        if (discountCodeValid != null) {
            redeemCodeText.text = context.getString(R.string.discount_code_applied, discountCodeValid.code)
        } else {
            redeemCodeText.text = ""
            if (redeemCodeText.visible()) {
                redeemCodeText.visible(false)
                redeemCodeToggle.visible(true)
            }
        }
    }

    /**
     * Clearing codeValid here makes the next collapse show the toggle and wipe the typed code.
     */
    fun showErrorMessage(message: String?) {
        this.codeValid = null
        redeemCodeMessage.text = message
        redeemCodeAdditionalInfo.visible(false)
        redeemCodeText.text = ""
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.discount_code_redeem_layout, this)
        ButterKnife.bind(this)

        redeemCodeToggle.setOnClickListener { showRedeemControl() }
        redeemCodeToggle.paintFlags = redeemCodeToggle.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        redeemCodeText.setOnClickListener { showRedeemControl() }

        redeemCodeAdditionalInfo.paintFlags = redeemCodeToggle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        redeemCodeAdditionalInfo.setOnClickListener {
            hideRedeemControl()
            onAdditionalInfoClick?.invoke()
        }

        redeemCodeControl.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty or null edit emits an empty string, so clearing the field still reaches
                // onValidate.
                if (s == null || s.isEmpty()) {
                    codeSubject.onNext("")
                } else {
                    codeSubject.onNext(redeemCodeControl.text.toString())
                }
            }
        })
        redeemCodeControl.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                hideRedeemControl()
            }
        }
        redeemCodeControl.setOnEnterKeyListener { onEnterListener() }
        // Typing "AB" then "ABC" within 500 ms gives a single onValidate("ABC"). Deleting and
        // retyping the last character within the same window emits "ABC" again, and
        // distinctUntilChanged drops it.
        codeSubject
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The old message is cleared before validation starts, so a stale result isn't
                // shown beside the new code.
                redeemCodeMessage.text = ""
                onValidate?.invoke(it)
            }
            .subscribe({}, {})
    }

    /**
     * Both collapsed views are hidden so that only the editor and message area remain; onShow
     * fires after the keyboard is requested.
     */
    private fun showRedeemControl() {
        redeemCodeControl.visibility = View.VISIBLE
        redeemCodeMessageContainer.visibility = View.VISIBLE
        redeemCodeToggle.visibility = View.GONE
        redeemCodeText.visibility = View.GONE
        redeemCodeControl.openKeyboard()
        onShow?.invoke()
    }

    private fun hideRedeemControl() {
        redeemCodeControl.visibility = View.GONE
        redeemCodeMessageContainer.visibility = View.GONE
        // A validated code stays visible as text after collapsing; otherwise the toggle returns
        // and the unvalidated input is cleared.
        if (codeValid != null) {
            redeemCodeText.visibility = View.VISIBLE
        } else {
            redeemCodeToggle.visibility = View.VISIBLE
        }
        if (codeValid == null) {
            redeemCodeControl.text.clear()
        }
        this.closeKeyboard()
    }

    private fun onEnterListener(): Boolean {
        hideRedeemControl()
        return true
    }

}
