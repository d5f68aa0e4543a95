/*
 * Declares the views and the UserProfileDataModel variable of the sub_profile_item layout and
 * offers static ways to obtain them. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated view.
 * SubProfileItemBindingImpl supplies setViewModel and the binding work.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.talbebex.android.R;
import com.talbebex.android.domain.data_models.UserProfileDataModel;
import com.talbebex.android.ui.wigets.CircleImageView;

public abstract class SubProfileItemBinding extends ViewDataBinding {
  public final LinearLayout hostContainer;

  public final CircleImageView userAvatar;

  public final MaterialCardView userCard;

  public final TextView userName;

  /**
   * Stored by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected UserProfileDataModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses. The four views are those
   * the subclass takes from its mapped array.
   */
  protected SubProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hostContainer, CircleImageView userAvatar, MaterialCardView userCard,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostContainer = hostContainer;
    this.userAvatar = userAvatar;
    this.userCard = userCard;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable UserProfileDataModel viewModel);

  @Nullable
  public UserProfileDataModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SubProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to the default component set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<SubProfileItemBinding>inflateInternal(inflater, R.layout.sub_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place the root view itself.
    return ViewDataBinding.<SubProfileItemBinding>inflateInternal(inflater, R.layout.sub_profile_item, null, false, component);
  }

  public static SubProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from sub_profile_item and casts it to
    // this type.
    return (SubProfileItemBinding)bind(component, view, R.layout.sub_profile_item);
  }
}
