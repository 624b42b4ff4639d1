/*
 * Connects the nine detail views of OfficialInformationDetailsActivity to their fields by resource
 * id, and sets them all back to null on unbind. Every lookup is required, so the layout must
 * contain all nine ids with the expected view types.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class OfficialInformationDetailsActivity_ViewBinding implements Unbinder {
  private OfficialInformationDetailsActivity target;

  public OfficialInformationDetailsActivity_ViewBinding(OfficialInformationDetailsActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialInformationDetailsActivity_ViewBinding(OfficialInformationDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvDateItem = Utils.findRequiredViewAsType(source, R.id.tv_date_item, "field 'mTvDateItem'", TextView.class);
    target.mLlSystem = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'mLlSystem'", LinearLayout.class);
    target.mTvMoeny = Utils.findRequiredViewAsType(source, R.id.tv_moeny, "field 'mTvMoeny'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'mTvIntoTime'", TextView.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
    target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
    target.tv_title_type = Utils.findRequiredViewAsType(source, R.id.tv_title_type, "field 'tv_title_type'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficialInformationDetailsActivity target = this.target;
    // Clearing the target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity holds no view references after unbind.
    target.mTvContent = null;
    target.mTvDateItem = null;
    target.mLlSystem = null;
    target.mTvMoeny = null;
    target.mTvAccount = null;
    target.mTvIntoTime = null;
    target.mTvMark = null;
    target.mLlMoney = null;
    target.tv_title_type = null;
  }
}
