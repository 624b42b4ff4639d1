/*
 * Connects OfficialInformationActivity's list and refresh-layout fields to their views by resource
 * id, and sets them back to null on unbind.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import online.fennovio.heixiu.R;

public class OfficialInformationActivity_ViewBinding implements Unbinder {
  private OfficialInformationActivity target;

  public OfficialInformationActivity_ViewBinding(OfficialInformationActivity target) {
    // With no root view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialInformationActivity_ViewBinding(OfficialInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, using
    // the field description in its error message.
    target.mRvOfficialInformationData = Utils.findRequiredViewAsType(source, R.id.rv_official_information_data, "field 'mRvOfficialInformationData'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfficialInformationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOfficialInformationData = null;
    target.mRefresh = null;
  }
}
