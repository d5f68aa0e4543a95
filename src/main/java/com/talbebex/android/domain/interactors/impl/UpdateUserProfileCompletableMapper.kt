/*
 * Builds the Completable that applies a profile edit, starting from the user's current profile.
 * The steps run in a fixed order: first the stored picture is deleted if needed, then a new
 * picture is uploaded, then the edited fields are sent. The shared editUserProfileModel carries
 * newPhotoId from one step to the next. The profile returned by the server is saved locally, and
 * the Completable ends when that save has run.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.ext.toSingle
import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.data.api.request.UpdateUserRequest
import com.talbebex.android.domain.models.user.UpdateUserProfileModel
import com.talbebex.android.domain.models.user.UserProfileModel
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function

class UpdateUserProfileCompletableMapper(
    private val impl: UserProfileSubDataManagerImpl,
    private val editUserProfileModel: UpdateUserProfileModel
) : Function<Optional<UserProfileModel>, CompletableSource> {
    override fun apply(userProfile: Optional<UserProfileModel>): CompletableSource {
        //if user had uploaded pic before, the old pic is deleted first when it should be removed or a new one is uploaded
        val userCurrentPic = userProfile.ifNull?.defaultPicture.orEmpty()
        // For example, a current picture "p1" with newPhotoPath "/x.jpg" gives true, while an
        // empty current picture gives false whatever the flags are.
        val needDeleteFirst = userCurrentPic.isNotEmpty() && (editUserProfileModel.deleteOldUserImage == true || editUserProfileModel.newPhotoPath?.isNotEmpty() == true)
        // Delete errors are swallowed, so a failed delete still lets the chain go on. doOnSuccess
        // sits after onErrorResumeNext, so newPhotoId is cleared to "" whether or not the delete
        // succeeded.
        val chain1 = if (needDeleteFirst) {
            impl.apiHelper.deleteUserPicture(impl.currentLoginUserProvider.loginUserId, userCurrentPic)
                .map { impl.saveEntityHelper.saveUserProfile(it) }
                .map { true }
                .onErrorResumeNext { _: Throwable -> true.toSingle() }
                .doOnSuccess { editUserProfileModel.newPhotoId = "" }
        } else {
            Single.just(true)
        }
        // The upload runs only after chain1 has finished, so its image id replaces the "" that
        // chain1 set.
        val chain2 = if(editUserProfileModel.newPhotoPath?.isNotEmpty() == true) {
            chain1.flatMap {
                impl.apiHelper.uploadPicture(impl.currentLoginUserProvider.loginUserId, editUserProfileModel.newPhotoPath)
                    .map { imageId ->
                        editUserProfileModel.newPhotoId = imageId
                        editUserProfileModel }
            }
        } else {
            chain1.map { editUserProfileModel }
        }
        // defaultPicture is sent as newPhotoId. That value is "" after a delete with no upload,
        // the new id after an upload, and otherwise whatever the model already held.
        val chain3 = chain2.flatMap { _ ->

        val newHomeAddress = editUserProfileModel.newHomeAddress?.let {
            // placePrimary is the description, placeSecondary the first address line; geo stays
            // null when the address has no location.
            LocationDto(
                description = it.placePrimary,
                address1 = it.placeSecondary,
                geo = it.location?.let { loc ->
                    LocationDto.Geo(loc.latitude, loc.longitude)
                }
            )
        }

        val newWorkAddress = editUserProfileModel.newWorkAddress?.let {
            LocationDto(
                description = it.placePrimary,
                address1 = it.placeSecondary,
                geo = it.location?.let { loc ->
                    LocationDto.Geo(loc.latitude, loc.longitude)
                }
            )
        }
        return@flatMap impl.apiHelper.run {
            editProfile(
                impl.currentLoginUserProvider.loginUserId,
                UpdateUserRequest(
                    firstName = editUserProfileModel.firstName,
                    lastName = editUserProfileModel.lastName,
                    emailAddress = editUserProfileModel.email,
                    bio = editUserProfileModel.bio,
                    myInterests = editUserProfileModel.interests,
                    defaultPicture = editUserProfileModel.newPhotoId,
                    countryCode = editUserProfileModel.countryCode,
                    locationHome = newHomeAddress,
                    locationWork = newWorkAddress,
                    excludeFromSearch = editUserProfileModel.excludeFromSearch
                )
            )
        }
        }.map { impl.saveEntityHelper.saveUserProfile(it) }
        // Errors from the upload, the edit or the save reach the subscriber; only delete errors
        // are dropped.
        return chain3.ignoreElement()
    }
}
