/*
 * Concrete binding for participation_consent_user_item that writes the view model's user full name
 * into profileName. executeBindings reacts to either dirty bit by walking from viewModel to
 * getUserProfileDataModel to getFullName, stopping at the first null. Nothing is observed, so the
 * text refreshes only after setViewModel or invalidateAll.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class ParticipationConsentUserItemBindingImpl extends ParticipationConsentUserItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2, so a first bind
   * is always pending after construction.
   */
  private long mDirtyFlags = -1;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // hostContainer and profileAvatar are found by id; mapBindings finds the card at slot 0 and
    // the name at slot 1 through their binding tags.
    sViewsWithIds.put(R.id.host_container, 2);
    sViewsWithIds.put(R.id.profile_avatar, 3);
  }

  public ParticipationConsentUserItemBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ParticipationConsentUserItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because the layout watches no observable value; that is why onFieldChange
    // below always returns false.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (com.talbebex.android.ui.wigets.CircleImageView) bindings[3]
      , (com.google.android.material.card.MaterialCardView) bindings[0]
      , (android.widget.TextView) bindings[1]
      );
    this.profileCard.setTag(null);
    this.profileName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
      setViewModel((com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and reset under the lock, so a setViewModel that races with this pass
      // schedules its own rebind instead of being dropped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel viewModel = mViewModel;
    java.lang.String viewModelUserProfileDataModelFullName = null;
    com.talbebex.android.domain.data_models.UserProfileDataModel viewModelUserProfileDataModel = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.userProfileDataModel
          viewModelUserProfileDataModel = viewModel.getUserProfileDataModel();
        }

        // With no view model or no profile data, the name stays null. For example, a profile model
        // whose getFullName returns a name puts that name in the view, while a null model passes
        // null to setText.
        if (viewModelUserProfileDataModel != null) {
          // read viewModel.userProfileDataModel.fullName
          viewModelUserProfileDataModelFullName = viewModelUserProfileDataModel.getFullName();
        }
    }
    // Runs on either dirty bit, so both a new view model and a full invalidate rewrite the text,
    // including writing null when the chain was broken.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, viewModelUserProfileDataModelFullName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
