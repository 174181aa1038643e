/*
 * Finds the seven views AddActivity binds, including the back button, and assigns them to its
 * fields; unbind sets those fields back to null.
 */
package xts.app.birthdaycard.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xts.app.birthdaycard.R;

public class AddActivity_ViewBinding implements Unbinder {
  private AddActivity target;

  public AddActivity_ViewBinding(AddActivity target) {
    // The decor view is the search root, covering the whole layout set by setContentView, so
    // binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddActivity_ViewBinding(AddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or belongs to another view type, so
    // the layout must hold all seven ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", EditText.class);
    target.ship = Utils.findRequiredViewAsType(source, R.id.ship, "field 'ship'", EditText.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
  }

  @Override
  public void unbind() {
    AddActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.gift = null;
    target.ship = null;
    target.number = null;
    target.birthday = null;
    target.btnSave = null;
    target.back = null;
  }
}
