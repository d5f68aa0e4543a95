/*
 * Passes Branch deep-link session results to a navigation callback. init or reInit start a Branch
 * session with branchListener, which pushes each successful set of referring parameters into a
 * ReplaySubject. registerListener subscribes one callback that reads those parameters on the main
 * thread and picks a target string. Only one listener may be registered at a time, so
 * unregisterListener must run before registering again.
 */
package com.talbebex.android.ui.screens

import android.app.Activity
import android.util.Log
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import org.json.JSONException
import org.json.JSONObject

class BranchProvider {

    companion object {
        const val DEFAULT = ""
        const val EVENT = "eventItem"
        const val MESSAGES = "messages"
        const val NOTIFICATIONS = "notifications"
        const val PROVIDER = "providerProfile"
    }

    /**
     * A ReplaySubject keeps every value pushed so far and replays them to each new subscription,
     * so a listener registered after the session finished, or registered again later, still sees
     * those parameters.
     */
    private val referringParamsSubject = ReplaySubject.create<JSONObject>()
    private var activity: Activity? = null

    private var listenerDisposable: Disposable? = null

    private val branchListener = object : Branch.BranchReferralInitListener {

        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {

            if (error == null) {

                Log.i("BRANCH SDK", referringParams.toString())

                // Null parameters without an error are dropped and never reach the subject.
                referringParams?.let {
                    referringParamsSubject.onNext(it)
                }
            } else {
                Log.e("BRANCH SDK", error.message)
            }
        }
    }

    fun init(activity: Activity) {

        // Only the first call on an instance starts a session, and this class never resets the
        // field.
        if (this.activity != null) return

        this.activity = activity

        Branch.getInstance()
            .initSession(branchListener, activity.intent.data, activity)
    }

    fun reInit(activity: Activity) {

        // Unlike init, there is no guard here: each call replaces the held activity and
        // re-initialises the session.
        this.activity = activity

        Branch.getInstance().reInitSession(
            activity, branchListener
        )
    }

    fun registerListener(onNavigateTo: (jsonResponse: JSONObject, screenTo: String) -> Unit) {

        if (listenerDisposable != null) {
            throw RuntimeException("Listener already registered")
        }

        // observeOn makes onNavigateTo run on the main thread no matter which thread the Branch
        // listener delivered on.
        listenerDisposable = referringParamsSubject
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                try {

                    // getBoolean and getString throw JSONException when a key is missing. The
                    // catch below drops only that value and keeps the subscription alive.
                    val isClicked = it.getBoolean("+clicked_branch_link")

                    if (isClicked) {

                        val action = it.getString("action")

                        // For example, action "navigate" with navigateTo "messages" calls
                        // onNavigateTo(it, "messages"). Any other action passes the sharedObject
                        // value instead.
                        if (action == "navigate") {
                            val navigateTo = it.getString("navigateTo")
                            onNavigateTo(it, navigateTo)
                        } else {
                            // share deeplink
                            val sharedObject = it.getString("sharedObject")
                            onNavigateTo(it, sharedObject)
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            .subscribe()
    }

    fun unregisterListener() {
        listenerDisposable?.dispose()
        // Clearing the field lets registerListener accept a new callback, and calling this with
        // nothing registered does nothing.
        listenerDisposable = null
    }
}
