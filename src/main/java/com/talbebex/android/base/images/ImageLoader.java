/*
 * Declares an image-loading abstraction that turns a URL, a drawable resource id or a typed image
 * object into a RequestBuilder. Callers configure the builder fluently and finish with
 * into(ImageView). The builder keeps the source and display options as plain protected fields for
 * subclasses to read when into() runs, optionally reporting the outcome through Callback.
 */
package com.talbebex.android.base.images;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public interface ImageLoader {

    RequestBuilder load(String url);
    RequestBuilder load(int drawableId);
    RequestBuilder loadUser(UserImage image);
    RequestBuilder loadCourse(CourseImage image);
    RequestBuilder loadProvider(ProviderImage image);
    RequestBuilder loadInterest(InterestImage image);
    RequestBuilder loadInfo(InfoImage image);
    RequestBuilder loadEvent(EventImage image);
    RequestBuilder loadFeed(FeedImage image);
    RequestBuilder loadPartnerReward(PartnerRewardImage image);

    interface Callback {
        void onImageLoaded(Drawable image);
        void onError(Throwable error);
    }

    abstract class RequestBuilder {

        /**
         * Only one source is set, by whichever constructor was used; the other field stays at null
         * or 0.
         */
        protected String url = null;
        /**
         * Center crop is on by default; whichever of centerCrop() or nonCenterCrop() is called
         * last decides.
         */
        protected boolean isCenterCrop = true;
        protected int drawableId = 0;
        protected int placeholderId = 0;
        protected int errorId = 0;

        public RequestBuilder(String url) {
            this.url = url;
        }

        public RequestBuilder(int drawableId) {
            this.drawableId = drawableId;
        }

        /**
         * Each setter returns this, so calls chain, e.g. placeholder(a).error(b).into(view).
         */
        public RequestBuilder placeholder(@DrawableRes int id) {
            this.placeholderId = id;
            return this;
        }

        public RequestBuilder nonCenterCrop() {
            isCenterCrop = false;
            return this;
        }

        public RequestBuilder centerCrop() {
            isCenterCrop = true;
            return this;
        }

        public RequestBuilder error(@DrawableRes int id) {
            this.errorId = id;
            return this;
        }

        /**
         * Terminal call that starts the load; the overload below also reports success or failure
         * through Callback.
         */
        public abstract void into(ImageView imageView);

        public abstract void into(ImageView imageView, Callback callback);
    }
}
