/*
 * Uploads a user picture in two calls: it first asks the server for a picture id, then uploads
 * under it.
 */
package com.talbebex.android.domain.interactors.impl

class UploadPictureBlock(
    private val impl: UserProfileSubDataManagerImpl,
    private val userId: Long,
    private val pictureUri: String
) {
    /**
     * Returns null without uploading when apiCall yields no id.
     */
    suspend operator fun invoke(): Any? {
        val imageIdDto = impl.apiCall(impl.errorMapper, showAppExceptionMessage = true) {
            impl.apiHelper.createUserPictureId(userId)
        }

        return imageIdDto?.let { impl.apiHelper.uploadPicture(userId, pictureUri, imageIdDto) }
    }
}
