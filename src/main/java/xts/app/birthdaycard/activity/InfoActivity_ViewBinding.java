/*
 * Wires InfoActivity's annotated view fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor
 * assigns each field by looking up its id and casting to the declared type, failing with the
 * quoted field name when a view is missing or has another type. unbind drops the target first and
 * then nulls every field, so a second call throws IllegalStateException.
 */
package xts.app.birthdaycard.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import xts.app.birthdaycard.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  public InfoActivity_ViewBinding(InfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(InfoActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout already set, which is why InfoActivity binds only after
    // setContentView.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tv_delect = Utils.findRequiredViewAsType(source, R.id.delect, "field 'tv_delect'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvyear = Utils.findRequiredViewAsType(source, R.id.year, "field 'tvyear'", TextView.class);
    target.jl = Utils.findRequiredViewAsType(source, R.id.jl, "field 'jl'", TextView.class);
    target.tvday = Utils.findRequiredViewAsType(source, R.id.day, "field 'tvday'", TextView.class);
    target.nexttime = Utils.findRequiredViewAsType(source, R.id.nexttime, "field 'nexttime'", TextView.class);
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tv_delect = null;
    target.top = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvyear = null;
    target.jl = null;
    target.tvday = null;
    target.nexttime = null;
  }
}
