/*
 * Resolves the five views of a reply row (civ_head, tv_name, cb_praise, tv_gender_age_time and
 * tv_content) by id in the source view and writes them into ReplyAdapter.ViewHolder. Each lookup
 * throws if its id is missing or its type differs, so the row layout must contain all five. unbind
 * drops the holder link first and then nulls the fields. A second call finds the link gone and
 * throws IllegalStateException.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import online.fennovio.heixiu.R;

public class ReplyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReplyAdapter.ViewHolder target;

  public ReplyAdapter$ViewHolder_ViewBinding(ReplyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.cb_praise = Utils.findRequiredViewAsType(source, R.id.cb_praise, "field 'cb_praise'", CheckBox.class);
    target.tv_gender_age_time = Utils.findRequiredViewAsType(source, R.id.tv_gender_age_time, "field 'tv_gender_age_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_name = null;
    target.cb_praise = null;
    target.tv_gender_age_time = null;
    target.tv_content = null;
  }
}
