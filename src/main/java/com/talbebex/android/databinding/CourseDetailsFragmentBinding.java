/*
 * Declares the typed view holder for the course details screen: public final references to its
 * views, including an included toolbar binding, and one bindable CourseDetailsViewModel. Static
 * inflate and bind factories defer to ViewDataBinding, which builds the concrete subclass and
 * passes every located view into the protected constructor. The view model is written through the
 * abstract setViewModel, so the subclass can mark it dirty and schedule a rebind, while
 * getViewModel simply reads the stored field.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.courses.details.CourseDetailsViewModel;
import com.talbebex.android.ui.wigets.ProgressView;
import com.talbebex.android.ui.wigets.fonts.RobotoButton;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

public abstract class CourseDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included toolbar layout rather than a plain view; the toolbar's own
   * views and bindings are reached through it.
   */
  @NonNull
  public final BackTitleToolbarBinding backTitleToolbar;

  @NonNull
  public final RobotoButton bookingButton;

  @NonNull
  public final RelativeLayout bookingButtonContainer;

  @NonNull
  public final RelativeLayout cancellationPolicy;

  @NonNull
  public final ImageView cancellationPolicyIcon;

  @NonNull
  public final RobotoTextView cancellationPolicyText;

  @NonNull
  public final RobotoTextView courseDescription;

  @NonNull
  public final ScrollView courseDetailsScrollview;

  @NonNull
  public final LinearLayout courseDetailsTop;

  @NonNull
  public final ProgressBar fetchedProgress;

  @NonNull
  public final RelativeLayout onDemandObjects;

  @NonNull
  public final ImageView onDemandObjectsIcon;

  @NonNull
  public final RobotoTextView onDemandObjectsText;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RelativeLayout sessions;

  @NonNull
  public final ImageView sessionsIcon;

  @NonNull
  public final RobotoTextView sessionsText;

  @NonNull
  public final RelativeLayout terms;

  @NonNull
  public final ImageView termsIcon;

  @NonNull
  public final RobotoTextView termsText;

  @Bindable
  protected CourseDetailsViewModel mViewModel;

  /**
   * The subclass supplies every view already cast; the parameter order decides which array slot
   * lands in which field, so it must match the subclass's super call.
   */
  protected CourseDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackTitleToolbarBinding backTitleToolbar, RobotoButton bookingButton,
      RelativeLayout bookingButtonContainer, RelativeLayout cancellationPolicy,
      ImageView cancellationPolicyIcon, RobotoTextView cancellationPolicyText,
      RobotoTextView courseDescription, ScrollView courseDetailsScrollview,
      LinearLayout courseDetailsTop, ProgressBar fetchedProgress, RelativeLayout onDemandObjects,
      ImageView onDemandObjectsIcon, RobotoTextView onDemandObjectsText, ProgressView progressView,
      RelativeLayout sessions, ImageView sessionsIcon, RobotoTextView sessionsText,
      RelativeLayout terms, ImageView termsIcon, RobotoTextView termsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backTitleToolbar = backTitleToolbar;
    this.bookingButton = bookingButton;
    this.bookingButtonContainer = bookingButtonContainer;
    this.cancellationPolicy = cancellationPolicy;
    this.cancellationPolicyIcon = cancellationPolicyIcon;
    this.cancellationPolicyText = cancellationPolicyText;
    this.courseDescription = courseDescription;
    this.courseDetailsScrollview = courseDetailsScrollview;
    this.courseDetailsTop = courseDetailsTop;
    this.fetchedProgress = fetchedProgress;
    this.onDemandObjects = onDemandObjects;
    this.onDemandObjectsIcon = onDemandObjectsIcon;
    this.onDemandObjectsText = onDemandObjectsText;
    this.progressView = progressView;
    this.sessions = sessions;
    this.sessionsIcon = sessionsIcon;
    this.sessionsText = sessionsText;
    this.terms = terms;
    this.termsIcon = termsIcon;
    this.termsText = termsText;
  }

  /**
   * Left abstract so the concrete binding can set its dirty bit, notify listeners and request a
   * rebind while storing the value.
   */
  public abstract void setViewModel(@Nullable CourseDetailsViewModel viewModel);

  @Nullable
  public CourseDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the overload that takes an explicit
    // component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseDetailsFragmentBinding>inflateInternal(inflater, R.layout.course_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its XML layout
    // parameters are not applied.
    return ViewDataBinding.<CourseDetailsFragmentBinding>inflateInternal(inflater, R.layout.course_details_fragment, null, false, component);
  }

  public static CourseDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated course_details_fragment; the lookup result is cast
    // to this abstract type.
    return (CourseDetailsFragmentBinding)bind(component, view, R.layout.course_details_fragment);
  }
}
