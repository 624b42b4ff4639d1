/*
 * Binds, and later clears once, the single text view of an UpdataApkContentAdapter.ViewHolder.
 */
package online.fennovio.heixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class UpdataApkContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdataApkContentAdapter.ViewHolder target;

  public UpdataApkContentAdapter$ViewHolder_ViewBinding(UpdataApkContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The only lookup, so the row layout must hold this id as a TextView.
    target.tv_updata_apk_item_data = Utils.findRequiredViewAsType(source, R.id.tv_updata_apk_item_data, "field 'tv_updata_apk_item_data'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdataApkContentAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_updata_apk_item_data = null;
  }
}
