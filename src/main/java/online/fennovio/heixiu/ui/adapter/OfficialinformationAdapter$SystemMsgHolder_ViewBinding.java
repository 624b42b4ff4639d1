/*
 * Connects the title, content and date views of an OfficialinformationAdapter.SystemMsgHolder to
 * views found in a row layout, and clears them on unbind. The constructor binds all three at once.
 * Unbind nulls target first, so calling it a second time throws IllegalStateException.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class OfficialinformationAdapter$SystemMsgHolder_ViewBinding implements Unbinder {
  private OfficialinformationAdapter.SystemMsgHolder target;

  public OfficialinformationAdapter$SystemMsgHolder_ViewBinding(
      OfficialinformationAdapter.SystemMsgHolder target, View source) {
    this.target = target;

    // Each of the three lookups throws if source has no TextView with that id. The quoted field
    // name is part of the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_date_item = Utils.findRequiredViewAsType(source, R.id.tv_date_item, "field 'tv_date_item'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficialinformationAdapter.SystemMsgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_content = null;
    target.tv_date_item = null;
  }
}
