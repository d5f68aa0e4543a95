/*
 * Finds and stores the ten views of the course booking list item and does no other binding work.
 * No variable is held, no LiveData is observed, and executeBindings only clears the dirty flags.
 * The dirty-flag field and the rebind methods exist because ViewDataBinding's scheduling still
 * calls into them after invalidateAll.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class CourseBookingListItemBindingImpl extends CourseBookingListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.course_list_item_image_frame, 1);
    sViewsWithIds.put(com.talbebex.android.prod.R.id.course_list_item_image, 2);
    sViewsWithIds.put(com.talbebex.android.prod.R.id.course_list_item_color_label, 3);
    sViewsWithIds.put(R.id.course_list_item_text_layout, 4);
    sViewsWithIds.put(com.talbebex.android.prod.R.id.course_list_item_title, 5);
    sViewsWithIds.put(com.talbebex.android.prod.R.id.course_list_item_start_date, 6);
    sViewsWithIds.put(com.talbebex.android.prod.R.id.course_list_item_end_date, 7);
    sViewsWithIds.put(com.talbebex.android.prod.R.id.course_list_item_price, 8);
    sViewsWithIds.put(R.id.course_list_item_arrow, 9);
  }

  public CourseBookingListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CourseBookingListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, which is consistent with onFieldChange never reporting a change.
    super(bindingComponent, root, 0
        , (com.talbebex.android.ui.screens.courses.CourseListItemView) bindings[0]
        , (android.widget.ImageView) bindings[9]
        , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[3]
        , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[8]
        , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[5]
        );
    this.courseListItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
        mDirtyFlags = 0x1L;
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
      // No variable id is recognised and nothing is stored. True is returned for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    // There are no expressions to apply, so the pass just resets the flags, which makes
    // hasPendingBindings return false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
