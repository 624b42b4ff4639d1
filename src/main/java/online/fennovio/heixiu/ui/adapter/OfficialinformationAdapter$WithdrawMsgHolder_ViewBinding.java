/*
 * Connects six text views of an OfficialinformationAdapter.WithdrawMsgHolder to views found in a
 * row layout, and clears them on unbind. These are the title, amount, account, accounting time,
 * memo and type label. The constructor binds every field before initData fills them. Unbind nulls
 * target before the fields, so a second call throws IllegalStateException.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class OfficialinformationAdapter$WithdrawMsgHolder_ViewBinding implements Unbinder {
  private OfficialinformationAdapter.WithdrawMsgHolder target;

  public OfficialinformationAdapter$WithdrawMsgHolder_ViewBinding(
      OfficialinformationAdapter.WithdrawMsgHolder target, View source) {
    this.target = target;

    // Every view is required and must be a TextView. Otherwise the lookup throws, naming the
    // field. The id tv_moeny is spelled this way in the layout, so the field and the id must match
    // exactly.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_moeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'tv_moeny'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_into_time = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tv_into_time'", TextView.class);
    target.tv_mark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tv_mark'", TextView.class);
    target.tv_title_type = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tv_title_type'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficialinformationAdapter.WithdrawMsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_moeny = null;
    target.tv_account = null;
    target.tv_into_time = null;
    target.tv_mark = null;
    target.tv_title_type = null;
  }
}
