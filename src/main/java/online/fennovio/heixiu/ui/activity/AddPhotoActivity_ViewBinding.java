/*
 * Binds an AddPhotoActivity to its layout. It fills mRvAddPhoto and sends clicks on tv_right to
 * onViewClicked, and unbind clears that field and detaches the listener.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class AddPhotoActivity_ViewBinding implements Unbinder {
  private AddPhotoActivity target;

  private View view2131297239;

  public AddPhotoActivity_ViewBinding(AddPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPhotoActivity_ViewBinding(final AddPhotoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rv_add_photo is missing or is not a RecyclerView, so a
    // layout mismatch fails at bind time.
    target.mRvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_photo, "field 'mRvAddPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPhotoActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAddPhoto = null;

    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
