/*
 * Connects RegisterUserInfoAvtivity's annotated fields and its click handler to views in the
 * layout, and undoes that on unbind. The constructor looks up each id under a root view and writes
 * the typed views into the activity's fields. It also gives the two radio buttons, the next button
 * and the birthday row a DebouncingOnClickListener that forwards each click to onViewClicked. The
 * clickable views are kept in this object's own fields, so unbind can detach their listeners after
 * it clears the activity's references.
 */
package online.fennovio.heixiu.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import online.fennovio.heixiu.R;

public class RegisterUserInfoAvtivity_ViewBinding implements Unbinder {
  private RegisterUserInfoAvtivity target;

  /**
   * Each of these four fields holds one clickable view only so that unbind can remove its
   * listener. The next button and the birthday row have no field in the activity.
   */
  private View view7f09026c;

  private View view7f09026d;

  private View view7f090087;

  private View view7f090296;

  public RegisterUserInfoAvtivity_ViewBinding(RegisterUserInfoAvtivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterUserInfoAvtivity_ViewBinding(final RegisterUserInfoAvtivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.rb_user_message_man, "field 'mRbUserMessageMan' and method 'onViewClicked'");
    target.mRbUserMessageMan = Utils.castView(view, R.id.rb_user_message_man, "field 'mRbUserMessageMan'", RadioButton.class);
    view7f09026c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_user_message_woman, "field 'mRbUserMessageWoman' and method 'onViewClicked'");
    target.mRbUserMessageWoman = Utils.castView(view, R.id.rb_user_message_woman, "field 'mRbUserMessageWoman'", RadioButton.class);
    view7f09026d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserMessageMan = Utils.findRequiredViewAsType(source, R.id.tv_user_message_man, "field 'mTvUserMessageMan'", TextView.class);
    target.mTvUserMessageWoman = Utils.findRequiredViewAsType(source, R.id.tv_user_message_woman, "field 'mTvUserMessageWoman'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_birthday, "method 'onViewClicked'");
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserInfoAvtivity target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbUserMessageMan = null;
    target.mRbUserMessageWoman = null;
    target.mTvUserMessageMan = null;
    target.mTvUserMessageWoman = null;
    target.tv_birthday = null;

    view7f09026c.setOnClickListener(null);
    view7f09026c = null;
    view7f09026d.setOnClickListener(null);
    view7f09026d = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
  }
}
