/*
 * Wraps each screen launch in one static helper that builds an explicit Intent from the calling
 * Activity to a fixed target class, attaches any arguments as extras under string keys, and starts
 * it. Helpers that expect an answer use startActivityForResult, so the result arrives in the
 * caller's onActivityResult tagged with either a fixed code (1 or 1111) or one the caller passes
 * in. The rest use plain startActivity. The class holds no state, so helpers can be called in any
 * order, but the target screen must read each extra back under the identical key spelling.
 */
package com.ixralin.life.utils;

import android.app.Activity;
import android.content.Intent;

import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.ui.BrowserActivity;
import com.ixralin.life.ui.addevent.AddEventActivity;
import com.ixralin.life.ui.addxg.AddXGActivity;
import com.ixralin.life.ui.addxg.setname.AddXGSetNameActivity;
import com.ixralin.life.ui.addxg.topiclist.TopicListActivity;
import com.ixralin.life.ui.chatsetname.ChatSetNameActivity;
import com.ixralin.life.ui.event.EventActivity;
import com.ixralin.life.ui.event.detail.XGDetailActivity;
import com.ixralin.life.ui.event.detail.setname.CommentSetNameActivity;
import com.ixralin.life.ui.event.report.ReportActivity;
import com.ixralin.life.ui.findpassword.FindPasswordActivity;
import com.ixralin.life.ui.inputcode.InputCodeActivity;
import com.ixralin.life.ui.login.LoginActivity;
import com.ixralin.life.ui.main.MainActivity;
import com.ixralin.life.ui.main.cike.setting.SettingCikeActivity;
import com.ixralin.life.ui.main.music.MusicActivity;
import com.ixralin.life.ui.message.MessageMainActivity;
import com.ixralin.life.ui.message.message.message.MessageListActivity;
import com.ixralin.life.ui.message.message.messagesys.MessageSysListActivity;
import com.ixralin.life.ui.message.message.myxglist.MyXGListActivity;
import com.ixralin.life.ui.message.setting.blacklist.BlackListActivity;
import com.ixralin.life.ui.message.setting.feedback.FeedBackActivity;
import com.ixralin.life.ui.message.setting.joinevent.JoinEventActivity;
import com.ixralin.life.ui.message.setting.xglike.XGLikeActivity;
import com.ixralin.life.ui.register.RegisterActivity;
import com.ixralin.life.ui.rookie.RookieActivity;
import com.ixralin.life.ui.setnewpassword.SetNewPasswordActivity;
import com.ixralin.life.ui.setting.SettingActivity;
import com.ixralin.life.ui.setting.about.AboutActivity;
import com.ixralin.life.ui.setting.accountmanagement.AccountManagementActivity;
import com.ixralin.life.ui.setting.personaldata.PersonalDataActivity;
import com.ixralin.life.ui.setting.personaldata.setname.SetNameActivity;
import com.ixralin.life.ui.start.StartActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Intent工具类
 */
public class IntentUtil {

    /**
     * Launches StartActivity and then calls ActivityManagerUtil's clearActivity, so the launch is
     * issued from the still-running caller before that singleton is asked to clear.
     */
    public static void StartStartActivity(Activity activity){
        activity.startActivity(new Intent(activity, StartActivity.class));
        ActivityManagerUtil.getInstance().clearActivity();
    }

    public static void StartLoginActivity(Activity activity){
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    public static void StartFindPasswordActivity(Activity activity){
        activity.startActivity(new Intent(activity, FindPasswordActivity.class));
    }

    /**
     * Passes the mobile number and check code as "mobile" and "checkcode" and waits under the
     * fixed request code 1, which the caller must match in onActivityResult.
     */
    public static void StartSetNewPasswordActivity(Activity activity, String mobile, String checkcode){
        activity.startActivityForResult(new Intent(activity, SetNewPasswordActivity.class).putExtra("mobile", mobile).putExtra("checkcode", checkcode),1);
    }

    public static void StartRookieActivity(Activity activity){
        activity.startActivity(new Intent(activity, RookieActivity.class));
    }

    public static void StartRegisterActivity(Activity activity){
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    /**
     * Forwards both the mobile number and the password as string extras; no result is expected
     * back.
     */
    public static void StartInputCodeActivity(Activity activity,String mobile,String password){
        activity.startActivity(new Intent(activity, InputCodeActivity.class).putExtra("mobile",mobile).putExtra("password",password));
    }

    /**
     * Same launch-then-clearActivity order as StartStartActivity, with MainActivity as the new
     * screen.
     */
    public static void StartMainActivity(Activity activity){
        activity.startActivity(new Intent(activity, MainActivity.class));
        ActivityManagerUtil.getInstance().clearActivity();
    }

    /**
     * The caller chooses the request code, so it can tell this result apart from its other pending
     * requests.
     */
    public static void StartCikeSettingActivity(Activity activity, int RequestCodeCikeSetting){
        activity.startActivityForResult(new Intent(activity, SettingCikeActivity.class),RequestCodeCikeSetting);
    }

    public static void StartMessageMainActivity(Activity activity){
        activity.startActivity(new Intent(activity, MessageMainActivity.class));
    }

    public static void StartSettingActivity(Activity activity){
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public static void StartPersonalDataActivity(Activity activity){
        activity.startActivity(new Intent(activity, PersonalDataActivity.class));
    }

    /**
     * Sends no extras and uses the fixed request code 1, so SetNameActivity only hands data back.
     */
    public static void StartSetNameActivity(Activity activity){
        activity.startActivityForResult(new Intent(activity, SetNameActivity.class),1);
    }

    public static void StartAccountManagementActivity(Activity activity){
        activity.startActivity(new Intent(activity, AccountManagementActivity.class));
    }

    public static void StartAboutActivity(Activity activity){
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    public static void StartAddEventActivity(Activity activity,int RequestCodeAddEvent){
        activity.startActivityForResult(new Intent(activity, AddEventActivity.class),RequestCodeAddEvent);
    }

    public static void StartBrowserActivity(Activity activity,String title,String url){
        activity.startActivity(new Intent(activity, BrowserActivity.class).putExtra("title",title).putExtra("url",url));
    }

    public static void StartMusicActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MusicActivity.class));
    }

    /**
     * Sends three string extras, "eid", "tid" and "type", and expects no result.
     */
    public static void StartEventActivity(Activity activity, String eid, String tid, String type) {
        activity.startActivity(new Intent(activity, EventActivity.class).putExtra("eid",eid).putExtra("tid",tid).putExtra("type",type));
    }

    /**
     * The keys here are "eid" and "tpid", unlike the "tid" key StartEventActivity uses, so the two
     * helpers' extras are not interchangeable.
     */
    public static void StartXGDetailActivity(Activity activity, String eid, String tpid,int requestCode) {
        activity.startActivityForResult(new Intent(activity, XGDetailActivity.class).putExtra("eid",eid).putExtra("tpid",tpid), requestCode);
    }

    /**
     * Unlike StartTopicListActivity, which sends a Topic list and waits for a result, this sends a
     * single Topic and expects none.
     */
    public static void StartAddXGActivity(Activity activity, String eid, String name, Topic topic) {
        activity.startActivity(new Intent(activity, AddXGActivity.class).putExtra("eid",eid).putExtra("name",name).putExtra("topic",topic));
    }

    public static void StartTopicListActivity(Activity activity, String eid, List<Topic> topicList, String type) {
        // The List is cast to Serializable to select that putExtra overload. The cast compiles for
        // any List but throws ClassCastException at runtime if the implementation passed is not
        // Serializable (ArrayList is). The result returns under request code 1.
        activity.startActivityForResult(new Intent(activity, TopicListActivity.class).putExtra("eid",eid).putExtra("type",type).putExtra("topicList", (Serializable) topicList),1);
    }

    public static void StartAddXGSetNameActivity(Activity activity, String eid, String isopen, String content, String imgs, String tid, String name) {
        // Carries six String extras keyed exactly as the parameter names and waits under code 1.
        // Because all six share the type String, swapped arguments would compile silently.
        activity.startActivityForResult(new Intent(activity, AddXGSetNameActivity.class)
                .putExtra("eid",eid)
                .putExtra("isopen",isopen)
                .putExtra("content",content)
                .putExtra("imgs",imgs)
                .putExtra("tid",tid)
                .putExtra("name",name),1);
    }

    public static void StartReportActivity(Activity activity, IndexXGView indexXGView, IndexGuestListResult indexGuestListResult) {
        // Sends both model objects under keys matching their parameter names and waits under
        // request code 1.
        activity.startActivityForResult(new Intent(activity, ReportActivity.class).putExtra("indexXGView",indexXGView).putExtra("indexGuestListResult",indexGuestListResult),1);
    }

    public static void StartCommentSetNameActivity(Activity activity, String tpid, String content, String replyid) {
        activity.startActivityForResult(new Intent(activity, CommentSetNameActivity.class).putExtra("tpid",tpid).putExtra("content",content).putExtra("replyid",replyid),1);
    }

    public static void StartXGLikeActivity(Activity activity, String type) {
        activity.startActivity(new Intent(activity, XGLikeActivity.class).putExtra("type",type));
    }

    public static void StartJoinEventActivity(Activity activity) {
        activity.startActivity(new Intent(activity, JoinEventActivity.class));
    }

    public static void StartBlackListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BlackListActivity.class));
    }

    public static void StartFeedBackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedBackActivity.class));
    }

    public static void StartMessageSysListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageSysListActivity.class));
    }

    public static void StartMessageListActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageListActivity.class));
    }

    /**
     * Sends the same two model extras as StartReportActivity plus "yxuser", but is started without
     * a result.
     */
    public static void StartChatSetNameActivity(Activity activity, String yxuser, IndexXGView indexXGView, IndexGuestListResult indexGuestListResult) {
        activity.startActivity(new Intent(activity, ChatSetNameActivity.class).putExtra("yxuser",yxuser).putExtra("indexXGView",indexXGView).putExtra("indexGuestListResult",indexGuestListResult));
    }

    public static void StartMyXGListActivity(Activity activity, String yxuser) {
        // Request code 1111 differs from the 1 used by the other result-returning helpers, so a
        // caller that launches several of them can tell this one apart.
        activity.startActivityForResult(new Intent(activity, MyXGListActivity.class).putExtra("yxuser",yxuser),1111);
    }

}
