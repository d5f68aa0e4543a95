/*
 * Shows the conversations in a RecyclerView whose header holds a no-messages onboarding cell and a
 * new-message button. Row clicks, the button and the cell's close action go to the presenter. The
 * presenter drives the screen back through the view methods, which set items, the prompt and
 * progress, or open ConversationDetailsActivity for a new or existing conversation. The adapter
 * and onboarding cell exist only after onViewCreated, so those callbacks must not arrive earlier.
 */
package com.talbebex.android.ui.screens.messages.list

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.MessageDataModel
import com.talbebex.android.ui.screens.messages.details.ConversationDetailsActivity
import com.talbebex.android.ui.screens.messages.details.ConversationPreviewLauncher
import com.talbebex.android.ui.wigets.OnBoardingCell
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConversationsFragment : BaseMvpFragment<ConversationsPresenter>(), ConversationsView {

    @InjectPresenter
    @Inject
    lateinit var presenter: ConversationsPresenter

    @Suppress("unused")
    @ProvidePresenter
    override fun providePresenter(): ConversationsPresenter {
        presenter = ConversationsPresenter()
        return presenter
    }

    /**
     * Returns null, rather than throwing UninitializedPropertyAccessException, while no presenter
     * has been set.
     */
    override val providePresenter: ConversationsPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    override val layoutId = R.layout.messages_list_fragment
    /**
     * Looked up once, on first use; view!! throws if that first use happens while the fragment has
     * no view.
     */
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.message_list_rv_list) }
    lateinit var vNoMessages: OnBoardingCell
    val vProgress: ProgressBar by lazy { view!!.findViewById<ProgressBar>(R.id.progress) }

    lateinit var adapter: ConversationsListAdapter

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vList.layoutManager = LinearLayoutManager(requireActivity())

        // Inflated with the list as parent so it gets list layout params, but it is not attached;
        // it is handed to the adapter instead.
        val hV = LayoutInflater.from(activity).inflate(R.layout.message_list_header, vList, false)
        vNoMessages = hV.findViewById(R.id.message_list_iv_no_messages)
        val createMessages = hV.findViewById<View>(R.id.message_list_iv_new_message)

        createMessages.setOnClickListener { presenter.onCreateNewConversation() }

        // The last lambda reads presenter.adapterCompositeDisposable each time the adapter calls
        // it, not once here.
        adapter = ConversationsListAdapter(
            { vM -> presenter.onConversationClicked(vM) },
            hV,
            { presenter.adapterCompositeDisposable }
        )

        vNoMessages.showClosable(true, 0) { presenter.onCloseBoarding() }
        vList.adapter = adapter
    }

    override fun showCreateNewMessages() {
        startNewActivity(
            requireActivity(),
            ConversationDetailsActivity::class,
            ConversationDetailsActivity.argsNewConversations()
        )
    }

    override fun showMessages(conversations: List<MessageDataModel>) {
        adapter.setItems(conversations)
    }

    override fun showPrompt(show: Boolean) {
        vNoMessages.visible(show)
    }

    override fun showProgress(show: Boolean) {
        // The progress bar and the list get opposite flags, so true shows progress and hides the
        // list.
        vProgress.visible(show)
        vList.visible(show.not())
    }

    override fun showConversationDetailsScreen(conversationPreviewLauncher: ConversationPreviewLauncher) {
        startNewActivity(
            requireActivity(),
            ConversationDetailsActivity::class,
            ConversationDetailsActivity.argsConversation(conversationPreviewLauncher)
        )
    }
}
