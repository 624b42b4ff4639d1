/*
 * Connects HomeRecommendFragment's tab strip and pager fields to its layout and sends clicks from
 * the search, filter and verification buttons to the single onViewClicked method, which tells them
 * apart by id. The three button views are held in fields so unbind can detach their listeners.
 * unbind also nulls the fragment's fields and may run only once.
 */
package online.fennovio.heixiu.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import online.fennovio.heixiu.R;

public class HomeRecommendFragment_ViewBinding implements Unbinder {
  private HomeRecommendFragment target;

  private View llSousouView;

  private View llHomeRecommendSorlView;

  private View llHomeRecommendAttestationView;

  public HomeRecommendFragment_ViewBinding(final HomeRecommendFragment target, View source) {
    this.target = target;

    View view;
    // Both views are required; a missing id or a wrong type throws while binding.
    target.mTabInformation = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabInformation'", SlidingTabLayout.class);
    target.mVpRecommendFragment = Utils.findRequiredViewAsType(source, R.id.vp_recommend_fragment, "field 'mVpRecommendFragment'", ViewPager.class);
    // Each button gets its own debounced listener that calls the same method with the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.ll_sousou, "method 'onViewClicked'");
    llSousouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_recommend_sorl, "method 'onViewClicked'");
    llHomeRecommendSorlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_recommend_attestation, "method 'onViewClicked'");
    llHomeRecommendAttestationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeRecommendFragment target = this.target;
    // Clearing target first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabInformation = null;
    target.mVpRecommendFragment = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call into
    // the fragment.
    llSousouView.setOnClickListener(null);
    llSousouView = null;
    llHomeRecommendSorlView.setOnClickListener(null);
    llHomeRecommendSorlView = null;
    llHomeRecommendAttestationView.setOnClickListener(null);
    llHomeRecommendAttestationView = null;
  }
}
