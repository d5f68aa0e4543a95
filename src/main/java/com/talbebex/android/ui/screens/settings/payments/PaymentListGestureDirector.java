/*
 * Turns touches on a RecyclerView of payment rows into a swipe-to-reveal delete control; the
 * constructor registers this object as the list's touch listener. A down event records the start
 * point, finds the row under it and looks up that row's card and two remove views, which stay in
 * fields across gestures. Move events slide the card left, and an up event snaps it fully open or
 * back. Taps on the right remove view go to Callback.onRemoveClick, and taps on the row at layout
 * position 0 go to onHeaderClick. In edit mode dragging is off, and tapping the left remove view
 * slides the card open instead.
 */
package com.talbebex.android.ui.screens.settings.payments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.android.R;
import com.talbebex.android.base.utils.DimensionUtils;

public class PaymentListGestureDirector implements View.OnTouchListener {

    /**
     * Screen width in pixels. SWIPE_OFFSET is a tenth of it, for example 108 px on a 1080 px wide
     * screen, and acts as a dead zone before the card moves.
     */
    private final int WIDTH;
    final int SWIPE_OFFSET;
    /**
     * Set on a down event that starts a drag on a closed row, and cleared on every up event; move
     * events slide the card only while it is true.
     */
    private boolean canTranslateItem = false;
    private float startX, startY;
    private boolean isEditMode = false;
    private RecyclerView recyclerView;
    private Callback callback;
    /**
     * Views of the row last set up by setUpViews. Later gestures test hits and run animations
     * against these until another row is set up.
     */
    private View vRemoveLeft;
    private View vRemoveRight;
    private View vCard;


    public PaymentListGestureDirector(RecyclerView recyclerView, Callback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        recyclerView.setOnTouchListener(this);
        WIDTH = recyclerView.getContext().getResources().getDisplayMetrics().widthPixels;
        SWIPE_OFFSET = WIDTH / 10;
    }

    public void setEditMode(boolean editMode) {
        this.isEditMode = editMode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only down, move and up are handled. Any other action, cancel included, returns false and
        // leaves the stored state as it is.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return onActionDown(motionEvent);

            case MotionEvent.ACTION_MOVE:
                return onActionMove(motionEvent);

            case MotionEvent.ACTION_UP:
                return onActionUp(motionEvent);
        }
        return false;
    }

    private boolean onActionDown(MotionEvent event) {
        setUpCoordinates(event);

        // The row at adapter position 0 is treated as the header. A tap there goes to onHeaderClick and
        // the event is not consumed.
        if (!isFirstItemTouched()) {
            View v = getTouchedItem();

            if (!isEditMode) {
                if (v != null) {

                    // A row is already open. A tap outside both remove views closes it, and a tap
                    // on the right one reports the removal; in both cases the event is not
                    // consumed and no drag starts. The hit tests use the views of the open row,
                    // not those of the newly touched one.
                    if (isDeleteVisible()) {
                        if (!isRightDelTouched() && !isLeftDelTouched()) {
                            translateBack();
                        }

                        if (isRightDelTouched()) {
                            if (callback != null) {
                                callback.onRemoveClick(v);
                            }
                        }
                        canTranslateItem = false;
                        return false;
                    } else {
                        // A closed row was touched: its views are bound and the delete view is
                        // shown behind the card, so the card uncovers it as it slides.
                        setUpViews(v);
                        vRemoveRight.setVisibility(View.VISIBLE);
                        canTranslateItem = true;
                    }
                } else {
                    // A touch that lands on no row closes any open row.
                    translateBack();
                }
            } else {
                // If no row is under the touch, v is null and the previous row's views stay in
                // use.
                setUpViews(v);
                if (isRightDelTouched()) {
                    if (callback != null) {
                        callback.onRemoveClick(v);
                    }
                }

                if (isLeftDelTouched()) {
                    vRemoveRight.setVisibility(View.VISIBLE);
                    onRemoveClick();
                } else {
                    translateBack();
                }
            }

            return true;
        } else {
            callback.onHeaderClick();
            return false;
        }
    }

    private boolean onActionMove(MotionEvent event) {
        if (canTranslateItem && !isEditMode) {
            translateCard(event);
            return true;
        }
        return false;
    }

    private boolean onActionUp(MotionEvent event) {
        if (canTranslateItem && !isEditMode) {
            completeItemTranslation(event);
        }

        resetValues();
        return true;
    }

    private boolean canTranslate() {
        return !isLeftDelTouched() && !isRightDelTouched() && !isFirstItemTouched();
    }

    private void resetValues() {
        startX = 0f;
        startY = 0f;
        canTranslateItem = false;

        // The delete view is hidden only when the card is at rest; an open card keeps it showing.
        if (vCard != null && vCard.getTranslationX() == 0f) {
            vRemoveRight.setVisibility(View.GONE);
        }
    }

    private boolean isItemInPlace() {
        return vCard == null || vCard.getTranslationX() == 0f || isDeleteVisible();
    }

    private boolean isFirstItemTouched() {
        Rect rectF = new Rect();
        View first = recyclerView.getChildAt(0);
        // The header can be hit only while the first attached child is at layout position 0, that
        // is, while the list is scrolled to its top.
        if (recyclerView.getChildLayoutPosition(first) != 0) {
            return false;
        }
        first.getHitRect(rectF);

        if (rectF.contains((int) startX, (int) startY)) {
            return true;
        }

        return false;
    }

    private boolean isRightDelTouched() {
        Rect rectF = new Rect();
        if (vRemoveRight != null) {
            vRemoveRight.getHitRect(rectF);

            int result[] = new int[2];
            // startY is relative to the list, while getLocationInWindow gives window coordinates,
            // so the touch y is shifted by the status bar height and 48 dp. For example, startY
            // 200 with a 72 px status bar at density 3 gives 200 + 72 + 144 = 416.
            int y = (int) (startY + getStatusBarHeight() + DimensionUtils.dpToPx(recyclerView.getContext(), 48));

            vRemoveRight.getLocationInWindow(result);

            // The x test uses the view's left and right edges within its parent; the y test spans
            // from the view's window top to that top plus getBottom.
            if (vRemoveRight.getLeft() < startX && vRemoveRight.getRight() > startX) {

                if (result[1] < y && result[1] + vRemoveRight.getBottom() > y) {
                    return true;
                }

            }
        }
        return false;
    }

    private boolean isLeftDelTouched() {
        Rect rectF = new Rect();
        if (vRemoveLeft != null) {
            vRemoveLeft.getHitRect(rectF);
            // Passing the rect's own center y means only the touch x is tested.
            if (rectF.contains((int) startX, rectF.centerY())) {
                return true;
            }
        }
        return false;
    }

    private void completeItemTranslation(MotionEvent event) {
        // The card snaps open once it has moved past half the delete view's width. With a 200 px
        // delete view, a translation of -120 snaps to -200, while -80 snaps back to 0.
        if ((int) vCard.getTranslationX() < (vRemoveRight.getWidth() / -2)) {
            translateToLeft();
        } else {
            translateBack();
        }
    }

    private boolean isDeleteVisible() {
        return vRemoveRight != null && vRemoveRight.getVisibility() == View.VISIBLE && vCard.getTranslationX() != 0f;
    }

    private void translateCard(MotionEvent event) {
        // This is the offset from the down point. Beyond the dead zone, SWIPE_OFFSET is added so
        // the card starts from zero instead of jumping: with an offset of 108, dragging 150 px
        // left gives -42. The result is clamped between minus the delete view's width and 0, so
        // the card never moves right, and within the dead zone it stays at 0.
        int translate = (int) (event.getX() - startX);

        int width = vRemoveRight.getWidth();

        if (Math.abs(translate) > SWIPE_OFFSET) {
            translate += SWIPE_OFFSET;
            if (translate < -width) {
                translate = -width;
            }

            if (translate > 0) {
                translate = 0;
            }
        } else {
            translate = 0;
        }

        vCard.setTranslationX(translate);

        vRemoveRight.setVisibility(View.VISIBLE);
    }

    private void setUpCoordinates(MotionEvent event) {
        startX = event.getX();
        startY = event.getY();
    }

    private View getTouchedItem() {
        if (recyclerView.getChildCount() != 0) {

            Rect rectF = new Rect();

            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View v = recyclerView.getChildAt(i);
                v.getHitRect(rectF);

                if (rectF.contains((int) startX, (int) startY)) {
                    return v;
                }
            }
        }
        return null;
    }

    private void setUpViews(View v) {
        if (v != null) {
            vRemoveLeft = v.findViewById(R.id.payment_v_remove);
            vRemoveRight = v.findViewById(R.id.payment_tv_delete);
            vCard = v.findViewById(R.id.payment_card_container);
        }
    }

    private void translateBack() {
        if (vCard == null || vRemoveRight == null) {
            return;
        }

        // Clears the listener of any view Animation. The animator listener set below hides the
        // delete view when the animation ends, but only if the card is still at 0, since a new
        // drag may have moved it in the meantime.
        if (vCard.getAnimation() != null) {
            vCard.getAnimation().setAnimationListener(null);
        }
        vCard.animate()
                .translationX(0f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (vCard.getTranslationX() == 0f) {
                            vRemoveRight.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void translateToLeft() {
        if (vCard != null && (vCard.getAnimation() == null || vCard.getAnimation().hasEnded())) {
            // The view's animator keeps its listener across animate() calls. Clearing it here
            // stops a listener left by translateBack from hiding the delete view when this slide
            // ends.
            vCard.animate().translationX(-vRemoveRight.getWidth()).setListener(null);
        }
    }

    /**
     * Opens a row in edit mode: shows the delete view and slides the card left by that view's
     * width, keeping the delete view visible when the animation ends.
     */
    private void onRemoveClick() {
        vRemoveRight.setVisibility(View.VISIBLE);
        vCard.animate().translationX(-vRemoveRight.getWidth()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                vRemoveRight.setVisibility(View.VISIBLE);
                super.onAnimationEnd(animation);
            }
        });
    }

    /**
     * Reads the platform dimension named status_bar_height, and returns 0 when that resource id is
     * not found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = recyclerView.getContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = recyclerView.getContext().getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Receives the two taps this class reports. onRemoveClick gets the row view found under the
     * touch rather than the delete view, and in edit mode that view can be null when no row was
     * hit.
     */
    public interface Callback {
        void onRemoveClick(View view);

        void onHeaderClick();
    }
}
