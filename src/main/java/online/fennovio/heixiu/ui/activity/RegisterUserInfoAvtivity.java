/*
 * Collects the user's gender and birthday during registration, sends them through the presenter,
 * and moves on to MainActivity once the update comes back. All clicks go through onViewClicked:
 * the two gender radio buttons set the gender field, the birthday row opens a date picker that
 * writes into tv_birthday, and the next button checks both values before building the request from
 * getParams_2 and getHeader. The presenter answers through setUserInfoData, which caches the
 * returned user data and then replaces this screen with MainActivity.
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.StringUtil;

import java.util.Date;
import java.util.Map;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.base.BaseBussActivity;
import online.fennovio.heixiu.bean.UserResult;
import online.fennovio.heixiu.util.DataUtil;
import online.fennovio.heixiu.util.DateUtil;
import online.fennovio.heixiu.util.PickerUtil;
import online.fennovio.heixiu.view.presenter.RegisterUserInfoPresenter;
import online.fennovio.heixiu.view.view.RegisterUserInfoView;

public class RegisterUserInfoAvtivity extends BaseBussActivity<RegisterUserInfoView, RegisterUserInfoPresenter> implements RegisterUserInfoView {

    @BindView(R.id.rb_user_message_man)
    RadioButton mRbUserMessageMan;
    @BindView(R.id.rb_user_message_woman)
    RadioButton mRbUserMessageWoman;
    @BindView(R.id.tv_user_message_man)
    TextView mTvUserMessageMan;
    @BindView(R.id.tv_user_message_woman)
    TextView mTvUserMessageWoman;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    /**
     * Stays null until a gender radio button is clicked, and the next button refuses to submit
     * while it is empty. It holds the label string that is sent as the gender parameter.
     */
    String gender = null;


    @Override
    protected RegisterUserInfoPresenter CreatePresenter() {
        return new RegisterUserInfoPresenter();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @OnClick({R.id.rb_user_message_man, R.id.rb_user_message_woman, R.id.rl_select_birthday,R.id.btn_next})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_user_message_man:
                // The radio button that was clicked checks itself, so only the other one is
                // cleared here. Choosing the first option colours its label blue and greys the
                // other label.
                setManAndWomanClick(mRbUserMessageWoman, R.color.color_44ADFA, R.color.color_666666);
                gender = "男";
                break;
            case R.id.rb_user_message_woman:
                setManAndWomanClick(mRbUserMessageMan, R.color.color_666666, R.color.color_C745A7);
                gender = "女";
                break;
            case R.id.rl_select_birthday:
                PickerUtil.showTimePickerView(_context, _context.getResources().getString(R.string.birthday), DateUtil.Format.yyyy_MM_dd, new PickerUtil.PickerListener() {
                    @Override
                    public void getText(String text) {
                        // Today's date goes through the same pattern as the picked text before
                        // both become millis. A date equal to today therefore passes, and only a
                        // strictly later date shows the toast and keeps the previous text.
                        String date = DateUtil.getString(new Date(), DateUtil.Format.yyyy_MM_dd);

                        if (DateUtil.getMillis(text, DateUtil.Format.yyyy_MM_dd) > DateUtil.getMillis(date, DateUtil.Format.yyyy_MM_dd)) {
                            showToast(ToastMode.SHORT, "不能大于当前日期");
                            return;
                        }

                        tv_birthday.setText(text);
                    }

                    // Item indexes are not used; only the formatted text passed to getText
                    // matters.
                    @Override
                    public void selectItem(int option1, int option2, int option3) {

                    }
                });

                break;
            case R.id.btn_next:
                // Gender is checked before birthday, so when neither is set only the gender toast
                // appears.
                if (StringUtil.isEmpty(gender)) {
                    showToast(ToastMode.SHORT, "请选择性别");
                    return;
                }

                if (StringUtil.isEmpty(tv_birthday.getText().toString())) {
                    showToast(ToastMode.SHORT, "请选择生日");
                    return;
                }
                // Both values are added to the base map exactly as they are shown or held; the
                // birthday is the displayed yyyy_MM_dd text.
                Map<String, Object> params = getParams_2();
                params.put("gender", gender);
                params.put("birthday", tv_birthday.getText().toString());

                presenter.setUpdateUserInfoData(getHeader(), params);
                break;
        }
    }

    /**
     * Clears the given radio button, which is always the one not clicked, and sets both labels'
     * colours from the two resource ids. The clicked button's own checked state is left to the
     * widget.
     */
    private void setManAndWomanClick(RadioButton button, int manColor, int womanColor) {
        button.setChecked(false);
        mTvUserMessageMan.setTextColor(_context.getResources().getColor(manColor));
        mTvUserMessageWoman.setTextColor(_context.getResources().getColor(womanColor));

    }


    /**
     * Presenter callback after the update: the returned data is stored through DataUtil before
     * MainActivity starts, and finish removes this screen from the back stack.
     */
    @Override
    public void setUserInfoData(UserResult result) {
        DataUtil.putUserDetail(result.getData());
        IntentUtil.startActivity(_context, MainActivity.class,null,_context.getResources().getString(R.string.essential_information));
        finish();
    }

    @Override
    protected int getLayout(Bundle savedInstanceState) {
        return R.layout.activity_register_user_info;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * No loading indicator is shown or hidden for this screen's requests.
     */
    @Override
    public void loadView() {

    }

    @Override
    public void hideView() {

    }
}
