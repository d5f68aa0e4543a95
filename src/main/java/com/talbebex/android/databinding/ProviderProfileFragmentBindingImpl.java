/*
 * Keeps the provider profile screen's views in step with a ProviderProfileViewModel through
 * Android data binding. Nine LiveData values on the view model each own one bit in mDirtyFlags,
 * and so do the view model reference itself and a full-invalidation marker. onFieldChange and
 * setViewModel set these bits and request a rebind. executeBindings later takes and clears the
 * bits under a lock, re-reads only the affected values and writes them to the views. Nine click
 * listeners, each built with a numeric id, call back into _internalCallbackOnClick, which
 * dispatches to a view model method using whichever view model is set when the click happens.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

/**
 * Implements the generated callback Listener so that each OnClickListener built in the constructor
 * can report its click, tagged with its numeric id, back to _internalCallbackOnClick.
 */
public class ProviderProfileFragmentBindingImpl extends ProviderProfileFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array. Slots
     * 22 to 28 come after the 22 tagged slots 0 to 21, which gives the 29 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_default_image, 22);
        sViewsWithIds.put(R.id.guideline_vertical_start, 23);
        sViewsWithIds.put(R.id.guideline_vertical_end, 24);
        sViewsWithIds.put(R.id.guideline_horizontal_start, 25);
        sViewsWithIds.put(R.id.guideline_horizontal_end, 26);
        sViewsWithIds.put(R.id.iv_logo_image, 27);
        sViewsWithIds.put(R.id.view_divider, 28);
    }
    /**
     * One bit per source. Bits 0x1 to 0x100 belong to LiveData local field ids 0 to 8, 0x200 to a
     * new view model and 0x400 to a full invalidation. The field starts with every bit set, but
     * the constructor's invalidateAll replaces that with 0x400 before any binding runs. It is only
     * read or written inside synchronized(this), because the setters and executeBindings all
     * change it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mTvInfoClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTvPackagesShowClickListener;
    @Nullable
    private final android.view.View.OnClickListener mIvInfoClickListener;
    @Nullable
    private final android.view.View.OnClickListener mButtonMessageClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTvCoursesShowClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTvSessionsShowClickListener;
    @Nullable
    private final android.view.View.OnClickListener mButtonFollowClickListener;
    @Nullable
    private final android.view.View.OnClickListener mTvOnDemandShowClickListener;
    @Nullable
    private final android.view.View.OnClickListener mButtonUnfollowClickListener;

    /**
     * Finds the views for all 29 slots in the inflated root and passes that array to the private
     * constructor.
     */
    public ProviderProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes the views to the base binding in the order of
     * its constructor parameters. The 9 is the number of local field ids that onFieldChange
     * handles. If a cast's order and the parameter order drift apart, the wrong view is stored or
     * a ClassCastException is thrown.
     */
    private ProviderProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[28]
            );
        // Clears the tag of each view that has a binding expression, after mapBindings has used
        // those tags to find the views.
        this.buttonFollow.setTag(null);
        this.buttonMessage.setTag(null);
        this.buttonUnfollow.setTag(null);
        this.ivInfo.setTag(null);
        // Slot 0 holds the root CoordinatorLayout.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerViewCourses.setTag(null);
        this.recyclerViewEvents.setTag(null);
        this.recyclerViewOnDemandObjects.setTag(null);
        this.recyclerViewPackages.setTag(null);
        this.topAppBar.setTag(null);
        this.tvAbout.setTag(null);
        this.tvAvailableCourses.setTag(null);
        this.tvAvailablePackages.setTag(null);
        this.tvCoursesShow.setTag(null);
        this.tvInfo.setTag(null);
        this.tvName.setTag(null);
        this.tvOnDemand.setTag(null);
        this.tvOnDemandShow.setTag(null);
        this.tvPackagesShow.setTag(null);
        this.tvSessionsShow.setTag(null);
        this.tvUpcomingSessions.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mTvInfoClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 4);
        // The second argument is the source id that _internalCallbackOnClick switches on:
        // buttonMessage 1, buttonFollow 2, buttonUnfollow 3, tvInfo 4, ivInfo 5, tvSessionsShow 6,
        // tvPackagesShow 7, tvCoursesShow 8, tvOnDemandShow 9. These ids must stay in step with
        // the cases of that switch.
        mTvPackagesShowClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 7);
        mIvInfoClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 5);
        mButtonMessageClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        mTvCoursesShowClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 8);
        mTvSessionsShowClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 6);
        mButtonFollowClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        mTvOnDemandShowClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 9);
        mButtonUnfollowClickListener = new com.talbebex.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind, on which the click listeners and every view value are
        // set.
        invalidateAll();
    }

    /**
     * Marks everything stale by setting only the 0x400 bit. Every group mask in executeBindings
     * includes 0x400, so all values are recomputed and the click listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending bits. This loses nothing, because 0x400 on
                // its own selects every group.
                mDirtyFlags = 0x400L;
        }
        // Binding runs later rather than here, and hasPendingBindings reports true until it does.
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, for example right after construction or after a
     * LiveData change, until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel) variable);
        }
        else {
            // Any other id is ignored and reported back as false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets 0x200, which every group mask includes. The next bind
     * therefore re-reads all nine LiveData sources from the new model and moves the observers onto
     * them. The click listeners are not re-attached, because they read mViewModel when clicked.
     */
    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel ViewModel) {
        // The field is written before the bit is set, so the bind that the bit triggers reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anyone observing this binding's property 3 that the variable changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot that executeBindings passed
     * to updateLiveDataRegistration, from 0 for packages to 8 for the unfollow flag. Returning
     * true means a dirty bit was set and a rebind is wanted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProviderPackages((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.packages.PackageModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelProviderCourses((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.courses.CourseModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelProviderEvents((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.event.EventWithStatusItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelProviderOnDemandObjects((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelProviderProfileActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelProvider((androidx.lifecycle.LiveData<com.talbebex.android.domain.models.provider.ProviderModel>) object, fieldId);
            case 6 :
                return onChangeViewModelShowFollowButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShowUnFollowButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Slot ids outside 0 to 8 set no bit and report no change.
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole value, sets bit 0x1, which the 0x601 mask in
     * executeBindings matches to rebind the packages list. Any other fieldId returns false and
     * leaves the flags alone.
     */
    private boolean onChangeViewModelProviderPackages(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.packages.PackageModel>> ViewModelProviderPackages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is picked up by the 0x602 mask, which rebinds the course list, its header and its
     * show link.
     */
    private boolean onChangeViewModelProviderCourses(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.courses.CourseModel>> ViewModelProviderCourses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is picked up by the 0x604 mask, which rebinds the events list and both session
     * labels.
     */
    private boolean onChangeViewModelProviderEvents(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.event.EventWithStatusItemModel>> ViewModelProviderEvents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is picked up by the 0x608 mask, which rebinds the on-demand list and its two labels.
     */
    private boolean onChangeViewModelProviderOnDemandObjects(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel>> ViewModelProviderOnDemandObjects, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is picked up by the 0x610 mask, which recomputes the message button's enabled state
     * and text.
     */
    private boolean onChangeViewModelProviderProfileActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProviderProfileActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is picked up by the 0x620 mask, which rewrites the toolbar title, the name and the
     * about text.
     */
    private boolean onChangeViewModelProvider(androidx.lifecycle.LiveData<com.talbebex.android.domain.models.provider.ProviderModel> ViewModelProvider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is picked up by the 0x640 mask, which recomputes the follow button's visibility.
     */
    private boolean onChangeViewModelShowFollowButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowFollowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern for the progress flag, which is typed as MediatorLiveData. Bit 0x80
     * feeds the 0x680 mask.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is picked up by the 0x700 mask, which recomputes the unfollow button's visibility.
     */
    private boolean onChangeViewModelShowUnFollowButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowUnFollowButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, each group whose mask hits the dirty bits reads its LiveData,
     * re-registers the observer and derives view values into locals. Then the same masks decide
     * which views get written. A group that is not selected is not written either, so its views
     * keep their last values instead of taking the locals' defaults.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change reported while this pass runs
        // then sets a fresh bit and triggers another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProviderAbout = null;
        java.util.List<com.talbebex.android.domain.models.courses.CourseModel> viewModelProviderCoursesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowUnFollowButton = null;
        java.lang.Boolean viewModelShowUnFollowButtonGetValue = null;
        boolean viewModelShowUnFollowButtonSafeUnbox = false;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.packages.PackageModel>> viewModelProviderPackages = null;
        androidx.lifecycle.LiveData<com.talbebex.android.domain.models.provider.ProviderModel> viewModelProvider = null;
        int viewModelShowProgressBooleanGpViewUIConstantsVISIBLEViewModelShowPr10 = 0;
        java.lang.String viewModelProviderName = null;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel>> viewModelProviderOnDemandObjects = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFollowButton = null;
        java.util.List<com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel> viewModelProviderOnDemandObjectsGetValue = null;
        boolean viewModelProviderOnDemandObjectsGetValueSizeGt0 = false;
        java.lang.Boolean viewModelShowFollowButtonGetValue = null;
        boolean viewModelShowFollowButtonSafeUnbox = false;
        java.util.List<com.talbebex.android.domain.models.packages.PackageModel> viewModelProviderPackagesGetValue = null;
        boolean viewModelProviderPackagesGetValueSizeGt0 = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowProgress = null;
        // Reads the view model once into a local, so every group in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel = mViewModel;
        int viewModelProviderCoursesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = 0;
        boolean viewModelProviderCoursesGetValueSizeGt0 = false;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean viewModelShowProgressSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProviderProfileActive = null;
        java.lang.String viewModelProviderActiveBooleanButtonMessageGetResourcesGetStringVieModelProvide3 = null;
        int viewModelProviderPackagesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = 0;
        int viewModelShowUnFollowButtonViewUIConstantsVISIBLEViewUIConstantsGONE = 0;
        int viewModelShowFollowButtonGpViewUIConstantsVISIBLEViewUIConstantsGONE = 0;
        java.lang.Boolean viewModelProviderProfileActiveGetValue = null;
        boolean viewModelProviderProfileActiveSafeUnbox = false;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.event.EventWithStatusItemModel>> viewModelProviderEvents = null;
        int viewModelProviderOnDemandObjectsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = 0;
        java.util.List<com.talbebex.android.domain.models.event.EventWithStatusItemModel> viewModelProviderEventsGetValue = null;
        boolean viewModelProviderEventsGetValueSizeGt0 = false;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.courses.CourseModel>> viewModelProviderCourses = null;
        com.talbebex.android.domain.models.provider.ProviderModel viewModelProviderGetValue = null;
        int viewModelProviderEventsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = 0;

        // 0x7ff covers every bit from 0x1 to 0x400. If none of them is set there is nothing to
        // compute.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 is the packages bit 0x1 plus 0x200 for a new view model and 0x400 for a full
            // invalidation. Each later group uses the same shape with its own low bit.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerPackages
                        viewModelProviderPackages = viewModel.getProviderPackages();
                    }
                    // Points slot 0 at the current packages LiveData, or unregisters it when that
                    // LiveData is null, so emissions from a replaced view model no longer reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelProviderPackages);


                    // A null view model leaves the LiveData null, and a LiveData that was never
                    // set returns null, so in both cases the list stays null.
                    if (viewModelProviderPackages != null) {
                        // read viewModel.providerPackages.getValue()
                        viewModelProviderPackagesGetValue = viewModelProviderPackages.getValue();
                    }


                    // read (viewModel.providerPackages.getValue() != null) ? (viewModel.providerPackages.getValue().size() > 0) : false
                    viewModelProviderPackagesGetValueSizeGt0 = ((viewModelProviderPackagesGetValue != null) ? (((viewModelProviderPackagesGetValue != null) ? viewModelProviderPackagesGetValue.size() : 0) > 0) : false);
                // A null list and an empty list both count as no packages. A list of 3 items gives
                // true and VISIBLE, while 0 items or null gives false and GONE. The branch bits
                // set here go only into the local copy, never into mDirtyFlags.
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelProviderPackagesGetValueSizeGt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read (viewModel.providerPackages.getValue() != null) ? (viewModel.providerPackages.getValue().size() > 0) : false ? View.VISIBLE : View.GONE
                    viewModelProviderPackagesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = ((viewModelProviderPackagesGetValueSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Same steps as the packages group. The VISIBLE or GONE result controls both
            // tvAvailableCourses and tvCoursesShow.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerCourses
                        viewModelProviderCourses = viewModel.getProviderCourses();
                    }
                    // Slot 1 is the courses registration, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelProviderCourses);


                    if (viewModelProviderCourses != null) {
                        // read viewModel.providerCourses.getValue()
                        viewModelProviderCoursesGetValue = viewModelProviderCourses.getValue();
                    }


                    // read (viewModel.providerCourses.getValue() != null) ? (viewModel.providerCourses.getValue().size() > 0) : false
                    viewModelProviderCoursesGetValueSizeGt0 = ((viewModelProviderCoursesGetValue != null) ? (((viewModelProviderCoursesGetValue != null) ? viewModelProviderCoursesGetValue.size() : 0) > 0) : false);
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelProviderCoursesGetValueSizeGt0) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read (viewModel.providerCourses.getValue() != null) ? (viewModel.providerCourses.getValue().size() > 0) : false ? View.VISIBLE : View.GONE
                    viewModelProviderCoursesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = ((viewModelProviderCoursesGetValueSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Events group. An empty or null list hides tvUpcomingSessions and tvSessionsShow
            // together.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerEvents
                        viewModelProviderEvents = viewModel.getProviderEvents();
                    }
                    // Slot 2 is the events registration, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelProviderEvents);


                    if (viewModelProviderEvents != null) {
                        // read viewModel.providerEvents.getValue()
                        viewModelProviderEventsGetValue = viewModelProviderEvents.getValue();
                    }


                    // read (viewModel.providerEvents.getValue() != null) ? (viewModel.providerEvents.getValue().size() > 0) : false
                    viewModelProviderEventsGetValueSizeGt0 = ((viewModelProviderEventsGetValue != null) ? (((viewModelProviderEventsGetValue != null) ? viewModelProviderEventsGetValue.size() : 0) > 0) : false);
                if((dirtyFlags & 0x604L) != 0) {
                    if(viewModelProviderEventsGetValueSizeGt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read (viewModel.providerEvents.getValue() != null) ? (viewModel.providerEvents.getValue().size() > 0) : false ? View.VISIBLE : View.GONE
                    viewModelProviderEventsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = ((viewModelProviderEventsGetValueSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // On-demand group. An empty or null list hides tvOnDemand and tvOnDemandShow together.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerOnDemandObjects
                        viewModelProviderOnDemandObjects = viewModel.getProviderOnDemandObjects();
                    }
                    // Slot 3 is the on-demand registration, matching case 3 in onFieldChange.
                    updateLiveDataRegistration(3, viewModelProviderOnDemandObjects);


                    if (viewModelProviderOnDemandObjects != null) {
                        // read viewModel.providerOnDemandObjects.getValue()
                        viewModelProviderOnDemandObjectsGetValue = viewModelProviderOnDemandObjects.getValue();
                    }


                    // read (viewModel.providerOnDemandObjects.getValue() != null) ? (viewModel.providerOnDemandObjects.getValue().size() > 0) : false
                    viewModelProviderOnDemandObjectsGetValueSizeGt0 = ((viewModelProviderOnDemandObjectsGetValue != null) ? (((viewModelProviderOnDemandObjectsGetValue != null) ? viewModelProviderOnDemandObjectsGetValue.size() : 0) > 0) : false);
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelProviderOnDemandObjectsGetValueSizeGt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read (viewModel.providerOnDemandObjects.getValue() != null) ? (viewModel.providerOnDemandObjects.getValue().size() > 0) : false ? View.VISIBLE : View.GONE
                    viewModelProviderOnDemandObjectsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE = ((viewModelProviderOnDemandObjectsGetValueSizeGt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A single active flag both enables the message button and chooses its text.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerProfileActive
                        viewModelProviderProfileActive = viewModel.getProviderProfileActive();
                    }
                    // Slot 4 is the active-flag registration, matching case 4 in onFieldChange.
                    updateLiveDataRegistration(4, viewModelProviderProfileActive);


                    if (viewModelProviderProfileActive != null) {
                        // read viewModel.providerProfileActive.getValue()
                        viewModelProviderProfileActiveGetValue = viewModelProviderProfileActive.getValue();
                    }


                    // read safeUnbox(viewModel.providerProfileActive.getValue())
                    viewModelProviderProfileActiveSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProviderProfileActiveGetValue);
                // safeUnbox turns a null Boolean into false. With no view model or an unset value,
                // the button is therefore disabled and shows the gym_not_available string, looked
                // up through buttonMessage's resources.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelProviderProfileActiveSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read safeUnbox(viewModel.providerProfileActive.getValue()) ? @string/profile_message : @string/gym_not_available
                    viewModelProviderActiveBooleanButtonMessageGetResourcesGetStringVieModelProvide3 = ((viewModelProviderProfileActiveSafeUnbox) ? (buttonMessage.getResources().getString(R.string.profile_message)) : (buttonMessage.getResources().getString(R.string.gym_not_available)));
            }

            // Name and about both come from one provider value. If the view model, the LiveData or
            // the value is null, both stay null and the views are set to null.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provider
                        viewModelProvider = viewModel.getProvider();
                    }
                    // Slot 5 is the provider registration, matching case 5 in onFieldChange.
                    updateLiveDataRegistration(5, viewModelProvider);


                    if (viewModelProvider != null) {
                        // read viewModel.provider.getValue()
                        viewModelProviderGetValue = viewModelProvider.getValue();
                    }


                    if (viewModelProviderGetValue != null) {
                        // read viewModel.provider.getValue().getAbout()
                        viewModelProviderAbout = viewModelProviderGetValue.getAbout();
                        // read viewModel.provider.getValue().getName()
                        viewModelProviderName = viewModelProviderGetValue.getName();
                    }
            }

            // A null or false follow flag gives GONE, so buttonFollow takes no layout space.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFollowButton
                        viewModelShowFollowButton = viewModel.getShowFollowButton();
                    }
                    // Slot 6 is the follow-flag registration, matching case 6 in onFieldChange.
                    updateLiveDataRegistration(6, viewModelShowFollowButton);


                    if (viewModelShowFollowButton != null) {
                        // read viewModel.showFollowButton.getValue()
                        viewModelShowFollowButtonGetValue = viewModelShowFollowButton.getValue();
                    }


                    // read safeUnbox(viewModel.showFollowButton.getValue())
                    viewModelShowFollowButtonSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFollowButtonGetValue);
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelShowFollowButtonSafeUnbox) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read safeUnbox(viewModel.showFollowButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowFollowButtonGpViewUIConstantsVISIBLEViewUIConstantsGONE = ((viewModelShowFollowButtonSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null or false progress flag gives GONE for the progress bar.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Slot 7 is the progress registration, matching case 7 in onFieldChange.
                    updateLiveDataRegistration(7, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelShowProgressSafeUnbox) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressBooleanGpViewUIConstantsVISIBLEViewModelShowPr10 = ((viewModelShowProgressSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null or false unfollow flag gives GONE for buttonUnfollow. This flag is
            // independent of the follow flag, so both buttons can be shown or hidden together.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUnFollowButton
                        viewModelShowUnFollowButton = viewModel.getShowUnFollowButton();
                    }
                    // Slot 8 is the unfollow registration, matching case 8 in onFieldChange.
                    updateLiveDataRegistration(8, viewModelShowUnFollowButton);


                    if (viewModelShowUnFollowButton != null) {
                        // read viewModel.showUnFollowButton.getValue()
                        viewModelShowUnFollowButtonGetValue = viewModelShowUnFollowButton.getValue();
                    }


                    // read safeUnbox(viewModel.showUnFollowButton.getValue())
                    viewModelShowUnFollowButtonSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUnFollowButtonGetValue);
                if((dirtyFlags & 0x700L) != 0) {
                    if(viewModelShowUnFollowButtonSafeUnbox) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read safeUnbox(viewModel.showUnFollowButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowUnFollowButtonViewUIConstantsVISIBLEViewUIConstantsGONE = ((viewModelShowUnFollowButtonSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The click listeners are attached only when 0x400 is set, and only invalidateAll sets it.
        // setViewModel alone does not re-attach them, and it does not need to, because each click
        // reads mViewModel at that moment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.buttonFollow.setOnClickListener(mButtonFollowClickListener);
            this.buttonMessage.setOnClickListener(mButtonMessageClickListener);
            this.buttonUnfollow.setOnClickListener(mButtonUnfollowClickListener);
            this.ivInfo.setOnClickListener(mIvInfoClickListener);
            this.tvCoursesShow.setOnClickListener(mTvCoursesShowClickListener);
            this.tvInfo.setOnClickListener(mTvInfoClickListener);
            this.tvOnDemandShow.setOnClickListener(mTvOnDemandShowClickListener);
            this.tvPackagesShow.setOnClickListener(mTvPackagesShowClickListener);
            this.tvSessionsShow.setOnClickListener(mTvSessionsShowClickListener);
        }
        // Each write below is guarded by the same mask as its compute block, so a view is written
        // only when its locals were filled in during this pass.
        if ((dirtyFlags & 0x640L) != 0) {

            this.buttonFollow.setVisibility(viewModelShowFollowButtonGpViewUIConstantsVISIBLEViewUIConstantsGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The enabled state and the text come from the same unboxed flag, so they always
            // agree.
            this.buttonMessage.setEnabled(viewModelProviderProfileActiveSafeUnbox);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonMessage, viewModelProviderActiveBooleanButtonMessageGetResourcesGetStringVieModelProvide3);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.buttonUnfollow.setVisibility(viewModelShowUnFollowButtonViewUIConstantsVISIBLEViewUIConstantsGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.progress.setVisibility(viewModelShowProgressBooleanGpViewUIConstantsVISIBLEViewModelShowPr10);
        }
        // The list adapter's bindItems receives the LiveData itself, not its current value. The
        // header and the show link share one visibility value.
        if ((dirtyFlags & 0x602L) != 0) {

            com.talbebex.android.ui.screens.providers.profile.adapters.ProviderCoursesAdapter.bindItems(this.recyclerViewCourses, viewModelProviderCourses);
            this.tvAvailableCourses.setVisibility(viewModelProviderCoursesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
            this.tvCoursesShow.setVisibility(viewModelProviderCoursesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
        }
        // Events list, header and show link, all driven by the 0x604 group.
        if ((dirtyFlags & 0x604L) != 0) {

            com.talbebex.android.ui.screens.providers.profile.adapters.ProviderEventsAdapter.bindItems(this.recyclerViewEvents, viewModelProviderEvents);
            this.tvSessionsShow.setVisibility(viewModelProviderEventsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
            this.tvUpcomingSessions.setVisibility(viewModelProviderEventsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
        }
        // On-demand list and its two labels, all driven by the 0x608 group.
        if ((dirtyFlags & 0x608L) != 0) {

            com.talbebex.android.ui.screens.providers.profile.adapters.ProviderOnDemandObjectsAdapter.bindItems(this.recyclerViewOnDemandObjects, viewModelProviderOnDemandObjects);
            this.tvOnDemand.setVisibility(viewModelProviderOnDemandObjectsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
            this.tvOnDemandShow.setVisibility(viewModelProviderOnDemandObjectsGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
        }
        // Packages list, header and show link, all driven by the 0x601 group.
        if ((dirtyFlags & 0x601L) != 0) {

            com.talbebex.android.ui.screens.providers.profile.adapters.ProviderPackagesAdapter.bindItems(this.recyclerViewPackages, viewModelProviderPackages);
            this.tvAvailablePackages.setVisibility(viewModelProviderPackagesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
            this.tvPackagesShow.setVisibility(viewModelProviderPackagesGetValueSizeGt0ViewUIConstantsVISIBLEViewUIConstantsGONE);
        }
        // The provider name goes both to the toolbar title and to tvName.
        if ((dirtyFlags & 0x620L) != 0) {

            this.topAppBar.setTitle(viewModelProviderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAbout, viewModelProviderAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelProviderName);
        }
    }
    /**
     * Routes a click from one of the nine listeners by the id it was built with. mViewModel is
     * read at click time, so a click before any view model is set, or after it is set to null,
     * does nothing. An id outside 1 to 9 also does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.showContactsDialog()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel2 = mViewModel;
        // viewModel.message()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel1 = mViewModel;
        // viewModel.showOnDemandResourcesList()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel4 = mViewModel;
        // viewModel.unfollow()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel5 = mViewModel;
        // viewModel.showPackageList()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel8 = mViewModel;
        // viewModel.follow()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel7 = mViewModel;
        // viewModel.showContactsDialog()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel3 = mViewModel;
        // viewModel.showEventList()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel6 = mViewModel;
        // viewModel.showCoursesList()
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel0 = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 1 comes from buttonMessage. executeBindings disables that button while the
            // profile-active flag is false or null.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel1) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel1.message();
                }
                break;
            }
            // Id 2 comes from buttonFollow.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel7) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel7.follow();
                }
                break;
            }
            // Id 3 comes from buttonUnfollow.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel5) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel5.unfollow();
                }
                break;
            }
            // Ids 4 and 5, from tvInfo and ivInfo, both open the contacts dialog.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel2) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel2.showContactsDialog();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel3) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel3.showContactsDialog();
                }
                break;
            }
            // Id 6 comes from tvSessionsShow and opens the event list.
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel6) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel6.showEventList();
                }
                break;
            }
            // Id 7 comes from tvPackagesShow.
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel8) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel8.showPackageList();
                }
                break;
            }
            // Id 8 comes from tvCoursesShow.
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel0) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel0.showCoursesList();
                }
                break;
            }
            // Id 9 comes from tvOnDemandShow and opens the on-demand resources list.
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel4) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel4.showOnDemandResourcesList();
                }
                break;
            }
        }
    }
}
