/*
 * Concrete binding for participation_consent_fragment that maps the layout's views into the
 * parent's fields and shows or hides the progress view from the view model's showProgress
 * LiveData. Changes are recorded as bits in mDirtyFlags: 0x1 for a new showProgress value, 0x2 for
 * a new view model and 0x4 for a full invalidate. executeBindings applies them later, after
 * reading and clearing the bits under the instance lock. The LiveData is watched at local field
 * slot 0 and re-registered whenever bindings run, so swapping the view model moves the observer to
 * the new model's LiveData.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class ParticipationConsentFragmentBindingImpl extends ParticipationConsentFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4, which still
   * falls inside the 0x7 mask that executeBindings checks.
   */
  private long mDirtyFlags = -1;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the nav host is found by id. mapBindings finds slot 0, the root, and slot 1, the
    // progress view, through their binding tags.
    sViewsWithIds.put(R.id.participation_consent_nav_host_fragment, 2);
  }

  public ParticipationConsentFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 3 slots, one for each view this binding exposes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ParticipationConsentFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (androidx.fragment.app.FragmentContainerView) bindings[2]
      , (com.talbebex.android.ui.wigets.ProgressView) bindings[1]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    // Makes the first pass bind progress visibility even if setViewModel is never called; with no
    // view model, the progress view ends up GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 3 is the id of the "viewModel" variable
    if (3 == variableId) {
      setViewModel((com.talbebex.android.ui.screens.participation.consent.ParticipationConsentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.talbebex.android.ui.screens.participation.consent.ParticipationConsentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells property-change listeners registered on the binding that the view model variable
    // changed.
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
    // Only a change to the LiveData's whole value (field id 0) marks it dirty; returning true
    // tells ViewDataBinding that a rebind is needed.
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
      // Copying and clearing the flags under the lock means a change that arrives while the views
      // update sets fresh bits and causes another pass, instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
    java.lang.Boolean viewModelShowProgressGetValue = null;
    com.talbebex.android.ui.screens.participation.consent.ParticipationConsentViewModel viewModel = mViewModel;
    int progressVisibilityAndroidViewViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.showProgress
          viewModelShowProgress = viewModel.getShowProgress();
        }
        updateLiveDataRegistration(0, viewModelShowProgress);


        // A missing view model, a missing LiveData or a null value all unbox to false. For
        // example, a value of true gives VISIBLE, while null gives GONE.
        if (viewModelShowProgress != null) {
          // read viewModel.showProgress.getValue()
          viewModelShowProgressGetValue = viewModelShowProgress.getValue();
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
        androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
        if((dirtyFlags & 0x7L) != 0) {
          if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                dirtyFlags |= 0x10L;
          }
          else {
                dirtyFlags |= 0x8L;
          }
        }
            // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())) ? (View.VISIBLE) : (View.GONE)
        progressVisibilityAndroidViewViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.progress.setVisibility(progressVisibilityAndroidViewViewVISIBLEViewGONE);
    }
  }
}
