/*
 * Shows a fixed text about free call minutes in a single TextView once the base class's initData
 * has run.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.view.presenter.RuleDescriptionPresenter;
import online.fennovio.heixiu.view.view.RuleDescriptionView;

public class RuleDescriptionActivity extends BaseBussActivity<RuleDescriptionView, RuleDescriptionPresenter> implements RuleDescriptionView {

    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected RuleDescriptionPresenter CreatePresenter() {
        return new RuleDescriptionPresenter();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_rule_description;
    }

    @Override
    protected void initData() {
        super.initData();
        // The rules are built in code rather than loaded from string resources. Newline characters
        // split them into a heading and four numbered lines.
        mTvContent.setText("规则说明：" + "\n" +
                "1、平台上的女神，每天都有3分钟的免费接听时长。" + "\n" +
                "2、拨打方需有免费拨打时长，才可消耗女神的免费接听时长。" + "\n" +
                "3、若拨打方无免费拨打时长，或该女神当天的免费接听时长已消耗完，则该路通话恢复计费。" + "\n" +
                "4、当您的免费时长消耗完毕后，系统会再次分配给您两分钟的免费时长，同时会将这两分钟的分成直接冲入您的余额，您不用担心会一直免费接视频，除最开始的三分钟外，后续的免费视频都是由系统提前给您补贴。");
    }
}
