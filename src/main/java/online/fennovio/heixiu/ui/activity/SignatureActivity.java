/*
 * Lets the user type a signature, shows a live character count against MAX_LENGTH, and on a tap of
 * the title bar's right text returns the signature to the caller in the launching intent with
 * RESULT_OK. Empty input shows a toast and the screen stays open.
 */
package online.fennovio.heixiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.util.ToastUtil;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.view.presenter.SignaturePresenter;
import online.fennovio.heixiu.view.view.SignatureView;

public class SignatureActivity extends BaseBussActivity<SignatureView, SignaturePresenter> implements SignatureView {
    @BindView(R.id.et_input_signature)
    EditText mEtInputSignature;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    /**
     * Only the counter label uses this value, for example 12 typed characters show as 12/30.
     */
    private static final int MAX_LENGTH=30;

    @Override
    protected SignaturePresenter CreatePresenter() {
        return new SignaturePresenter();
    }
    @Override
    protected void initData() {
        super.initData();
        setTitleRightData();
        mEtInputSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts UTF-16 chars, so a character outside the basic plane, such as
                // many emoji, adds 2.
                String content=mEtInputSignature.getText().toString();
                mTvNumber.setText(content.length()+"/"+MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }
    private void setTitleRightData() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(_context.getResources().getString(R.string.comment_title));
    }

    @OnClick(R.id.tv_right)
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_right:
                // Only empty text is rejected; a signature of spaces passes because isEmpty does
                // not trim.
                if (!TextUtils.isEmpty(mEtInputSignature.getText().toString())){
                    // Reuses the launching intent as the result, so its original extras go back
                    // along with the added content.
                    Intent intent=getIntent();
                    intent.putExtra("content",mEtInputSignature.getText().toString());
                    setResult(Activity.RESULT_OK,intent);
                    // Closing through onBackPressed delivers the result set just above to the
                    // caller.
                    onBackPressed();
                }else {
                    ToastUtil.obtain().Short(_context,"个性签名不能为空");

                }

        }

    }
    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_signature;
    }
}
