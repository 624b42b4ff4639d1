/*
 * Shows a three-page guide of fixed images; from the last page it leads to LoginActivity. initData
 * calls SPUtils.putIsOne(1) as soon as the screen opens, then configures the banner with no
 * auto-turning, no looping and a two-drawable page indicator. Each page holder sets its image and
 * shows the enter button only for the third image.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.util.SPUtils;
import online.fennovio.heixiu.view.presenter.IntroductionPresenter;
import online.fennovio.heixiu.view.view.IntroductionView;

public class IntroductionActivity extends BaseBussActivity<IntroductionView, IntroductionPresenter> implements IntroductionView {
    @BindView(R.id.cb_introduction)
    ConvenientBanner  convenientBanner;

    @Override
    protected IntroductionPresenter CreatePresenter() {
        return new IntroductionPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        ArrayList<Integer> imgList = new ArrayList<>();
        imgList.add(R.mipmap.icon_introduction_one);
        imgList.add(R.mipmap.icon_introduction_two);
        imgList.add(R.mipmap.icon_introduction_three);
        // Runs on opening, before the user reaches the last page, so it happens even if the guide
        // is left early.
        SPUtils.putIsOne(1);
        setHeadPager(imgList);
    }

    private void setHeadPager(List<Integer> imgList) {
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new Holder<Integer>(itemView) {
                    private TextView tv_enter_into;
                    private ImageView ivImage;

                    @Override
                    protected void initView(View itemView) {
                        ivImage = (ImageView) itemView.findViewById(R.id.view_image);
                        tv_enter_into = (TextView) itemView.findViewById(R.id.tv_enter_into);
                        tv_enter_into.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Login opens and this screen finishes, so Back does not return to
                                // the guide.
                                Intent intent = new Intent(_context, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }

                    @Override
                    public void updateUI(Integer data) {
                        // The page index is found by indexOf on the resource id, which works
                        // because the three ids differ; only the third image shows the enter
                        // button.
                        if (imgList.indexOf(data) == 2) {
                            tv_enter_into.setVisibility(View.VISIBLE);
                        } else {
                            tv_enter_into.setVisibility(View.GONE);
                        }
                        ivImage.setImageResource(data);
                    }
                };
            }

            @Override
            public int getLayoutId() {
                return R.layout.view_guide_image_item;
            }
        }, imgList).setPointViewVisible(true).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // Turning is stopped and looping is disabled, so the user swipes manually and the third
        // page is a real end.
        convenientBanner.stopTurning();
        convenientBanner.setPointViewVisible(true);
        convenientBanner.setPageIndicator(new int[]{R.drawable.bg_circle_white30, R.drawable.bg_circle_white});
        convenientBanner.setCanLoop(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (convenientBanner != null){
            // Stopping again on stop keeps the banner from turning while the screen is hidden.
            convenientBanner.stopTurning();
        }
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_introduction;
    }

    @Override
    protected boolean isStatusBarTextColorDark() {
        return false;
    }
}
