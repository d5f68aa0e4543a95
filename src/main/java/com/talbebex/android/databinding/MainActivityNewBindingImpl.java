/*
 * Fills the main screen binding from an inflated main_activity_new tree. A static table gives each
 * view with an id an array slot from 1 to 7, and mapBindings fills an eight-entry array. The
 * private constructor treats slot 0 as the root ConstraintLayout and passes the other seven to the
 * parent in the parent's order. No variables are tracked, so executeBindings only clears
 * mDirtyFlags.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.talbebex.android.prod.R;

public class MainActivityNewBindingImpl extends MainActivityNewBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.search_toolbar_text, 1);
    sViewsWithIds.put(R.id.search_toolbar_icon, 2);
    sViewsWithIds.put(com.talbebex.android.R.id.notification_iv_notifications, 3);
    sViewsWithIds.put(com.talbebex.android.R.id.main_activity_notification_count, 4);
    sViewsWithIds.put(com.talbebex.android.R.id.pager, 5);
    sViewsWithIds.put(com.talbebex.android.R.id.bottom_navigation, 6);
    sViewsWithIds.put(R.id.progress, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MainActivityNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 8 is one more than the highest slot in sViewsWithIds, which leaves room for slots
    // 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MainActivityNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order follows the parent's parameters, not the slot numbers: slot 6 (bottom_navigation)
    // comes first and slot 1 (search_toolbar_text) comes last.
    super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.talbebex.android.ui.wigets.NonSwipeableViewPager) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[1]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root carries a binding tag; the seven children are found by id.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after every field is assigned, so the first rebind sees a fully built object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings report true until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
