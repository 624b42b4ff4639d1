/*
 * Lets the user pick up to three self-description labels from a grid and hands them back to the
 * calling screen. initData requests the labels, hides the title, turns the right title button into
 * a save action and lays the list out in three columns. labelResult then builds the adapter, whose
 * item callback toggles labels within the limit kept in mCount. Saving collects every checked
 * LabelBean, puts the list and the incoming position into the launching intent, sets RESULT_OK and
 * leaves through onBackPressed.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.StringUtil;
import com.andy.fast.util.ViewUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.LabelBean;
import online.fennovio.heixiu.bean.LabelResult;
import online.fennovio.heixiu.ui.adapter.ConditionScreeningDataAdapter;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.view.presenter.SelfEvaluationPresenter;
import online.fennovio.heixiu.view.view.SelfEvaluationView;

public class SelfEvaluationActivity extends BaseBussActivity<SelfEvaluationView, SelfEvaluationPresenter> implements SelfEvaluationView {
    /**
     * Counts only checks made on this screen: it starts at zero and changes only in the item
     * callback, so labels that arrive already checked are not counted.
     */
    private int mCount = 0;
    @BindView(R.id.rv_self_evaluation)
    RecyclerView mRvSelfEvaluation;
    private ConditionScreeningDataAdapter mConditionScreeningDataAdapter;
    /**
     * Read from the "position" extra (default 0) and returned unchanged, so the caller gets back
     * the same value it sent.
     */
    private int position;

    @Override
    protected SelfEvaluationPresenter CreatePresenter() {
        return new SelfEvaluationPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        requestLabel();

        position = getIntent().getIntExtra("position", 0);

        tv_title.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(_context.getResources().getString(R.string.title_save));

        ViewUtil.initGrid(_context, mRvSelfEvaluation, 3, R.dimen.item_margin);

        // Until the labels load the adapter is null, and saving returns an empty list.
        tv_right.setOnClickListener(view -> {
            List<LabelBean> list = new ArrayList<>();

            if (mConditionScreeningDataAdapter != null) {
                for (LabelBean labelBean : mConditionScreeningDataAdapter.getList()) {
                    if (labelBean.getIsChecked()) list.add(labelBean);
                }
            }

            Intent intent = getIntent();
            // The caller's own intent is reused as the result, so its other extras go back with
            // it; the list travels as a Serializable.
            intent.putExtra("selected", (Serializable) list);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);

            onBackPressed();
        });
    }

    @Override
    public void requestLabel() {
        Map<String, Object> params = getParams_2();
        params.put("state", 1);
        // Labels are filtered by the cached user's gender and state 1, and the reply arrives in
        // labelResult.
        params.put("gender", DataUtil.getUserDetail().getGender());

        presenter.getLabel(getHeader(), params);
    }

    @Override
    public void labelResult(LabelResult result) {
        List<LabelBean> labelBeans = result.getData();
        // When the list is reported empty no adapter is created, so the grid stays blank.
        if (!StringUtil.isEmpty(labelBeans)) {
            mConditionScreeningDataAdapter = new ConditionScreeningDataAdapter(_context, labelBeans, parent -> new ConditionScreeningDataAdapter.ViewHolder(_context, R.layout.adapter_condition_screening_data_item, parent, (view, bean, position, data) -> {
                boolean flag = labelBeans.get(position).getIsChecked();

                // Example: with three labels checked, tapping an unchecked one only shows the
                // limit toast. Tapping a checked one always unchecks it and lowers the count from
                // 3 to 2, which frees a slot.
                if (mCount < 3 && !flag) {
                    mCount++;
                    labelBeans.get(position).setIsChecked(true);
                } else if (flag) {
                    mCount--;
                    labelBeans.get(position).setIsChecked(false);
                } else {
                    showToast(ToastMode.SHORT, "最多可以选择三个");
                }

                // Redraws the whole grid so the toggled item shows its new checked state.
                mConditionScreeningDataAdapter.notifyDataSetChanged();
            }));
            mRvSelfEvaluation.setAdapter(mConditionScreeningDataAdapter);
        }
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_self_evaluation;
    }
}
