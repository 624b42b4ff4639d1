/*
 * Feedback screen: a text box with a live character counter and a submit view in the title bar.
 * Typing updates the counter through a TextWatcher. The submit click sends the trimmed text to
 * FeedbackPresenter with the shared request header and base params. The presenter answers through
 * setFeedbackData, which closes the screen only on a success code.
 */
package online.fennovio.heixiu.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.ToastUtil;

import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.FeedbackResult;
import online.fennovio.heixiu.view.presenter.FeedbackPresenter;
import online.fennovio.heixiu.view.view.FeedbackView;

/**
 * 意见反馈
 */

public class FeedbackActivity extends BaseBussActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {

    @BindView(R.id.tv_number)
    TextView mTvNumber;

    @BindView(R.id.et_inform_reason)
    EditText mEtInformReason;
    /**
     * Used only as the denominator in the counter text, e.g. "12/300".
     */
    private static final int MAX_LENGTH = 300;

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedbackPresenter CreatePresenter() {
        return new FeedbackPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Set before the watcher is attached, so the counter reads 0/300 before the first
        // keystroke.
        mTvNumber.setText("0/"+MAX_LENGTH);
        tv_right.setText(_context.getResources().getString(R.string.comment_title));
        tv_right.setVisibility(View.VISIBLE);
        setEditTextData();
    }

    /**
     * 显示当前输入的字数（上限MAX_LENGTH）
     */
    private void setEditTextData() {
        mEtInformReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reads the whole current text rather than the changed range, so typing, pasting
                // and deleting all give the full length; typing "hello" shows "5/300".
                String str = mEtInformReason.getText().toString();
                mTvNumber.setText(str.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Whitespace-only input counts as empty and only shows a prompt; no request is sent.
        if(TextUtils.isEmpty(mEtInformReason.getText().toString().trim())){
            ToastUtil.obtain().Short(_context,"请输入您的意见");
        }else{
            Map<String, Object> params = getParams_2();
            params.put("content",mEtInformReason.getText().toString().trim());
            presenter.sendFeedBack(getHeader(),params);
        }
    }

    @Override
    public void setFeedbackData(FeedbackResult result) {
        showToast(ToastMode.SHORT,result.getMessage());
        // The server message is toasted on every result, but any non-zero code keeps the screen
        // open with the typed text still in place.
        if(result.getCode()==0){
            finish();
        }
    }
}
