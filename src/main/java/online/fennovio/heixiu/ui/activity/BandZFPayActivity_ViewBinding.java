/*
 * Links the activity's two text fields and its bind button to views in its layout by id, and
 * removes those links in unbind. The one-argument constructor binds against the window's decor
 * view. Clicks on the button reach onViewClicked through a debouncing listener.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class BandZFPayActivity_ViewBinding implements Unbinder {
  private BandZFPayActivity target;

  private View viewBtnBand;

  public BandZFPayActivity_ViewBinding(BandZFPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BandZFPayActivity_ViewBinding(final BandZFPayActivity target, View source) {
    this.target = target;

    View view;
    target.mEtZfbAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_zfb_account_number, "field 'mEtZfbAccountNumber'", EditText.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    // The button view is kept in a field only so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.btn_band, "method 'onViewClicked'");
    viewBtnBand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BandZFPayActivity target = this.target;
    // unbind works only once. A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtZfbAccountNumber = null;
    target.mEtUsername = null;

    viewBtnBand.setOnClickListener(null);
    viewBtnBand = null;
  }
}
