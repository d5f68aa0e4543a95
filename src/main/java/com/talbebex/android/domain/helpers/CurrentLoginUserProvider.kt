/*
 * Holds the logged-in user id, loads it lazily from preferences, and publishes changes through a
 * BehaviorSubject. Changing or flushing the id persists it, updates the Sentry user and notifies
 * observers; id 0 means nobody is logged in.
 */
package com.talbebex.android.domain.helpers

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.sentry.Sentry
import io.sentry.protocol.User

class CurrentLoginUserProvider constructor(private val preferenceHelper: PreferenceHelper) {

    private var _currentLoginUserId = 0L

    private var _isUserLogin = false

    /**
     * Seeded at construction from the stored id; the two fields above are initialised first, so
     * this call can use them.
     */
    private var subject: BehaviorSubject<Long> = BehaviorSubject.createDefault(getLoginUserId())

    fun isLoggedIn() = _isUserLogin

    /**
     * The same id as getLoginUserId(), for callers that read it as a property.
     */
    val loginUserId: Long
        @JvmName("loginUserId") get() = getLoginUserId()

    fun getLoginUserId(): Long {
        // Zero also means not yet loaded, so preferences are read again on each call until a
        // non-zero id is stored.
        if (_currentLoginUserId == 0L) {
            _currentLoginUserId = preferenceHelper.get(CURRENT_USER_ID, 0L)
            if (_currentLoginUserId != 0L) {
                _isUserLogin = true
            }
        }
        return _currentLoginUserId
    }

    fun observeLoginUser(): Observable<Long> = subject
            .filter { it != 0L }

    fun changeLoginUserId(userId: Long) {
        // Passing the current id again writes nothing and emits nothing.
        if (_currentLoginUserId == userId)
            return
        _currentLoginUserId = userId
        preferenceHelper.save(CURRENT_USER_ID, userId)
        // Setting 0 here leaves the login flag as it was; flush is what clears it.
        if (_currentLoginUserId != 0L) _isUserLogin = true
        val user = User()
        user.id = userId.toString()
        Sentry.setUser(user)
        subject.onNext(_currentLoginUserId)
    }

    fun changeLoginState(state: Boolean) {
        // Changes only the flag; the stored id and subscribers are untouched.
        _isUserLogin = state
    }

    fun flush() {
        _currentLoginUserId = 0L
        _isUserLogin = false
        preferenceHelper.save(CURRENT_USER_ID, 0L)
        Sentry.configureScope {
            it.user = null
        }
        subject.onNext(_currentLoginUserId)
    }

    companion object {
        const val CURRENT_USER_ID = "CURRENT_USER_ID"
    }
}
