/*
 * Bottom sheet for filtering recommendations by gender and coin range. onCreate wires the coin
 * options, then the gender radio buttons, then the close/OK buttons and window placement. Each tap
 * in onClick updates the highlight and stores gender, lowCoin and highCoin. OK hands those three
 * values to the DialogListener and dismisses, passing null for any value the user never picked.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.util.ResUtil;

public class RecommendedScreeningDialog extends Dialog implements View.OnClickListener {

    /**
     * Null until a gender is tapped; after that it is "" for all, "男" or "女".
     */
    private String gender;
    private Context mContext;
    private RadioButton mRb_user_message_all, mRb_user_message_man, mRb_user_message_woman;
    private TextView mTv_user_message_all, mTv_user_message_man, mTv_user_message_woman, mTv_select_all, mTv_select_one_two, mTv_select_two_three, mTv_select_four_five;
    private List<RadioButton> mRadioButtons;
    private List<TextView> mTextViews;
    /**
     * Coin bounds of the chosen range: both are 0 for the all option and null when nothing was
     * chosen.
     */
    private Integer lowCoin;
    private Integer highCoin;
    private DialogListener listener;

    public RecommendedScreeningDialog(Context context) {
        super(context, R.style.bottomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.layout_hint_dialog_default);
        setMoney();
        selectSex();
        setOnclick();
    }

    /**
     * Runs last in onCreate, after setContentView, because it looks up views. It also pins the
     * window to the bottom at full screen width and content height.
     */
    private void setOnclick() {
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.btn_ok).setOnClickListener(view -> {
            // setOnSelectListener must have been called before OK is tapped, because listener is
            // used here without a null check.
            listener.onSelect(gender, lowCoin, highCoin);
            dismiss();
        });

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Only one of the three buttons can be chosen because setRadioButtonTextColor unchecks every
     * entry of mRadioButtons before checking the tapped one.
     */
    private void selectSex() {
        mRb_user_message_all = findViewById(R.id.rb_user_message_all);
        mTv_user_message_all = findViewById(R.id.tv_user_message_all);
        mRb_user_message_man = findViewById(R.id.rb_user_message_man);
        mTv_user_message_man = findViewById(R.id.tv_user_message_man);
        mRb_user_message_woman = findViewById(R.id.rb_user_message_woman);
        mTv_user_message_woman = findViewById(R.id.tv_user_message_woman);

        mRb_user_message_all.setOnClickListener(this);
        mRb_user_message_man.setOnClickListener(this);
        mRb_user_message_woman.setOnClickListener(this);
        mRadioButtons = new ArrayList<>();
        mRadioButtons.add(mRb_user_message_all);
        mRadioButtons.add(mRb_user_message_man);
        mRadioButtons.add(mRb_user_message_woman);
    }

    /**
     * Unchecks one button and sets all three gender labels to the given color. Since it is called
     * once per button, the labels are repainted three times per tap.
     */
    private void setManAndWomanClick(RadioButton radioButton, int color) {
        radioButton.setChecked(false);
        mTv_user_message_all.setTextColor(mContext.getResources().getColor(color));
        mTv_user_message_man.setTextColor(mContext.getResources().getColor(color));
        mTv_user_message_woman.setTextColor(mContext.getResources().getColor(color));
    }

    private void setMoney() {
        mTv_select_all = findViewById(R.id.tv_select_all);
        mTv_select_one_two = findViewById(R.id.tv_select_one_two);
        mTv_select_two_three = findViewById(R.id.tv_select_two_three);
        mTv_select_four_five = findViewById(R.id.tv_select_four_five);

        mTextViews = new ArrayList<>();
        mTextViews.add(mTv_select_all);
        mTextViews.add(mTv_select_one_two);
        mTextViews.add(mTv_select_two_three);
        mTextViews.add(mTv_select_four_five);

        mTv_select_all.setOnClickListener(this);
        mTv_select_one_two.setOnClickListener(this);
        mTv_select_two_three.setOnClickListener(this);
        mTv_select_four_five.setOnClickListener(this);
    }

    /**
     * Example: tapping the 200–350 option sets lowCoin to 200 and highCoin to 350; tapping "all"
     * afterwards resets both to 0. Gender and coin choices are independent, and ids not listed
     * leave the state unchanged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rb_user_message_all:
                setRadioButtonTextColor(mRb_user_message_all, mTv_user_message_all);
                gender = "";
                break;
            case R.id.rb_user_message_man:
                setRadioButtonTextColor(mRb_user_message_man, mTv_user_message_man);
                gender = "男";
                break;
            case R.id.rb_user_message_woman:
                setRadioButtonTextColor(mRb_user_message_woman, mTv_user_message_woman);
                gender = "女";
                break;
            case R.id.tv_select_all:
                setMoneyColor(mTv_select_all);
                lowCoin = 0;
                highCoin = 0;
                break;
            case R.id.tv_select_one_two:
                setMoneyColor(mTv_select_one_two);
                lowCoin = 100;
                highCoin = 200;
                break;
            case R.id.tv_select_two_three:
                setMoneyColor(mTv_select_two_three);
                lowCoin = 200;
                highCoin = 350;
                break;
            case R.id.tv_select_four_five:
                setMoneyColor(mTv_select_four_five);
                lowCoin = 350;
                highCoin = 500;
                break;
        }
    }

    /**
     * Gives every coin option btn_bg_sel, then gives the tapped one btn_bg_nor, so exactly one
     * option differs.
     */
    private void setMoneyColor(TextView textView) {
        for (TextView text : mTextViews) {
            text.setBackgroundResource(R.drawable.btn_bg_sel);
        }
        textView.setBackgroundResource(R.drawable.btn_bg_nor);
    }

    /**
     * Greys all labels with color_666666 and unchecks all buttons, then checks the tapped button
     * and colors its label color_6236ff.
     */
    private void setRadioButtonTextColor(RadioButton radioButton, TextView textView) {
        for (RadioButton radioButton1 : mRadioButtons) {
            setManAndWomanClick(radioButton1, R.color.color_666666);
        }
        radioButton.setChecked(true);
        textView.setTextColor(ResUtil.getColor(mContext, R.color.color_6236ff));
    }

    public void setOnSelectListener(DialogListener listener) {
        this.listener = listener;
    }


    /**
     * Receives the gender string and the coin bounds as boxed Integers, which are null when no
     * range was tapped.
     */
    public interface DialogListener {
        void onSelect(String gender, Integer low, Integer high);
    }
}
