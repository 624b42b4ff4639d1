/*
 * Looks up the five views of a CareForAdapter row, the circular avatar and four text views, by ID
 * and stores them in the holder; unbind clears them. Each lookup requires the view to be present
 * with the stated type.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class CareForAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CareForAdapter.ViewHolder target;

  public CareForAdapter$ViewHolder_ViewBinding(CareForAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cl_head = Utils.findRequiredViewAsType(source, R.id.cl_head, "field 'cl_head'", CircleImageView.class);
    target.tv_care_for_name = Utils.findRequiredViewAsType(source, R.id.tv_care_for_name, "field 'tv_care_for_name'", TextView.class);
    target.tv_care_for_age = Utils.findRequiredViewAsType(source, R.id.tv_care_for_age, "field 'tv_care_for_age'", TextView.class);
    target.tv_care_for_address = Utils.findRequiredViewAsType(source, R.id.tv_care_for_address, "field 'tv_care_for_address'", TextView.class);
    target.tv_care_for = Utils.findRequiredViewAsType(source, R.id.tv_care_for, "field 'tv_care_for'", TextView.class);
  }

  @Override
  public void unbind() {
    CareForAdapter.ViewHolder target = this.target;
    // Clearing twice throws, since target is set to null on the first unbind; the fields are
    // nulled only after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_head = null;
    target.tv_care_for_name = null;
    target.tv_care_for_age = null;
    target.tv_care_for_address = null;
    target.tv_care_for = null;
  }
}
