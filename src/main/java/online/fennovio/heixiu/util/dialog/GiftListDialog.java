/*
 * Builds a bottom-anchored gift picker that pages the gifts in a static GiftDataBean list eight
 * per grid, with one indicator dot per page, a balance label and a top-up entry. newInstance
 * stores the uid, username, bean list and activity in static fields before the fragment exists,
 * and onCreateDialog then builds the Dialog and its views from them. Tapping a gift marks it
 * selected on every page, then checks the stored coin count against its price. If the balance is
 * enough, the gift goes to the registered listener; if not, the picker closes and a TopUpDialog
 * opens. The balance TextView is static so setBalance can refresh it from outside, and onDestroy
 * clears the static activity and label only when they still belong to this instance.
 */
package online.fennovio.heixiu.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.bean.GiftDataBean;
import online.fennovio.heixiu.bean.TopUpHeiXiuMoneyBean;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.adapter.GiftGridViewAdapter;
import online.fennovio.heixiu.hxchat.domain.Gift;
import online.fennovio.heixiu.util.EventUtil;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.util.SPUtils;

/**
 * The static fields are shared by every instance, so the most recent newInstance call decides the
 * data and activity for any dialog built afterwards.
 */
public class GiftListDialog extends DialogFragment {

    private RadioGroup radio_group;
    private ViewPager vp;
    private TextView tv_top_up;
    private List<View> gridViews;
    private LayoutInflater layoutInflater;
    /**
     * Gift objects built from mGiftDataBeans; every page adapter receives this same list, so the
     * selection flags set on these objects are seen by all pages.
     */
    private ArrayList<Gift> catogarys;
    public OnGridViewClickListener onGridViewClickListener;
    /**
     * Last gift tapped; it is the one forwarded to the listener or checked against the balance.
     */
    private Gift mGift;
    private static String mUsername, mUid;

    private Dialog dialog;
    private OnDialogDissmissListener mDissmissListener;
    private static Activity mActivity;
    /**
     * Static so setBalance can refresh the label without a reference to the dialog; cleared in
     * onDestroy only when it is this dialog's view.
     */
    private static TextView mTv_balance;
    private static List<GiftDataBean> mGiftDataBeans;
    /**
     * Created lazily on the first top-up request and reused for later ones from this instance.
     */
    private TopUpDialog mTopUpDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With a null root the attach flag has no effect and the inflated layout itself is
        // returned; the Dialog gets it as its content view.
        View parent = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gift_list, null, true);
        // Keeps the activity passed to newInstance and falls back to the host activity only when
        // the static field is empty, for example after onDestroy has cleared it.
        if (null == mActivity) {
            mActivity = getActivity();
        }
        // initDialogStyle must run first: it creates the dialog that is returned, and it attaches
        // the layout that initView searches.
        initDialogStyle(parent);
        initView(parent);
        return dialog;
    }

    /**
     * The arguments Bundle is empty; the data passes through static fields instead, so it is not
     * restored if the fragment is recreated.
     */
    public static final GiftListDialog newInstance(Activity activity,String uid, String username, List<GiftDataBean> mGiftDataBeans) {
        GiftListDialog.mUsername = username;
        GiftListDialog.mUid = uid;
        GiftListDialog.mGiftDataBeans = mGiftDataBeans;
        GiftListDialog.mActivity = activity;
        GiftListDialog f = new GiftListDialog();
        Bundle bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    private void initView(View view) {
        // Tells the listener the picker is showing; onStop sends false.
        if (null != mDissmissListener) {
            mDissmissListener.setVisibility(true);
        }
        vp = (ViewPager) view.findViewById(R.id.view_pager);
        mTv_balance = view.findViewById(R.id.tv_balance);
        Button bt_send = view.findViewById(R.id.bt_send);
        bt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Shows the coin count stored in SPUtils when the views are built; setBalance and show
        // update it later.
        mTv_balance.setText(String.valueOf(SPUtils.getCoinNumber()));
        tv_top_up = view.findViewById(R.id.tv_top_up);
        RelativeLayout rl_dismiss = view.findViewById(R.id.rl_dismiss);
        rl_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 底部小圆点
        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);
        gridViews = new ArrayList<>();
        layoutInflater = getActivity().getLayoutInflater();

        catogarys = new ArrayList<>();


        // One Gift per bean, in list order. The name is prefixed with "", so a null bean name
        // becomes the text "null".
        for (int i = 0; i < mGiftDataBeans.size(); i++) {
            Gift gift = new Gift();
            gift.name = "" + mGiftDataBeans.get(i).getName();
            gift.img = mGiftDataBeans.get(i).getPicture();
            gift.coin = mGiftDataBeans.get(i).getCoin();
            gift.id = mGiftDataBeans.get(i).getId();
            catogarys.add(gift);
        }

        // 得到多少页
        int pageCount = catogarys.size() % 8 == 0 ? catogarys.size() / 8 : catogarys.size() / 8 + 1;

        for (int i = 0; i < pageCount; i++) {

            GridView gridView = (GridView) layoutInflater.inflate(R.layout.grid_fragment_home, null);
            // Each adapter gets its page index i, the page size 8 and the full gift list.
            final GiftGridViewAdapter myGridViewAdapter = new GiftGridViewAdapter(getActivity(), i, 8);
            gridView.setAdapter(myGridViewAdapter);

            myGridViewAdapter.setGifts(catogarys);
            myGridViewAdapter.setOnGridViewClickListener(new GiftGridViewAdapter.OnGridViewClickListener() {
                @Override
                public void click(Gift gift) {
                    // Selection is single: every flag is cleared before this gift's flag is set,
                    // and every page's adapter is refreshed so a highlight on another page also
                    // disappears.
                    mGift = gift;
                    for (Gift g : catogarys) {
                        g.setOnClick(false);
                    }
                    gift.setOnClick(true);
                    for (View page : gridViews) {
                        ((GiftGridViewAdapter) ((GridView) page).getAdapter()).notifyDataSetChanged();
                    }

                    // Stops when EventUtil reports a repeated hit; the selection above has still
                    // changed.
                    if (!EventUtil.isGiftDoubleHit()) {
                        LogUtils.d("点击的余额+--------------1--------" + SPUtils.getCoinNumber() + "---------" + mGift.coin);
                        if (mGift != null) {
                            LogUtils.d("点击的余额+-----------2-----------" + SPUtils.getCoinNumber() + "---------" + mGift.coin);
                            // When SPUtils.getChatHeiXiuMoney() is not 1, that value is added to
                            // the price. For example, with price 10 and value 5, a balance of 14
                            // opens top-up (14 < 15) and a balance of 15 forwards the gift. When
                            // it is 1, only the price is compared.
                            if (SPUtils.getChatHeiXiuMoney() != 1) {
                                LogUtils.d("点击的余额+--------3--------------" + SPUtils.getCoinNumber() + "---------" + mGift.coin);
                                if (SPUtils.getCoinNumber() < mGift.coin + SPUtils.getChatHeiXiuMoney()) {
                                    LogUtils.d("点击的余额+--------4--------------" + SPUtils.getCoinNumber() + "---------" + mGift.coin);
                                    // setTopUpData dismisses this picker before showing the top-up
                                    // dialog.
                                    setTopUpData();
                                } else {
                                    // With no listener set, an affordable tap only changes the
                                    // selection.
                                    if (onGridViewClickListener != null) {
                                        LogUtils.d("点击的余额+--------5--------------" + SPUtils.getCoinNumber() + "---------" + mGift.coin);
                                        onGridViewClickListener.click(mGift);
                                    }
                                }
                            } else {
                                if (SPUtils.getCoinNumber() < mGift.coin) {
                                    setTopUpData();
                                } else {
                                    if(onGridViewClickListener != null){
                                        onGridViewClickListener.click(mGift);
                                    }
                                }
                            }
                        }
                    }




                }
            });
            gridViews.add(gridView);

            // 每页对应一个指示圆点
            RadioGroup.LayoutParams layoutParams1 = new RadioGroup.LayoutParams(10, 10);
            RadioButton radioButton = new RadioButton(MyApplication.getContext());
            layoutParams1.setMargins(10, 10, 10, 10);
            radioButton.setLayoutParams(layoutParams1);
            radioButton.setBackgroundResource(R.drawable.bg_radio);
            radioButton.setPadding(10, 10, 10, 10);
            // Removing the default radio drawable leaves bg_radio as the only visual, and it shows
            // the checked state.
            radioButton.setButtonDrawable(null);
            radio_group.addView(radioButton);
        }

        tv_top_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTopUpData();
            }
        });


        // With no pages there is no dot at index 0 to check.
        if (pageCount > 0) {
            setPosition(0);
        }
        // Pages are the prebuilt grids in gridViews. Each view serves as its own key, which is why
        // isViewFromObject compares identity and instantiateItem returns the view it added.
        vp.setAdapter(new PagerAdapter() {

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return gridViews.size();
            }


            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView(gridViews.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(gridViews.get(position));
                return gridViews.get(position);
            }
        });


        // Moves the checked dot along with the visible page.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * RadioGroup unchecks the previously checked dot. The position must be below the number of
     * dots, which is why the call in initView is guarded for zero pages.
     */
    private void setPosition(int position) {
        ((RadioButton) radio_group.getChildAt(position)).setChecked(true);
    }

    /**
     * Returns this so it can be chained onto newInstance; it must be set before a gift is tapped
     * to receive clicks.
     */
    public GiftListDialog setOnGridViewClickListener(OnGridViewClickListener onGridViewClickListener) {
        this.onGridViewClickListener = onGridViewClickListener;
        return this;
    }

    /**
     * 初始化dialog的样式
     */
    private void initDialogStyle(View parent) {
        // The fragment supplies its own Dialog. The window is anchored at the bottom, is full
        // width and closes on an outside touch.
        dialog = new Dialog(getActivity(), R.style.CustomGiftDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(parent);//把填进来的布局直接添加到dialog的window里
        dialog.setCanceledOnTouchOutside(true);//点击外部取消
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);

    }

    public interface OnGridViewClickListener {
        void click(Gift gift);
    }

    /**
     * Persists the new balance first, then shows the stored value on whichever label the static
     * field holds, if any.
     */
    public static void setBalance(int balance) {
        SPUtils.putCoinNumber(balance);
        if (null != mTv_balance) {
            mTv_balance.setText(String.valueOf(SPUtils.getCoinNumber()));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The balance label refreshed below is the one the static field holds when show is called;
        // the new dialog's own label is filled in initView.
        super.show(manager, tag);
        if (null != mTv_balance) {
            mTv_balance.setText(String.valueOf(SPUtils.getCoinNumber()));
            LogUtils.d("当前账户所剩余额   " + SPUtils.getCoinNumber());
        }
    }

    /**
     * Dismisses before opening the top-up dialog, so the picker is gone whether or not the user
     * tops up. The top-up listener does nothing.
     */
    private void setTopUpData() {
        dismiss();
        if (null == mTopUpDialog) {
            mTopUpDialog = new TopUpDialog(mActivity);
            mTopUpDialog.setOnTopUpViewClickListener(new TopUpDialog.OnTopUpViewClickListener() {
                @Override
                public void click(TopUpHeiXiuMoneyBean topUpHeiXiuMoneyBean) {
                }
            });
        }
        mTopUpDialog.show();
    }

    public interface OnDialogDissmissListener {
        void setVisibility(Boolean isVisibility);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mDissmissListener) {
            // Pairs with the true sent in initView.
            mDissmissListener.setVisibility(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the statics only when they still point at this instance's activity and view, so a
        // newer dialog's references are left untouched.
        if (mActivity == getActivity()) {
            mActivity = null;
        }
        if (null != dialog && mTv_balance == dialog.findViewById(R.id.tv_balance)) {
            mTv_balance = null;
        }
    }

    /**
     * Must be set before the dialog is created to receive the visible (true) call from initView.
     */
    public GiftListDialog setDissmissListener(OnDialogDissmissListener listener) {
        this.mDissmissListener = listener;
        return this;
    }

}
