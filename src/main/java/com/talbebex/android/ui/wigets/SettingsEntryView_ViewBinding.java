/*
 * Connects a SettingsEntryView to its inflated children: it fills the label and both switch fields
 * and routes clicks on each switch to the matching handler on the view. Unbinding clears those
 * fields and removes the click listeners, and it may be done only once.
 */
package com.talbebex.android.ui.wigets;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbebex.android.R;

public class SettingsEntryView_ViewBinding implements Unbinder {
  private SettingsEntryView target;

  private View emailSwitchView;

  private View pushSwitchView;

  public SettingsEntryView_ViewBinding(SettingsEntryView target) {
    // The view itself is the root that is searched for the child ids.
    this(target, target);
  }

  public SettingsEntryView_ViewBinding(final SettingsEntryView target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.label = Utils.findRequiredViewAsType(source, R.id.settings_entry_label, "field 'label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settings_entry_email_switch, "field 'emailSwitch' and method 'onEmailSwitchChecked'");
    target.emailSwitch = Utils.castView(view, R.id.settings_entry_email_switch, "field 'emailSwitch'", ImageView.class);
    emailSwitchView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another such click is
    // still being handled, so fast double taps flip a switch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailSwitchChecked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_entry_push_switch, "field 'pushSwitch' and method 'onPushSwitchChecked'");
    target.pushSwitch = Utils.castView(view, R.id.settings_entry_push_switch, "field 'pushSwitch'", ImageView.class);
    pushSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPushSwitchChecked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsEntryView target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.emailSwitch = null;
    target.pushSwitch = null;

    // Removing the listener drops the switch's reference to the target that is held through the
    // anonymous class.
    emailSwitchView.setOnClickListener(null);
    emailSwitchView = null;
    pushSwitchView.setOnClickListener(null);
    pushSwitchView = null;
  }
}
