/*
 * Concrete binding for back_title_toolbar. It finds the seven views that have ids, plus the root
 * FrameLayout, in a single pass over the view tree and hands them to the typed fields of its
 * parent. There are no bound expressions, so executeBindings only clears the pending flag. The
 * dirty-flag lock, invalidateAll and hasPendingBindings follow the same pattern as the other
 * bindings here.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.prod.R;

public class BackTitleToolbarBindingImpl extends BackTitleToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot that mapBindings fills in its array. Slot 0 is the root,
        // so the ids take slots 1 to 7 and the array length passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.toolbar_action, 4);
        sViewsWithIds.put(R.id.toolbar_action_cancel, 5);
        sViewsWithIds.put(R.id.toolbar_invite, 6);
        sViewsWithIds.put(R.id.toolbar_divider, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BackTitleToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views indexed by the table above.
        // The private constructor then casts each slot to the type of its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BackTitleToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[4]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, which leaves the tag free for
        // app use.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that bind and DataBindingUtil.getBinding can find it
        // again.
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. Any non-zero value keeps hasPendingBindings true until
                // executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so running the bindings only marks this binding as up to
            // date.
            mDirtyFlags = 0;
        }
    }
}
