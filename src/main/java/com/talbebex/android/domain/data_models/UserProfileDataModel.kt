/*
 * Wraps one user profile record so that a single object can feed several list adapters and user
 * screens. Plain fields are read from the wrapped model on each access, while the location streams
 * and the image are built on first use and then reused. Derived values such as the display name,
 * parent status and current-user flags are computed here from the wrapped data and the login id
 * read through dataManager().
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.images.UserImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.domain.DataManager
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.domain.models.user.UserProfileModel.ParentStatus
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserAdapterItem
import com.talbebex.android.ui.screens.network.NetworkAdapterItem
import com.talbebex.android.ui.screens.network.users.list.UserListAdapterItem
import com.talbebex.android.ui.screens.search.SearchAdapterItem
import io.reactivex.Observable

/**
 * As a data class with one constructor property, its equality, hashCode and copy depend only on
 * the wrapped model, not on the lazy or initialized fields.
 */
data class UserProfileDataModel(
    private val userProfileModel: UserProfileModel
) : DataModel, NetworkAdapterItem, ProviderExternalUserAdapterItem, SearchAdapterItem, UserListAdapterItem {
    override val typeSearchAdapterItem: Int = SearchAdapterItem.USER

    override val typeExternalProviderUserAdapter: Int = ProviderExternalUserAdapterItem.ITEM

    override val networkAdapterItemType: Int = NetworkAdapterItem.FRIEND_ITEM

    override val userListAdapterItemType: Int = UserListAdapterItem.ITEM

    val id: Long
        get() = userProfileModel.id
    /**
     * Prefers imageSlug and falls back to defaultPicture, so it is null only when both are null.
     */
    val imageId: String?
        get() = userProfileModel.imageSlug ?: userProfileModel.defaultPicture
    val isInstructor: Boolean
        get() = userProfileModel.isInstructor
    val firstName: String
        get() = userProfileModel.firstName
    val lastName: String
        get() = userProfileModel.lastName
    // location type 2 = home, 3 = work
    val homeLocation: Observable<List<LocationDataModel>> by lazy {
        dataManager().observeLocation(objectId = this.id, objectType = LocationModel.TYPE_USER_HOME)
    }
    val workLocation: Observable<List<LocationDataModel>> by lazy {
        dataManager().observeLocation(objectId = this.id, objectType = LocationModel.TYPE_USER_WORK)
    }
    /**
     * Reads the login id again on every access, so unlike isCurrentUser it follows a later change
     * of the logged-in user.
     */
    val amI: Boolean
        get() = dataManager().getCurrentLoginUserId() == userProfileModel.id
    val rewardPoints: Int
        get() = userProfileModel.rewardPoints
    val bio: String
        get() = userProfileModel.bio
    val location: String
        get() = userProfileModel.location
    val countryCode: String
        get() = userProfileModel.countryCode
    val emailAddress: String
        get() = userProfileModel.emailAddress
    val excludeFromSearch: Boolean
        get() = userProfileModel.excludeFromSearch
    val image: Image by lazy {
        UserImage(userId = this.id, imageId = imageId)
    }
    /**
     * Example: "Ann" and "Lee" give "Ann Lee", "Ann" and "" give "Ann", and two empty names give
     * "".
     */
    val fullName: String
        get() = when{
            firstName.isNotEmpty() -> if (lastName.isNotEmpty()) "$firstName $lastName" else firstName
            else -> lastName
        }
    /**
     * A null raw value, or a null result from getFromValue, falls back to None.
     */
    val parentStatus: UserProfileModel.ParentStatus
        get() = userProfileModel.parentStatus?.let { ParentStatus.getFromValue(it) } ?: ParentStatus.None
    val parentStatusArchived: Boolean
        get() = parentStatus == ParentStatus.Archived
    // evaluated once, when the model is created
    val isCurrentUser: Boolean = dataManager().getCurrentLoginUserId() == userProfileModel.id
}
