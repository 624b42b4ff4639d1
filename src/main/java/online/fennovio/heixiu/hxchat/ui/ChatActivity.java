/*
 * Hosts ChatFragment, passing the launching intent's extras straight through as its arguments, and
 * on every resume flushes the call record left from an earlier call.
 */
package online.fennovio.heixiu.hxchat.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import online.fennovio.heixiu.util.SPUtils;

/**
 * 聊天页面：显示 ChatFragment，intent 的 extras（userId、field 等）作为它的参数
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation; after recreation the restored fragment is reused, so no second
        // copy is added.
        if (savedInstanceState == null) {
            ChatFragment chatFragment = new ChatFragment();
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, chatFragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重发并清除上次通话未上报的记录，再次通话时才会新建记录
        SPUtils.getVideoRecordData(this, 99);
    }
}
