/*
 * Connects a MessageFragment to its layout. The constructor looks up the menu row, the two menu
 * icons, the tab strip and the pager by id and stores each on the fragment, with iv_menu1 going to
 * iv_screen and iv_menu2 going to iv_search. findRequiredViewAsType throws if an id is missing or
 * holds another view type. unbind sets target to null and then clears every field, so a second
 * call throws instead of clearing again.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import online.fennovio.heixiu.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.ll_menu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
        target.iv_screen = Utils.findRequiredViewAsType(source, R.id.iv_menu1, "field 'iv_screen'", ImageView.class);
        target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_menu2, "field 'iv_search'", ImageView.class);
        target.tab_title = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", SlidingTabLayout.class);
        target.vp_home = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp_home'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_menu = null;
        target.iv_screen = null;
        target.iv_search = null;
        target.tab_title = null;
        target.vp_home = null;
    }
}
