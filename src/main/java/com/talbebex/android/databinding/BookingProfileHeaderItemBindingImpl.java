/*
 * Binds the booking profile header to a BookingProfileSelectViewModel: one text view shows
 * placesAvailableText, and the view at slot 1 switches its string on featureFlag. Each source has
 * its own dirty bit: 0x1 for places text, 0x2 for featureFlag, 0x4 for a new model and 0x8 for a
 * full refresh. executeBindings applies masks so that a change refreshes only the views that
 * depend on it. LiveData observers are registered in slots 0 and 1 during binding and report back
 * through onFieldChange.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel;

public class BookingProfileHeaderItemBindingImpl extends BookingProfileHeaderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because the root, the view at slot 1 and the places text at slot
        // 2 are all found by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public BookingProfileHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three view slots. The 2 passed to super in the private constructor is the
        // number of LiveData slots: places text and featureFlag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BookingProfileHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that were read during mapping. The view at slot 1 has no public
        // field, so it is kept privately as mboundView1.
        this.bookingPlacesAvailable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks, 0xd and 0xe, so a full refresh rewrites both text
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
        // Id 3 is the viewModel. Any other id is reported as not accepted.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((BookingProfileSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingProfileSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also falls inside both masks, so a new model re-reads both LiveData values and
            // re-registers both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateLiveDataRegistration calls in executeBindings:
                // 0 for placesAvailableText and 1 for featureFlag.
                return onChangeViewModelPlacesAvailableText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFeatureFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlacesAvailableText(androidx.lifecycle.LiveData<java.lang.String> ViewModelPlacesAvailableText, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. 0x1 triggers only
        // the places text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeatureFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeatureFlag, int fieldId) {
        // 0x2 triggers only the view at slot 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stringValuePlacesAvailableText = null;
        java.lang.String viewModelPlacesAvailableTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPlacesAvailableText = null;
        java.lang.Boolean viewModelFeatureFlagSafeUnboxViewModelFeatureFlag = false;
        java.lang.Boolean viewModelFeatureFlagValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeatureFlag = null;
        java.lang.String stringValueStringTitleForAttendingUserStringProfiles = null;
        com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel viewModel = mViewModel;

        synchronized(this) {
            // Taking the flags and clearing them under the lock keeps any change that arrives
            // during a bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines 0x1, 0x4 and 0x8: places text changed, a new model, or a full refresh.
            // Example: a featureFlag change alone sets 0x2, and 0x2 & 0xd is zero, so this block
            // is skipped and the places view keeps its text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.placesAvailableText
                        viewModelPlacesAvailableText = viewModel.getPlacesAvailableText();
                    }
                    // Points slot 0 at the model's current LiveData, or drops the observer when
                    // there is none.
                    updateLiveDataRegistration(0, viewModelPlacesAvailableText);


                    if (viewModelPlacesAvailableText != null) {
                        // read viewModel.placesAvailableText.getValue()
                        viewModelPlacesAvailableTextGetValue = viewModelPlacesAvailableText.getValue();
                    }

                    // Passed through unchanged. It is null when the model, the LiveData or the
                    // value is missing.
                    stringValuePlacesAvailableText = viewModelPlacesAvailableTextGetValue;
            }
            // 0xe combines 0x2, 0x4 and 0x8: the flag changed, a new model, or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.featureFlag
                        viewModelFeatureFlag = viewModel.getFeatureFlag();
                    }
                    updateLiveDataRegistration(1, viewModelFeatureFlag);


                    // A missing model, LiveData or value all end up as false after the safeUnbox
                    // below.
                    if (viewModelFeatureFlag != null) {
                        // read viewModel.featureFlag.getValue()
                        viewModelFeatureFlagValue = viewModelFeatureFlag.getValue();
                    }
                    // read safeUnbox(viewModel.featureFlag.getValue())
                    viewModelFeatureFlagSafeUnboxViewModelFeatureFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeatureFlagValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelFeatureFlagSafeUnboxViewModelFeatureFlag) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (safeUnbox(viewModel.featureFlag.getValue())) ? (@string/title_for_attending_user) : (@string/profiles)
                    stringValueStringTitleForAttendingUserStringProfiles = ((viewModelFeatureFlagSafeUnboxViewModelFeatureFlag) ? (mboundView1.getResources().getString(R.string.title_for_attending_user)) : (mboundView1.getResources().getString(R.string.profiles)));
            }
        }
        // Uses the same mask as the read above, so the view is written only when its value was
        // recomputed. Otherwise the local would still be null and would blank the text.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bookingPlacesAvailable, stringValuePlacesAvailableText);
        }
        // Example: featureFlag true puts title_for_attending_user in the view at slot 1; false or
        // missing puts profiles there.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringValueStringTitleForAttendingUserStringProfiles);
        }
    }
}
