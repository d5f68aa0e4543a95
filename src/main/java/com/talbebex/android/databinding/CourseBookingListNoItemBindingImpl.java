/*
 * Shows the empty-list layout only while the view model is not reporting progress. The root
 * FrameLayout is VISIBLE when showProgress is false or unset, and GONE when it is true. The flow
 * mirrors the list fragment binding: setViewModel sets dirty bit 0x2, a change of the observed
 * showProgress MutableLiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x4.
 * executeBindings then takes the flags under the lock, re-registers the LiveData observer and
 * applies the visibility. Unlike the list fragment binding, the value is negated before the
 * visibility is chosen.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CourseBookingListNoItemBindingImpl extends CourseBookingListNoItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the only view used is the root, which mapBindings places in slot 0 without an id
   * mapping.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public CourseBookingListNoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot, for the root FrameLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private CourseBookingListNoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, showProgress, which executeBindings registers as field 0.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the root's visibility reflects the current state. With no view
    // model yet, that makes it VISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 lies inside the 0x7 mask tested in executeBindings, which forces a full
        // recompute.
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // 3 is the binding id of the viewModel variable
    if (3 == variableId) {
      setViewModel((com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel ViewModel) {
    // The model is stored before the flag is set, so the rebind this call triggers reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
    // Only fieldId 0, a value change of the LiveData, marks the binding dirty. Other ids return
    // false and cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags in one locked step means that changes made during this
        // pass set new bits and schedule another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelShowProgressValue = null;
    com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel viewModel = mViewModel;
    boolean androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValue = false;
    int androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValueViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.showProgress
          viewModelShowProgress = viewModel.getShowProgress();
        }
        // Moves the observer to the current showProgress, or removes it when the view model or its
        // LiveData is null.
        updateLiveDataRegistration(0, viewModelShowProgress);
        if (viewModelShowProgress != null) {
          // read viewModel.showProgress.getValue()
          viewModelShowProgressValue = viewModelShowProgress.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
        androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressValue);


        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
        androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValue = !androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValue;
    if((dirtyFlags & 0x7L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValue) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Example: showProgress holding true gives safeUnbox true, negated to false, so the root
    // becomes GONE. A null view model leaves the value null, which unboxes to false and negates to
    // true, so the root becomes VISIBLE.
    if ((dirtyFlags & 0x7L) != 0) {

      this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxNotViewModelShowProgressValueViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showProgress
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) is false
      flag 4 (0x10L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) is true
    flag mapping end*/
}
