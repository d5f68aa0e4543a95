/*
 * Completes the list-fragment binding: it locates the layout's views, keeps the view model, and
 * shows or hides the progress bar from the view model's showProgressInline LiveData. Each kind of
 * change sets its own bit in mDirtyFlags: setViewModel sets 0x2, a LiveData change reaching
 * onFieldChange sets 0x1, and invalidateAll sets 0x4. Each of these paths then leads to
 * requestRebind, and the resulting executeBindings pass reads and clears the flags under the
 * object's lock before touching views. Only the progress bar's visibility is driven by data; the
 * toolbar, tabs and recycler view are left for the caller to configure through the public fields.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class CourseBookingListFragmentBindingImpl extends CourseBookingListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topAppBar, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(com.talbebex.android.prod.R.id.recycler_view, 4);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public CourseBookingListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for five slots (0 to 4), matching the highest index used in sViewsWithIds
    // and in the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CourseBookingListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields. The only one is showProgressInline, which
    // executeBindings registers as field 0.
    super(bindingComponent, root, 1
        , (android.widget.ProgressBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tags on the root and the progress bar once they have been matched.
    this.mboundView0.setTag(null);
    this.progress.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first executeBindings pass. This gives the progress
    // bar its initial visibility even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them. Bit 0x4 alone falls inside the 0x7 mask,
        // which is enough to make executeBindings recompute every expression.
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
    // Stores the model, flags bit 0x2, announces id 3 to property observers, then schedules a
    // rebind. The views themselves change later, in executeBindings, not here.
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
            return onChangeViewModelShowProgressInline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelShowProgressInline(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgressInline, int fieldId) {
    // fieldId 0 denotes a change of the LiveData's value. Returning true tells ViewDataBinding
    // that this binding needs a rebind.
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
        // The flags are read and zeroed in one locked step. A change that arrives while views are
        // being updated therefore sets fresh bits and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.talbebex.android.ui.screens.courses.booking.list.CourseBookingListViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProgressInline = null;
    java.lang.Boolean viewModelShowProgressInlineValue = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressInlineValue = false;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressInlineViewVISIBLEViewGONE = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.showProgressInline
          viewModelShowProgressInline = viewModel.getShowProgressInline();
        }
        // Moves the observer from any LiveData watched earlier to the current one, or drops it
        // when that is null. Only the current view model's LiveData can then dirty this binding.
        updateLiveDataRegistration(0, viewModelShowProgressInline);
        if (viewModelShowProgressInline != null) {
          viewModelShowProgressInlineValue = viewModelShowProgressInline.getValue();
        }

        // safeUnbox turns a null Boolean into false. For example, no view model, or a LiveData
        // holding null, gives false and leaves the progress bar GONE, while a value of true makes
        // it VISIBLE.
        androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressInlineValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressInlineValue);
        if ((dirtyFlags & 0x7L) != 0) {
            if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressInlineValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressInlineViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressInlineValue
            ? android.view.View.VISIBLE
            : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.progress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressInlineViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.showProgressInline
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): safeUnbox(viewModel.showProgressInline.getValue()) is false
      flag 4 (0x10L): safeUnbox(viewModel.showProgressInline.getValue()) is true
    flag mapping end*/
}
