/*
 * Tests the private-chat flow with helpers that build on each other. as makes a registered user
 * the session and logs them in to the IM, post publishes on planet 2 through the API, detail opens
 * a post and waits until its bottom bar responds, and chat goes from the post's chat button
 * through the alias screen to the P2P chat screen. The first test chats about a post, then checks
 * the server's chats row and the message centre's list. The second starts from comments and covers
 * chatting with oneself, the alias rules, an existing chat, a rejected token and a missing IM
 * account.
 */
package com.ixralin.life.ui.chatsetname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.http.API;
import com.ixralin.life.ui.event.detail.XGDetailActivity;
import com.ixralin.life.ui.message.MessageMainActivityTest;
import com.ixralin.life.ui.message.message.MessageFragment;
import com.ixralin.life.utils.Config;
import com.ixralin.life.utils.MD5Util;
import com.ixralin.life.utils.Preferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J34: a private chat started from a post or a comment: the alias screen, then the chat screen. */
public class ChatSetNameActivityTest extends AppTest {

    /**
     * Makes the registered user the session with the profile and the IM login as LoginPresenter
     * does them after a login; returns the user's IM account.
     */
    public static String as(int uid) {
        Preferences.getInstance().saveUid(uid);
        // The token is the MD5 of uid plus the API key, the same form signIn stores, so the next
        // call is signed for this uid.
        Preferences.getInstance().saveToken(MD5Util.generate(uid + Config.API_KEY));
        // The user-info reply supplies the profile fields and IM credentials that are stored next.
        JSONObject info = call(API.USERUSERINFO).getJSONObject("info");
        Preferences.getInstance().saveSex(info.getString("u_sex"));
        Preferences.getInstance().saveUsername(info.getString("u_name"));
        Preferences.getInstance().saveUYxUser(info.getString("u_yx_user"));
        Preferences.getInstance().saveUYxToken(info.getString("u_yx_token"));
        // Logging out first ends the IM session of any user signed in earlier, so the login that
        // follows is for this account.
        NIMClient.getService(AuthService.class).logout();
        NimUIKit.login(new LoginInfo(info.getString("u_yx_user"), info.getString("u_yx_token")), null);
        return info.getString("u_yx_user");
    }

    /** Publishes a post on planet 2 (出生) as the signed-in user under the alias; returns its tp_id. */
    public static String post(String alias, String content) {
        // The reply's info object carries the new post's tp_id.
        return call(API.INDEXADDDYNAMIC, "eid", "2", "isopen", "1", "content", content, "username", alias)
                .getJSONObject("info").getString("tp_id");
    }

    public static XGDetailActivity detail(String tpid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XGDetailActivity.class)
                .putExtra("eid", "").putExtra("tpid", tpid);
        XGDetailActivity detail = Robolectric.buildActivity(XGDetailActivity.class, intent).setup().get();
        // the bottom bar is there from the start; its buttons work once the post has loaded
        waitFor(() -> detail.findViewById(R.id.bottom_xgdetail_chat).hasOnClickListeners());
        return detail;
    }

    /** Taps the post's chat button, names the chat with alias and opens the chat screen. */
    public static ActivityController<P2PMessageActivity> chat(String tpid, String alias) {
        XGDetailActivity detail = detail(tpid);
        // performClick without idling: waitFor runs the looper while it polls, because the start
        // may wait for a server reply.
        detail.findViewById(R.id.bottom_xgdetail_chat).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ChatSetNameActivity name = next(detail, ChatSetNameActivity.class);
        ((EditText) name.findViewById(R.id.setname_value)).setText(alias);
        name.findViewById(R.id.actionbar_login_right).performClick();
        waitFor(() -> shadowOf(name).peekNextStartedActivity() != null);
        Intent open = shadowOf(name).getNextStartedActivity();
        // The class is checked here instead of through next, so the controller itself can be
        // returned for callers to drive.
        assertEquals(P2PMessageActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(P2PMessageActivity.class, open).setup();
    }

    /** The rows of the conversation list on the message centre's 消息 tab. */
    public static RecyclerView conversations() {
        // MessageMainActivityTest.open builds the message centre; the conversation list is in the
        // view of its MessageFragment.
        for (Fragment f : MessageMainActivityTest.open().getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return f.getView().findViewById(R.id.fragment_xinghai_list);
            }
        }
        throw new AssertionError("no MessageFragment");
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aChatFromAPostOpensUnderTheChosenAliasAndShowsInTheConversations() {
        as(signIn("15900090001"));
        String tpid = post("阿甲", "第一天上学");
        as(signIn("15900090002"));

        P2PMessageActivity chat = chat(tpid, "阿乙").get();
        // The title shows the author's alias from the post, not an account name.
        assertEquals("阿甲", ((TextView) chat.findViewById(R.id.nim_message_title)).getText().toString());
        RecyclerView messages = chat.findViewById(R.id.nim_message_list);
        waitFor(() -> messages.getChildCount() == 1);
        // The first row carries the content of the post the chat was opened from.
        assertEquals("第一天上学", text(messages.getChildAt(0), R.id.nim_message_item_xg_content));
        ((EditText) chat.findViewById(R.id.nim_message_input)).setText("你好");
        chat.findViewById(R.id.nim_message_send).performClick();
        waitFor(() -> messages.getChildCount() == 2);
        List<Map<String, Object>> chats = server.rows("chats");
        // a_name holds the alias of the user who started the chat, and b_name the alias of the
        // post's author.
        assertEquals("阿乙", chats.get(chats.size() - 1).get("a_name"));
        assertEquals("阿甲", chats.get(chats.size() - 1).get("b_name"));

        RecyclerView list = conversations();
        // The new conversation is the second of two rows.
        waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(1);
        assertEquals("阿甲", text(row, R.id.item_message_username));
        // The row names the post's planet, 出生 for planet 2.
        assertEquals("出生", text(row, R.id.item_message_name));
        assertEquals("你好", text(row, R.id.item_message_content));
    }

    /** Scrolls the post's detail to the comment with this content and taps its chat button. */
    static void chatWithCommenter(XGDetailActivity detail, String comment) {
        RecyclerView comments = detail.findViewById(R.id.activity_list_recycler);
        // A one-element array, so the lambda can hand the found button out.
        View[] chat = new View[1];
        waitFor(() -> {
            for (int i = 0; i < comments.getChildCount(); i++) {
                View content = comments.getChildAt(i).findViewById(R.id.item_guest_content);
                if (content != null && comment.equals(((TextView) content).getText().toString())) {
                    chat[0] = comments.getChildAt(i).findViewById(R.id.item_guest_chat);
                    return true;
                }
            }
            // Each failed poll scrolls 100 px, bringing lower comments into view; waitFor times
            // out if the comment never appears.
            comments.scrollBy(0, 100);
            return false;
        });
        chat[0].performClick();
    }

    @Test
    public void aChatFromACommentAliasRulesAndAnOpenChat() {
        as(signIn("15900090003"));
        String tpid = post("阿丙", "毕业那天");
        as(signIn("15900090004"));
        call(API.INDEXADDCOMMENT, "tpid", tpid, "content", "恭喜", "username", "阿丁", "replyid", "");
        // me is kept so the chats row can be matched by a_uid further on.
        int me = signIn("15900090005");
        as(me);
        call(API.INDEXADDCOMMENT, "tpid", tpid, "content", "同喜", "username", "阿戊", "replyid", "");

        XGDetailActivity detail = detail(tpid);
        chatWithCommenter(detail, "同喜");
        // A tap on one's own comment only shows a toast.
        assertEquals("不能和自己聊天", ShadowToast.getTextOfLatestToast());

        chatWithCommenter(detail, "恭喜");
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ChatSetNameActivity name = next(detail, ChatSetNameActivity.class);
        EditText alias = name.findViewById(R.id.setname_value);
        // The alias field starts out with the stored username.
        assertEquals(Preferences.getInstance().getUsername(), alias.getText().toString());
        alias.setText("");
        name.findViewById(R.id.actionbar_login_right).performClick();
        // An empty alias is refused with a toast, and nothing starts.
        assertEquals("请取个名字吧", ShadowToast.getTextOfLatestToast());
        name.findViewById(R.id.setname_randomname).performClick();
        waitFor(() -> alias.getText().length() > 0);
        name.findViewById(R.id.actionbar_login_right).performClick();
        waitFor(() -> shadowOf(name).peekNextStartedActivity() != null);
        P2PMessageActivity chat = next(name, P2PMessageActivity.class);
        assertEquals("阿丁", ((TextView) chat.findViewById(R.id.nim_message_title)).getText().toString());
        String chosen = alias.getText().toString();
        // Both sides are turned into strings, so the match does not depend on the number type the
        // row stores.
        assertTrue(server.rows("chats").stream().anyMatch(c -> ("" + me).equals("" + c.get("a_uid")) && chosen.equals(c.get("a_name"))));

        // the chat exists now: the next tap opens it without the alias screen
        chatWithCommenter(detail, "恭喜");
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        chat = next(detail, P2PMessageActivity.class);
        assertEquals("阿丁", ((TextView) chat.findViewById(R.id.nim_message_title)).getText().toString());

        // a session the server no longer accepts: its refusal shows and nothing opens
        String token = Preferences.getInstance().getToken();
        // A token the server rejects; the real one is put back afterwards so later calls are still
        // accepted.
        Preferences.getInstance().saveToken("stale");
        detail.findViewById(R.id.bottom_xgdetail_chat).performClick();
        waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
        Preferences.getInstance().saveToken(token);

        // signed out of the IM with no IM account stored
        NIMClient.getService(AuthService.class).logout();
        Preferences.getInstance().saveUYxUser("");
        detail.findViewById(R.id.bottom_xgdetail_chat).performClick();
        // The toast is checked straight after the tap, with no looper run, so the refusal comes
        // before any request; idling afterwards confirms that nothing was started later either.
        assertEquals("帐号信息错误，请登录后重试", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
