/*
 * Builds a contact list from the local chat conversations and fills in each contact's profile from
 * the server. The constructor takes every conversation key as a user name and sends a profile
 * request for all of them through loadView. setHxLinkmanData copies nickname, avatar and uid onto
 * each matching EaseUser and stores the whole list with UserDao. It then puts each user into
 * MyApplication.contactList and posts "synchronization_friend_message".
 */
package online.fennovio.heixiu.ui.activity;

import android.content.Context;
import android.view.View;

import com.andy.fast.enums.ToastMode;
import com.andy.fast.util.bus.Bus;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import online.fennovio.heixiu.base.BaseNoLodingActivity;
import online.fennovio.heixiu.bean.HxLinkmanBean;
import online.fennovio.heixiu.bean.HxLinkmanResult;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.db.UserDao;
import online.fennovio.heixiu.util.LogUtils;
import online.fennovio.heixiu.view.presenter.HxLinkmanPresenter;
import online.fennovio.heixiu.view.view.HxLinkmanView;

public class HxLinkmanActivity extends BaseNoLodingActivity<HxLinkmanView, HxLinkmanPresenter> implements HxLinkmanView {

    /**
     * Conversation keys sent to the server as "hxIds"; it holds the same names as mEaseUsers, one
     * per conversation.
     */
    private List<String> mUsersList;
    private List<EaseUser> mEaseUsers;

    public HxLinkmanActivity() {
        presenter = new HxLinkmanPresenter();
        presenter.onAttach(this);
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        if (mUsersList == null) {
            mUsersList = new ArrayList<>();
            mEaseUsers = new ArrayList<>();
        } else {
            mEaseUsers.clear();
            mUsersList.clear();
        }
        for (String usersVale : conversations.keySet()) {
            mEaseUsers.add(new EaseUser(usersVale));
        }
        mUsersList.addAll(conversations.keySet());
        // The profile request goes out right away, so the result callback can arrive any time
        // after construction.
        loadView();
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public Context getContext() {
        return MyApplication.getContext();
    }

    @Override
    public void loadView() {
        Map<String, Object> param = getParams();
        param.put("hxIds", mUsersList);
        presenter.getHxLinkmanData(getHeader(), param);
    }

    @Override
    public void hideView() {

    }

    @Override
    public void setHxLinkmanData(HxLinkmanResult hxLinkmanResult) {
        UserDao userDao = new UserDao(MyApplication.getContext());
        List<HxLinkmanBean> data = (List) hxLinkmanResult.getData();
        // Users with no server match keep only their user name, yet they are still saved by
        // UserDao and added to contactList below.
        for (EaseUser usersVal : mEaseUsers) {
            HxLinkmanBean hxLinkmanBean = getData(usersVal, data);
            // no server data for this conversation
            if (hxLinkmanBean == null) {
                continue;
            }
            usersVal.setNickname(hxLinkmanBean.getNickname());
            usersVal.setAvatar(hxLinkmanBean.getAvatar());
            usersVal.setUid(hxLinkmanBean.getUid());
            LogUtils.d(usersVal.getUsername() + "--------切换账号赋值操作-------" + usersVal.getNickname());
        }
        userDao.saveContactList(mEaseUsers);
        for (EaseUser user : mEaseUsers) {
            // Keyed by user name, so an earlier entry with the same name is replaced.
            MyApplication.contactList.put(user.getUsername(), user);
        }
        //发送同步联系人列表广播
        Bus.obtain().post("synchronization_friend_message");
    }

    /**
     * Linear search for the bean whose hxId equals the user's name; it returns the first match or
     * null. Example: for user "a" and beans with hxIds "b" and "a", the second bean is returned;
     * for user "c", null.
     */
    public HxLinkmanBean getData(EaseUser easeUser, List<HxLinkmanBean> data) {
        HxLinkmanBean hxLinkmanBean = null;
        for (HxLinkmanBean linkmanBean : data) {
            if (easeUser.getUsername().equals(linkmanBean.getHxId())) {
                hxLinkmanBean = linkmanBean;
                return hxLinkmanBean;
            }
        }
        return hxLinkmanBean;
    }

    @Override
    public void showToast(ToastMode toastMode, String msg) {
    }
}
