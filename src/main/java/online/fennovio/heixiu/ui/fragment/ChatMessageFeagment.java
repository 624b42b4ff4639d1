/*
 * Shows the chat conversation list with an extra header row for official information, and lets the
 * user open a chat or delete a conversation through a long-press menu. initView hides the
 * inherited title bar and subscribes both the message listener and the event bus, and onDestroy
 * removes those same two registrations. setUpView adds the header row, so list positions are
 * offset by one and each item lookup subtracts one. Incoming messages, a friend-sync bus event and
 * deletions each reload the list, while onResume updates the unread badge on the header.
 */
package online.fennovio.heixiu.ui.fragment;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.andy.fast.util.IntentUtil;
import com.andy.fast.util.bus.Bus;
import com.andy.fast.util.bus.Subscriber;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.List;

import online.fennovio.heixiu.R;
import online.fennovio.heixiu.common.MyApplication;
import online.fennovio.heixiu.hxchat.db.InviteMessgeDao;
import online.fennovio.heixiu.hxchat.ui.ChatActivity;
import online.fennovio.heixiu.hxchat.ui.OfficialInformationActivity;
import online.fennovio.heixiu.hxchat.utils.IMUtils;

public class ChatMessageFeagment extends EaseConversationListFragment {

    /**
     * Handles clicks in the header row; only the official entry is matched, and it opens the
     * official information screen with a title read from resources.
     */
    protected class ClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId()) {
                case R.id.official:
                    IntentUtil.startActivity(getContext(), OfficialInformationActivity.class, null,
                            getContext().getResources().getString(R.string.official_information_title));
                    break;
            }
        }
    }
    /**
     * Unread badge inside the header; it stays null until setUpView inflates the header, which is
     * why setVisibilityMessage checks it before use.
     */
    private TextView mTvOfficial;
    @Override
    protected void initView() {
        super.initView();

        titleBar.setVisibility(View.GONE);
        // Paired with the removals in onDestroy, so the listener and the bus subscriber stop when
        // the fragment is destroyed.
        IMUtils.addMessageListener(msgListener);
        Bus.obtain().register(this);
    }

    @Override
    protected void setUpView() {
        super.setUpView();

        ClickListener ls=new ClickListener();
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.em_contacts_header, null);
        view.findViewById(R.id.official).setOnClickListener(ls);
        mTvOfficial = view.findViewById(R.id.tv_official);
        // Adding the header shifts adapter positions by one: the header is position 0, so the
        // first conversation sits at position 1.
        conversationListView.addHeaderView(view);
        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(conversationListView);
        setVisibilityMessage();
        conversationListView.setOnItemClickListener( ( parent,  view1,  position,  id) -> {
                // Subtracts one for the header, e.g. a tap at position 3 reads conversation index
                // 2.
                String conversationId = conversationListView.getItem(position-1).conversationId();
                // A conversation whose id matches the logged-in user is refused with a toast
                // instead of opening a chat.
                if(conversationId.equals(EMClient.getInstance().getCurrentUser())){
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", conversationId);
                    startActivity(intent);
                }
        });
        super.setUpView();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // When this fragment isn't visible to the user, the item is left to the default handling
        // instead of deleting a conversation here.
        if(!getUserVisibleHint()){
            return super.onContextItemSelected(item);
        }
        // delete_message removes the conversation together with its stored messages;
        // delete_conversation, or any other item, keeps the messages.
        boolean deleteMessage = false;
        if(item.getItemId() == R.id.delete_message){
            deleteMessage = true;
        }else if(item.getItemId() == R.id.delete_conversation){
            deleteMessage = false;
        }
        // The menu position is offset by the header as well, so one is subtracted; a missing
        // conversation ends the handling.
        EMConversation tobeDeleteCons = conversationListView.getItem(((AdapterView.AdapterContextMenuInfo)item.getMenuInfo()).position-1);
        if(tobeDeleteCons == null){
            return true;
        }
        // Group chats also drop their entry in the at-me helper.
        if(tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat){
            EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
        }
        // Any failure is only logged, and the list is refreshed afterwards either way.
        try {
            // delete conversation
            EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), deleteMessage);
            // The local invite-message records for the same id are deleted too.
            InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
            inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
            // Ding message data is removed only when the messages themselves are deleted.
            if(deleteMessage){
                EaseDingMessageHelper.get().delete(tobeDeleteCons);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        refresh();

        return true;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // The menu items come from em_delete_message; onContextItemSelected acts on delete_message
        // and delete_conversation.
        getActivity().getMenuInflater().inflate(R.menu.em_delete_message, menu);
    }

    EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Rebuilds the list from loadConversationList rather than patching it, so every batch
            // of received messages re-reads all conversations.
            conversationList.clear();
            conversationList.addAll(loadConversationList());
            conversationListView.refresh();
        }

        // Command, read, delivery, recall and change events leave the list untouched.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        IMUtils.removeMessageListener(msgListener);
        Bus.obtain().unregister(this);
    }
    /**
     * Refreshes the conversation list when friend messages are synchronised.
     */
    @Subscriber(value = "synchronization_friend_message")
    public void onEventBusBitmapMessage() {
        refresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        setVisibilityMessage();
        // Called on every resume, after the badge has been updated.
        IMUtils.loginHx();
    }
    public void setVisibilityMessage()
    {
        // The badge shows the count when it is set and non-zero, e.g. 5 gives "5"; null or 0 hides
        // it.
        if(mTvOfficial!=null && MyApplication.MESSAGE_NUMBER!=null && MyApplication.MESSAGE_NUMBER!=0) {
            mTvOfficial.setVisibility(View.VISIBLE);
            mTvOfficial.setText(String.valueOf(MyApplication.MESSAGE_NUMBER));
        }
        else if (mTvOfficial!=null){
            mTvOfficial.setVisibility(View.GONE);
        }

    }
}
