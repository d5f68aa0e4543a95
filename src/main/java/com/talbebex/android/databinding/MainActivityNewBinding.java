/*
 * Holds typed handles for the main screen layout. These are the bottom navigation, a
 * NonSwipeableViewPager, a progress bar, the notification icon and its count text, and the search
 * icon and text. Callers get an instance either from inflate, which inflates main_activity_new, or
 * from bind on a tree that is already inflated. The overloads without a component forward to the
 * deprecated ones with DataBindingUtil.getDefaultComponent(). The concrete subclass supplies all
 * seven views to the protected constructor, which only stores them.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talbebex.android.R;
import com.talbebex.android.ui.wigets.NonSwipeableViewPager;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

public abstract class MainActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final RobotoTextView mainActivityNotificationCount;

  @NonNull
  public final ImageView notificationIvNotifications;

  @NonNull
  public final NonSwipeableViewPager pager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView searchToolbarIcon;

  @NonNull
  public final RobotoTextView searchToolbarText;

  /**
   * The views must arrive in this parameter order. The subclass casts each array slot to the
   * matching type, so a wrong slot fails with ClassCastException while the binding is being built.
   */
  protected MainActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, RobotoTextView mainActivityNotificationCount,
      ImageView notificationIvNotifications, NonSwipeableViewPager pager, ProgressBar progress,
      ImageView searchToolbarIcon, RobotoTextView searchToolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.mainActivityNotificationCount = mainActivityNotificationCount;
    this.notificationIvNotifications = notificationIvNotifications;
    this.pager = pager;
    this.progress = progress;
    this.searchToolbarIcon = searchToolbarIcon;
    this.searchToolbarText = searchToolbarText;
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // If attachToRoot is false, the parent only lends layout parameters and the returned root
    // stays detached.
    return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, R.layout.main_activity_new, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityNewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Has no parent, so the caller has to attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes null and false, so the inflated tree gets no container layout parameters.
    return ViewDataBinding.<MainActivityNewBinding>inflateInternal(inflater, R.layout.main_activity_new, null, false, component);
  }

  @NonNull
  public static MainActivityNewBinding bind(@NonNull final View view) {
    // Wraps views that are already inflated, such as a content view set without this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityNewBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Looks up the binding by layout id, so view has to be the root of main_activity_new for the
    // cast to hold.
    return (MainActivityNewBinding)bind(component, view, R.layout.main_activity_new);
  }
}
