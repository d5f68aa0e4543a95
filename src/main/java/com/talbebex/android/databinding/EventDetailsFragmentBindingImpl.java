/*
 * Binds the event details screen's views to an EventDetailsViewModel. It fills an 85-slot view
 * array, observes fifteen LiveData values from the view model, and turns them into visibility and
 * text updates plus three click actions. setViewModel, invalidateAll and every observed LiveData
 * change only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock, re-reads just the affected values, re-registers their
 * observers and pushes the results to the views. Clicks on mboundView4, mboundView5 and onlineRow
 * pass through three callback objects into _internalCallbackOnClick, which calls the matching
 * present method on the current view model.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener interface so the three click callbacks built in the constructor
 * can hand each click back to _internalCallbackOnClick along with their numeric id. Every view
 * this class or its superclass holds is cast out of the single bindings array that mapBindings
 * builds.
 */
public class EventDetailsFragmentBindingImpl extends EventDetailsFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-bindings are declared, so mapBindings has no nested bindings to create for
     * this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once in the static block below and shared by every instance; mapBindings only reads
     * it while building the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource ID to its slot in the bindings array. Slots 18 to 84 are filled
        // from this map. The lower slots, 0 to 17, are found through layout tags instead, and
        // those are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talbebex.android.R.id.toolbar_unit_with_two_actions, 18);
        // IDs here come from both com.talbebex.android.R and com.talbebex.android.prod.R. Each one
        // must equal the ID the inflated view actually carries. If it does not, mapBindings finds
        // no view for that entry and its slot stays null.
        sViewsWithIds.put(com.talbebex.android.prod.R.id.scroll_view, 19);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_img_background, 20);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_heading_section, 21);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_event_name, 22);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_edit_event, 23);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_header_business, 24);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_header_host, 25);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_type_container, 26);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_event_type, 27);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_date, 28);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_time_container, 29);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_time, 30);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_time_session, 31);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_places_section, 32);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_places, 33);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_places, 34);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_persons, 35);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_persons, 36);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_price_container, 37);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_price, 38);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_book_with_package, 39);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_booking_open_date_container, 40);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_booking_open_date, 41);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_status_container, 42);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_status, 43);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_add_photo, 44);
        sViewsWithIds.put(com.talbebex.android.R.id.inner_id_3, 45);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_buttons_container, 46);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_book, 47);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_tv_book_progress, 48);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_share, 49);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_dates_container, 50);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_rv_dates, 51);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_details_rv_progress, 52);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_fragment_divider, 53);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.packages_row, 54);
        sViewsWithIds.put(com.talbebex.android.R.id.packages_row_icon, 55);
        sViewsWithIds.put(com.talbebex.android.R.id.packages_row_text, 56);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.courses_row, 57);
        sViewsWithIds.put(com.talbebex.android.R.id.courses_row_icon, 58);
        sViewsWithIds.put(com.talbebex.android.R.id.courses_row_text, 59);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.online_row_legacy, 60);
        sViewsWithIds.put(com.talbebex.android.R.id.online_row_icon_legacy, 61);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.online_row_text_legacy, 62);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.online_row_login_details_text_legacy, 63);
        sViewsWithIds.put(com.talbebex.android.R.id.online_row_icon, 64);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_location_container, 65);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_address, 66);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_address_secondary, 67);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_location_disclosure, 68);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_user_container, 69);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.friend_item_iv_photo, 70);
        sViewsWithIds.put(com.talbebex.android.R.id.friend_item_tv_friends_name, 71);
        // The value passed to put decides where each view lands, not the order of the calls, so
        // slot 73 can be registered before slot 72.
        sViewsWithIds.put(com.talbebex.android.R.id.friend_item_tv_host_mutual, 73);
        sViewsWithIds.put(com.talbebex.android.R.id.friend_item_tv_host_pro, 72);
        sViewsWithIds.put(com.talbebex.android.R.id.friend_item_tv_mutual, 74);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_gym_container, 75);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_iv_gym, 76);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_gym_name, 77);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_location, 78);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_tv_following, 79);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_travel_container, 80);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_travel_primary_text, 81);
        sViewsWithIds.put(com.talbebex.android.R.id.event_details_travel_secondary_text, 82);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.fetched_progress, 83);
        // 84 is the highest slot used. That is why the public constructor asks mapBindings for an
        // array of 85 entries, indices 0 to 84.
        sViewsWithIds.put(com.talbebex.android.prod.R.id.progress, 84);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Progress view in slot 17. executeBindings makes it VISIBLE while viewModel.showProgress
     * holds true, and GONE otherwise, including when the value, its LiveData or the view model is
     * null.
     */
    @NonNull
    private final com.talbebex.android.ui.wigets.ProgressView mboundView17;
    /**
     * Container in slot 2 that is VISIBLE only when showBookingAction is false. mboundView3 is set
     * from the same value in the same step with the opposite result, so after that update exactly
     * one of the two is shown.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Container in slot 3, VISIBLE when showBookingAction is true and GONE when it is false or
     * null.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Button in slot 4. Its text comes from bookButtonTitle, its visibility from showBookButton,
     * and its click goes through callback id 1 to presentBookingProcess. Text and visibility
     * depend on separate dirty bits, so either can update without the other.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    /**
     * Button in slot 5. Its visibility follows showManageBookingsButton, and its click goes
     * through callback id 2 to presentManageBookings.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    /**
     * Container in slot 8 whose visibility is the inverse of subAccountsBookingEnabled: VISIBLE
     * when that value is false or null, and GONE when it is true.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback32;
    /**
     * mCallback32, mCallback33 and mCallback34 carry callback ids 1, 2 and 3. They are created
     * once, so the same listener objects serve for the life of the binding, and each resolves the
     * view model only at click time.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * Entry point for inflation. mapBindings walks root, puts tagged views in slots 0 to 17 and
     * ID-matched views at the slots given by sViewsWithIds, then the filled array goes to the
     * private constructor. Any view not found in the layout leaves its slot null.
     */
    public EventDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 85, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views from the bindings array to the superclass in its parameter order. Reordering
     * the casts below would change which superclass field receives which view.
     */
    private EventDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of LiveData slots this binding observes. It matches localFieldId 0 to
        // 14 in onFieldChange and the registration indices used in executeBindings. Each cast must
        // match the real view class in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 15
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[59]
            , (android.widget.ImageView) bindings[44]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[47]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[39]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[12]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[23]
            , (android.view.View) bindings[53]
            , (com.talbebex.android.ui.screens.events.details.EventDetailsWidgetView) bindings[1]
            , (android.widget.LinearLayout) bindings[75]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.ProgressBar) bindings[52]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[49]
            , (android.widget.LinearLayout) bindings[13]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[80]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[81]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[82]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[66]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[67]
            , (android.widget.ProgressBar) bindings[48]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[28]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[22]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[27]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[79]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[77]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[24]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[25]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[78]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[16]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[36]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[34]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[14]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.ProgressBar) bindings[83]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[70]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[71]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[73]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[72]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[74]
            , (android.view.View) bindings[45]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.RelativeLayout) bindings[60]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[11]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[63]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[10]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[62]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[56]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[84]
            , (android.widget.ScrollView) bindings[19]
            , (android.view.View) bindings[18]
            );
        // Resets to null the tags that mapBindings used to locate the tag-bound views. Views found
        // only through their resource ID are not touched here.
        this.eventDetailsDescriptionContainer.setTag(null);
        this.eventDetailsFragmentRoot.setTag(null);
        this.eventDetailsLongDescriptionContainer.setTag(null);
        this.eventDetailsShortDescriptionContainer.setTag(null);
        this.eventDetailsTimeSlots.setTag(null);
        this.eventDetailsTimeSlotsContainer.setTag(null);
        this.eventDetailsTvLocationDescription.setTag(null);
        this.eventDetailsTvShortDescription.setTag(null);
        // The root RelativeLayout in slot 0 is held only by this class. No binding expression
        // changes it below, but its tag is still cleared like the other tag-bound views.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView17 = (com.talbebex.android.ui.wigets.ProgressView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.onlineRow.setTag(null);
        this.onlineRowLoginDetailsText.setTag(null);
        this.onlineRowText.setTag(null);
        // Links root to this binding so the binding can later be found from the root view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback32 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Passing this as the listener makes every click land in _internalCallbackOnClick. The
        // second argument becomes the sourceId that its switch tests, so the ids here and the
        // cases there must stay in step.
        mCallback33 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        mCallback34 = new com.talbebex.android.generated.callback.OnClickListener(this, 3);
        // Requests a full first bind. The views show no bound values until executeBindings
        // actually runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The object lock guards mDirtyFlags, which setters, LiveData callbacks and
        // executeBindings all write.
        synchronized(this) {
                // Assigns rather than ORs, so only flag 16 remains set. That is enough: every mask
                // in executeBindings includes 0x10000 (for example 0x18001), so one full rebind
                // runs every read block, every view update and the click listener setup.
                mDirtyFlags = 0x10000L;
        }
        // Only schedules a pass. Code that needs the views updated at once would call
        // executePendingBindings from the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. executeBindings zeroes mDirtyFlags at its
            // start, so this returns false from then until the next change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the viewModel id, which lets generic callers tell that this layout
        // declares no other variable.
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (3 == variableId) {
            // A non-null value that is not an EventDetailsViewModel fails the cast with
            // ClassCastException. Null is accepted and clears the view model.
            setViewModel((com.talbebex.android.ui.screens.events.details.EventDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.details.EventDetailsViewModel ViewModel) {
        // The field belongs to the superclass. The new value is not compared with the old one, so
        // setting the same view model again still makes every view-model-derived block re-read its
        // values.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 15 (0x8000) is part of every field mask in executeBindings. The getters are
            // therefore called again and each LiveData registration moves to the new view model's
            // objects. Click listeners are not re-attached, because that step needs flag 16.
            mDirtyFlags |= 0x8000L;
        }
        // Reports variable id 3 as changed to any property-change listeners registered on this
        // binding, before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so the
        // case numbers must match those indices. An unknown id returns false and marks nothing
        // dirty.
        switch (localFieldId) {
            case 0 :
                // A true return tells the base class that something was marked dirty and a rebind
                // is needed.
                return onChangeViewModelShowManageBookingsButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOnlineUrlLoginText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOnlineUrlLoginText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowConsolidatedEvents((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSubAccountsBookingEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowJoiningInstructions((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelEvent((androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.EventDataModel>) object, fieldId);
            case 7 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowBookButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelOnlineUrlText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeViewModelShowBookingAction((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelShowAbout((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelShowAvailableOnline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelShowDescription((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelBookButtonTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowManageBookingsButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowManageBookingsButton, int fieldId) {
        // fieldId 0 is the whole-object change that a LiveData value update reports; any other
        // field id is ignored. Each handler below follows the same pattern with its own bit, equal
        // to 1 shifted left by its slot. Slot 0 gives 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnlineUrlLoginText(androidx.lifecycle.LiveData<java.lang.String> ViewModelOnlineUrlLoginText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowOnlineUrlLoginText(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowOnlineUrlLoginText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowConsolidatedEvents(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowConsolidatedEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubAccountsBookingEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubAccountsBookingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowJoiningInstructions(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowJoiningInstructions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvent(androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.EventDataModel> ViewModelEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 6 gives bit 0x40. It drives both the joining-instructions text and the
                    // about text, since both are read from the same event value.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // showProgress is observed as a MutableLiveData, but it is handled like the other slots:
        // slot 7 gives bit 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBookButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBookButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnlineUrlText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelOnlineUrlText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBookingAction(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBookingAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 10 (0x400) feeds two views at once, mboundView2 and mboundView3, which
                    // get opposite visibility.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAbout(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAbout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAvailableOnline(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowAvailableOnline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowDescription(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookButtonTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelBookButtonTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 14 is the highest registered slot (0x4000), the last of the fifteen
                    // counted in the super constructor call.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step. Changes that arrive while this
        // pass runs set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. A local whose block is skipped keeps its
        // default, but that default is never applied, because each view update tests the same mask
        // as the block that computes its value.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowManageBookingsButton = null;
        boolean viewModelShowManageBookingsButtonValue = false;
        int viewModelShowManageBookingsButtonViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOnlineUrlLoginText = null;
        java.lang.String viewModelOnlineUrlLoginTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOnlineUrlLoginText = null;
        boolean viewModelShowOnlineUrlLoginTextValue = false;
        int viewModelShowOnlineUrlLoginTextViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowConsolidatedEvents = null;
        boolean viewModelShowConsolidatedEventsValue = false;
        int viewModelShowConsolidatedEventsViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubAccountsBookingEnabled = null;
        boolean viewModelSubAccountsBookingEnabledValue = false;
        boolean notViewModelSubAccountsBookingEnabledValue = false;
        int viewModelSubAccountsBookingEnabledViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowJoiningInstructions = null;
        boolean viewModelShowJoiningInstructionsValue = false;
        int viewModelShowJoiningInstructionsViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.EventDataModel> viewModelEvent = null;
        com.talbebex.android.domain.data_models.EventDataModel viewModelEventGetValue = null;
        java.lang.String viewModelEventGetJoiningInstructions = null;
        java.lang.String viewModelEventGetAbout = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        boolean viewModelShowProgressValue = false;
        int viewModelShowProgressViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBookButton = null;
        boolean viewModelShowBookButtonValue = false;
        int viewModelShowBookButtonViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelOnlineUrlText = null;
        java.lang.CharSequence viewModelOnlineUrlTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBookingAction = null;
        boolean viewModelShowBookingActionValue = false;
        int viewModelShowBookingActionViewGONEVISIBLE = 0;
        int viewModelShowBookingActionViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAbout = null;
        boolean viewModelShowAboutValue = false;
        int viewModelShowAboutViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAvailableOnline = null;
        boolean viewModelShowAvailableOnlineValue = false;
        int viewModelShowAvailableOnlineViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowDescription = null;
        boolean viewModelShowDescriptionValue = false;
        int viewModelShowDescriptionViewVISIBLEGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBookButtonTitle = null;
        java.lang.String viewModelBookButtonTitleGetValue = null;
        // Reads mViewModel once, so the whole pass works from one reference even if setViewModel
        // runs meanwhile. A null view model skips every getter, and each value falls back to its
        // default: GONE for visibility and null for text.
        com.talbebex.android.ui.screens.events.details.EventDetailsViewModel viewModel = mViewModel;

        // 0x1ffff covers flags 0 to 16. When none of them is set, no value is read, and since
        // every later mask lies inside this range, no view changes either.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // 0x18001 is 0x10000 (full rebind) plus 0x8000 (new view model) plus 0x1
            // (showManageBookingsButton changed). The same pattern, with the slot bit swapped,
            // guards every block below.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showManageBookingsButton
                        viewModelShowManageBookingsButton = viewModel.getShowManageBookingsButton();
                    }
                    // Observes the LiveData in slot 0 and drops the observer on any different
                    // object held there before. Passing null, when the view model or its getter
                    // yields none, removes the observation.
                    updateLiveDataRegistration(0, viewModelShowManageBookingsButton);


                    // read viewModel.showManageBookingsButton.getValue()
                    viewModelShowManageBookingsButtonValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowManageBookingsButton != null ? viewModelShowManageBookingsButton.getValue() : null);
                // Records the branch taken in bits above flag 16 of the local copy only: 0x100000
                // for true, 0x80000 for false. The view updates below test only the low bits, so
                // these bits do not choose which setters run. safeUnbox turns a null value into
                // false, so mboundView5 stays GONE until the LiveData holds true.
                if((dirtyFlags & 0x18001L) != 0) {
                    if(viewModelShowManageBookingsButtonValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.showManageBookingsButton.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowManageBookingsButtonViewVISIBLEGONE = ((viewModelShowManageBookingsButtonValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineUrlLoginText
                        viewModelOnlineUrlLoginText = viewModel.getOnlineUrlLoginText();
                    }
                    updateLiveDataRegistration(1, viewModelOnlineUrlLoginText);


                    // If the LiveData is missing, the text stays null. Applying null text leaves
                    // onlineRowLoginDetailsText showing no text.
                    if (viewModelOnlineUrlLoginText != null) {
                        // read viewModel.onlineUrlLoginText.getValue()
                        viewModelOnlineUrlLoginTextGetValue = viewModelOnlineUrlLoginText.getValue();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showOnlineUrlLoginText
                        viewModelShowOnlineUrlLoginText = viewModel.getShowOnlineUrlLoginText();
                    }
                    updateLiveDataRegistration(2, viewModelShowOnlineUrlLoginText);


                    // read viewModel.showOnlineUrlLoginText.getValue()
                    viewModelShowOnlineUrlLoginTextValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOnlineUrlLoginText != null ? viewModelShowOnlineUrlLoginText.getValue() : null);
                // Example: when showOnlineUrlLoginText holds Boolean.TRUE, branch bit 0x4000000000
                // is recorded and onlineRowLoginDetailsText gets VISIBLE. When the value is null
                // or false, 0x2000000000 is recorded and it gets GONE.
                if((dirtyFlags & 0x18004L) != 0) {
                    if(viewModelShowOnlineUrlLoginTextValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }


                    // read viewModel.showOnlineUrlLoginText.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowOnlineUrlLoginTextViewVISIBLEGONE = ((viewModelShowOnlineUrlLoginTextValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This result sets the visibility of eventDetailsTimeSlotsContainer only; the time
            // slot view inside it gets no bound value here.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showConsolidatedEvents
                        viewModelShowConsolidatedEvents = viewModel.getShowConsolidatedEvents();
                    }
                    updateLiveDataRegistration(3, viewModelShowConsolidatedEvents);


                    // read viewModel.showConsolidatedEvents.getValue()
                    viewModelShowConsolidatedEventsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowConsolidatedEvents != null ? viewModelShowConsolidatedEvents.getValue() : null);
                if((dirtyFlags & 0x18008L) != 0) {
                    if(viewModelShowConsolidatedEventsValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }


                    // read viewModel.showConsolidatedEvents.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowConsolidatedEventsViewVISIBLEGONE = ((viewModelShowConsolidatedEventsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subAccountsBookingEnabled
                        viewModelSubAccountsBookingEnabled = viewModel.getSubAccountsBookingEnabled();
                    }
                    updateLiveDataRegistration(4, viewModelSubAccountsBookingEnabled);


                    // read viewModel.subAccountsBookingEnabled.getValue()
                    viewModelSubAccountsBookingEnabledValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSubAccountsBookingEnabled != null ? viewModelSubAccountsBookingEnabled.getValue() : null);
                    // read !(viewModel.subAccountsBookingEnabled.getValue())
                    notViewModelSubAccountsBookingEnabledValue = !(viewModelSubAccountsBookingEnabledValue);
                // The value is negated first, so the branch bits record the negated result.
                // Enabled true gives false, bit 0x80000000 and GONE for mboundView8. False or null
                // gives true, bit 0x100000000 and VISIBLE.
                if((dirtyFlags & 0x18010L) != 0) {
                    if(notViewModelSubAccountsBookingEnabledValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read !(viewModel.subAccountsBookingEnabled.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSubAccountsBookingEnabledViewVISIBLEGONE = ((notViewModelSubAccountsBookingEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showJoiningInstructions controls only the long description container. The text shown
            // inside it comes from the event block that follows.
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showJoiningInstructions
                        viewModelShowJoiningInstructions = viewModel.getShowJoiningInstructions();
                    }
                    updateLiveDataRegistration(5, viewModelShowJoiningInstructions);


                    // read viewModel.showJoiningInstructions.getValue()
                    viewModelShowJoiningInstructionsValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowJoiningInstructions != null ? viewModelShowJoiningInstructions.getValue() : null);
                if((dirtyFlags & 0x18020L) != 0) {
                    if(viewModelShowJoiningInstructionsValue) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read viewModel.showJoiningInstructions.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowJoiningInstructionsViewVISIBLEGONE = ((viewModelShowJoiningInstructionsValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.event
                        viewModelEvent = viewModel.getEvent();
                    }
                    updateLiveDataRegistration(6, viewModelEvent);


                    // getValue is called only on a non-null LiveData. A missing LiveData or a null
                    // value leaves both strings below null.
                    if (viewModelEvent != null) {
                        // read viewModel.event.getValue()
                        viewModelEventGetValue = viewModelEvent.getValue();
                    }


                // Both strings are read from the same event snapshot, so they match each other
                // within one pass even if the LiveData changes afterwards. A null event clears
                // both texts when they are applied.
                if (viewModelEventGetValue != null) {
                    // read viewModel.event.getValue().getJoiningInstructions()
                    viewModelEventGetJoiningInstructions = viewModelEventGetValue.getJoiningInstructions();
                    // read viewModel.event.getValue().getAbout()
                    viewModelEventGetAbout = viewModelEventGetValue.getAbout();
                }
            }
            // Shows the progress view in slot 17 while showProgress is true. A null
            // MutableLiveData or a null value hides it.
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(7, viewModelShowProgress);


                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                if((dirtyFlags & 0x18080L) != 0) {
                    if(viewModelShowProgressValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEGONE = ((viewModelShowProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Sets only mboundView4's visibility; its title is handled by the separate slot 14
            // block, so a title change does not re-evaluate visibility.
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBookButton
                        viewModelShowBookButton = viewModel.getShowBookButton();
                    }
                    updateLiveDataRegistration(8, viewModelShowBookButton);


                    // read viewModel.showBookButton.getValue()
                    viewModelShowBookButtonValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBookButton != null ? viewModelShowBookButton.getValue() : null);
                if((dirtyFlags & 0x18100L) != 0) {
                    if(viewModelShowBookButtonValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.showBookButton.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowBookButtonViewVISIBLEGONE = ((viewModelShowBookButtonValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // onlineUrlText is typed as CharSequence rather than String, so a styled value can be
            // handed to onlineRowText as it is.
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineUrlText
                        viewModelOnlineUrlText = viewModel.getOnlineUrlText();
                    }
                    updateLiveDataRegistration(9, viewModelOnlineUrlText);


                    if (viewModelOnlineUrlText != null) {
                        // read viewModel.onlineUrlText.getValue()
                        viewModelOnlineUrlTextGetValue = viewModelOnlineUrlText.getValue();
                    }
            }
            // One boolean gives two results: VISIBLE or GONE for mboundView3, and the reverse for
            // mboundView2. True records bits 0x10000000 and 0x400000000; false or null records
            // 0x8000000 and 0x200000000.
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showBookingAction
                        viewModelShowBookingAction = viewModel.getShowBookingAction();
                    }
                    updateLiveDataRegistration(10, viewModelShowBookingAction);


                    // read viewModel.showBookingAction.getValue()
                    viewModelShowBookingActionValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBookingAction != null ? viewModelShowBookingAction.getValue() : null);
                if((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelShowBookingActionValue) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }


                    // read viewModel.showBookingAction.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowBookingActionViewVISIBLEGONE = ((viewModelShowBookingActionValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.showBookingAction.getValue() ? View.GONE : View.VISIBLE
                    viewModelShowBookingActionViewGONEVISIBLE = ((viewModelShowBookingActionValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // showAbout governs eventDetailsShortDescriptionContainer, whose text comes from
            // event.getAbout in the event block.
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAbout
                        viewModelShowAbout = viewModel.getShowAbout();
                    }
                    updateLiveDataRegistration(11, viewModelShowAbout);


                    // read viewModel.showAbout.getValue()
                    viewModelShowAboutValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAbout != null ? viewModelShowAbout.getValue() : null);
                if((dirtyFlags & 0x18800L) != 0) {
                    if(viewModelShowAboutValue) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read viewModel.showAbout.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowAboutViewVISIBLEGONE = ((viewModelShowAboutValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x19000 is 0x10000 plus 0x8000 plus slot 12's bit 0x1000. The result sets
            // onlineRow's visibility.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAvailableOnline
                        viewModelShowAvailableOnline = viewModel.getShowAvailableOnline();
                    }
                    updateLiveDataRegistration(12, viewModelShowAvailableOnline);


                    // read viewModel.showAvailableOnline.getValue()
                    viewModelShowAvailableOnlineValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAvailableOnline != null ? viewModelShowAvailableOnline.getValue() : null);
                if((dirtyFlags & 0x19000L) != 0) {
                    if(viewModelShowAvailableOnlineValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.showAvailableOnline.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowAvailableOnlineViewVISIBLEGONE = ((viewModelShowAvailableOnlineValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a000 combines flags 16 and 15 with slot 13's bit 0x2000. The result shows or
            // hides eventDetailsDescriptionContainer as a whole.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showDescription
                        viewModelShowDescription = viewModel.getShowDescription();
                    }
                    updateLiveDataRegistration(13, viewModelShowDescription);


                    // read viewModel.showDescription.getValue()
                    viewModelShowDescriptionValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowDescription != null ? viewModelShowDescription.getValue() : null);
                if((dirtyFlags & 0x1a000L) != 0) {
                    if(viewModelShowDescriptionValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read viewModel.showDescription.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowDescriptionViewVISIBLEGONE = ((viewModelShowDescriptionValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c000 combines flags 16 and 15 with slot 14's bit 0x4000. A null LiveData leaves
            // the title null, and mboundView4 then shows no text.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bookButtonTitle
                        viewModelBookButtonTitle = viewModel.getBookButtonTitle();
                    }
                    updateLiveDataRegistration(14, viewModelBookButtonTitle);


                    if (viewModelBookButtonTitle != null) {
                        // read viewModel.bookButtonTitle.getValue()
                        viewModelBookButtonTitleGetValue = viewModelBookButtonTitle.getValue();
                    }
            }
        }
        // View updates follow. Each is guarded by the same mask as the block that computed its
        // value, so a view is touched only when one of its inputs, the view model or a full rebind
        // is pending.
        if ((dirtyFlags & 0x1a000L) != 0) {

            this.eventDetailsDescriptionContainer.setVisibility(viewModelShowDescriptionViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            this.eventDetailsLongDescriptionContainer.setVisibility(viewModelShowJoiningInstructionsViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            this.eventDetailsShortDescriptionContainer.setVisibility(viewModelShowAboutViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            this.eventDetailsTimeSlotsContainer.setVisibility(viewModelShowConsolidatedEventsViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // one, so an unchanged event does not reset these text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDetailsTvLocationDescription, viewModelEventGetJoiningInstructions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDetailsTvShortDescription, viewModelEventGetAbout);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            this.mboundView17.setVisibility(viewModelShowProgressViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // mboundView2 receives the reversed result and mboundView3 the direct one, which keeps
            // them in opposite states.
            this.mboundView2.setVisibility(viewModelShowBookingActionViewGONEVISIBLE);
            this.mboundView3.setVisibility(viewModelShowBookingActionViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelBookButtonTitleGetValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            this.mboundView4.setVisibility(viewModelShowBookButtonViewVISIBLEGONE);
        }
        // Listeners are set only on a full rebind, such as the first pass requested by the
        // constructor. The callbacks read mViewModel at click time, so a later setViewModel needs
        // no re-attachment.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mboundView4.setOnClickListener(mCallback32);
            this.mboundView5.setOnClickListener(mCallback33);
            this.onlineRow.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.mboundView5.setVisibility(viewModelShowManageBookingsButtonViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // Applies the negated subAccountsBookingEnabled result, so mboundView8 appears exactly
            // when sub-account booking is reported as not enabled.
            this.mboundView8.setVisibility(viewModelSubAccountsBookingEnabledViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            this.onlineRow.setVisibility(viewModelShowAvailableOnlineViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // The text and visibility of onlineRowLoginDetailsText come from different slots, 1
            // and 2, so either can change without the other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineRowLoginDetailsText, viewModelOnlineUrlLoginTextGetValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            this.onlineRowLoginDetailsText.setVisibility(viewModelShowOnlineUrlLoginTextViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Null text here, from a missing view model or LiveData, leaves onlineRow's text view
            // showing no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineRowText, viewModelOnlineUrlTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talbebex.android.ui.screens.events.details.EventDetailsViewModel viewModel = mViewModel;

        // sourceId is the id given to each callback in the constructor: 1 for mboundView4, 2 for
        // mboundView5 and 3 for onlineRow. Any other value does nothing.
        switch (sourceId) {
            case 1: {
                // trap null
                if ((viewModel) != null) {


                    // Runs only when a view model is set; with none, the click is ignored rather
                    // than failing.
                    viewModel.presentBookingProcess();
                }
                break;
            }
            case 2: {
                // trap null
                if ((viewModel) != null) {


                    viewModel.presentManageBookings();
                }
                break;
            }
            case 3: {
                // trap null
                if ((viewModel) != null) {


                    viewModel.presentOnlineUrl();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showManageBookingsButton
        flag 1 (0x2L): viewModel.onlineUrlLoginText
        flag 2 (0x4L): viewModel.showOnlineUrlLoginText
        flag 3 (0x8L): viewModel.showConsolidatedEvents
        flag 4 (0x10L): viewModel.subAccountsBookingEnabled
        flag 5 (0x20L): viewModel.showJoiningInstructions
        flag 6 (0x40L): viewModel.event
        flag 7 (0x80L): viewModel.showProgress
        flag 8 (0x100L): viewModel.showBookButton
        flag 9 (0x200L): viewModel.onlineUrlText
        flag 10 (0x400L): viewModel.showBookingAction
        flag 11 (0x800L): viewModel.showAbout
        flag 12 (0x1000L): viewModel.showAvailableOnline
        flag 13 (0x2000L): viewModel.showDescription
        flag 14 (0x4000L): viewModel.bookButtonTitle
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): full rebind
        higher flags: branch taken by each visibility expression
    flag mapping end*/
}
