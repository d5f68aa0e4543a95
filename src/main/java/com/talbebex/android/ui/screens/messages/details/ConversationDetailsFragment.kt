/*
 * Shows one conversation's messages in a list and lets the user type and send a reply, with a Moxy
 * presenter built from the parcelable launcher that newInstance puts in the arguments. The
 * presenter drives the screen through the view callbacks: message lists, progress, input hint and
 * enablement, and closing with a result. User input goes back through onSendClicked. Views are
 * looked up lazily and the adapter is set in onViewCreated, so presenter callbacks can only work
 * once the view exists.
 */
package com.talbebex.android.ui.screens.messages.details

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import com.talbebex.android.ui.wigets.fonts.RobotoEditText
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConversationDetailsFragment : BaseMvpFragment<ConversationDetailsPresenter>(), ConversationDetailsView {

    companion object {

        const val CONVERSATION_PREVIEW = "CONVERSATION_PREVIEW"

        /**
         * providePresenter reads the launcher back from this key with !!, so a fragment created
         * without it crashes when its presenter is created.
         */
        fun newInstance(preConversationPreviewLauncher: ConversationPreviewLauncher) =
            ConversationDetailsFragment().apply {
                this.arguments = Bundle().apply {
                    putParcelable(CONVERSATION_PREVIEW, preConversationPreviewLauncher)
                }
            }
    }

    /**
     * Each lookup runs on first access and dereferences view with !!, so it must not be touched
     * before onCreateView has returned a view.
     */
    val recyclerView by lazy {
        view!!.findViewById<RecyclerView>(R.id.conversation_rv_list)
    }
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val edMessage by lazy { view!!.findViewById<RobotoEditText>(R.id.conversation_ed_message) }
    val vSend by lazy { view!!.findViewById<RobotoButton>(R.id.conversation_btn_send) }
    val vProgress by lazy { view!!.findViewById<ProgressBar>(R.id.conversation_progress) }

    /**
     * Set in onViewCreated; showMessages, addNewMessages, showSubTitle and scrollDown all rely on
     * it being set by then.
     */
    lateinit var adapter: ConversationDetailsAdapter

    @InjectPresenter
    @Inject
    lateinit var presenter: ConversationDetailsPresenter

    override val layoutId: Int = R.layout.messages_details_fragment

    @ProvidePresenter
    override fun providePresenter(): ConversationDetailsPresenter {
        val preConversationPreviewLauncher: ConversationPreviewLauncher =
            args.getParcelable(CONVERSATION_PREVIEW)!!
        presenter = ConversationDetailsPresenter(preConversationPreviewLauncher)
        return presenter
    }

    // Null until the presenter has been injected or created
    override val providePresenter: ConversationDetailsPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.msg_conversations) { onBackPressed() }
        // Starts disabled; only the text watcher below turns it on.
        vSend.isEnabled = false
        // The lambda gives the adapter the presenter's disposable container each time it is
        // called, rather than capturing it once.
        adapter = ConversationDetailsAdapter {
            presenter.adapterCompositeDisposable
        }
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        recyclerView.adapter = adapter

        // Sending is allowed only for non-empty text whose first character is not a newline:
        // "\nhi" keeps the button disabled, while "hi\n" enables it.
        edMessage.addTextWatcher { text ->
            vSend.isEnabled = text.isNotEmpty() && text[0] != '\n'
        }
        vSend.setOnClickListener {
            presenter.onSendClicked(edMessage.text.toString())
            // The field is not cleared here; the presenter can reset it through setSendInput.
            closeKeyboard()
        }
    }

    override fun showMessages(list: List<MessageDataModel>) {
        adapter.setItems(list)
        scrollDown()
    }

    override fun addNewMessages(addMessage: List<MessageDataModel>) {
        adapter.setItems(addMessage)
        scrollDown()
    }

    override fun setSendInput(text: String) {
        edMessage.setText(text)
        // Puts the cursor after the last character, e.g. "abc" gives selection 3.
        edMessage.setSelection(text.length)
    }


    /**
     * Disabling both the field and its cursor blocks typing, and the hint can tell the user why.
     */
    override fun setCanSendMessage(canSend: Boolean, inputHint: String) {
        enableSendEditText(canSend)
        edMessage.hint = inputHint
    }

    override fun showSubTitle(subtitle: String) {
        adapter.setTitle(subtitle)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    private fun enableSendEditText(enable: Boolean) {
        edMessage.isEnabled = enable
        edMessage.isCursorVisible = enable
    }

    private fun scrollDown() {
        // Scrolls to the last index, e.g. 12 items scroll to position 11.
        recyclerView.layoutManager?.scrollToPosition(adapter.itemCount - 1)
    }

    /**
     * Reports RESULT_OK to the hosting activity before finishing it.
     */
    override fun closeWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
