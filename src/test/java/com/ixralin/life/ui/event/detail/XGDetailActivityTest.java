/*
 * Tests the detail screen of a single post, XGDetailActivity. Each test seeds a post and sometimes
 * comments through `call`, opens the screen for that tpid, and checks the header and the comment
 * list against the server's rows. The tests cover liking, commenting and replying under an alias,
 * and deleting or reporting a post or comment depending on who is viewing. They also cover the
 * picture card: it is restored after the screen is recreated, and it is saved and shared in each
 * of its three styles. List, row, dialog and click helpers come from EventActivityTest, and
 * EventBus subscribers left by earlier tests are cleared before each test.
 */
package com.ixralin.life.ui.event.detail;

import static com.ixralin.life.ui.addevent.AddEventActivityTest.newProcess;
import static com.ixralin.life.ui.event.EventActivityTest.as;
import static com.ixralin.life.ui.event.EventActivityTest.clickHandled;
import static com.ixralin.life.ui.event.EventActivityTest.dialog;
import static com.ixralin.life.ui.event.EventActivityTest.list;
import static com.ixralin.life.ui.event.EventActivityTest.post;
import static com.ixralin.life.ui.event.EventActivityTest.row;
import static com.ixralin.life.ui.event.EventActivityTest.settled;
import static com.ixralin.life.ui.event.EventActivityTest.text;
import static com.ixralin.life.ui.event.EventActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.ui.event.EventActivityTest;
import com.ixralin.life.adapter.IndexGuestListAdapter;
import com.ixralin.life.bean.IndexXGView;
import com.ixralin.life.http.API;
import com.ixralin.life.result.IndexGuestListResult;
import com.ixralin.life.ui.event.detail.setname.CommentSetNameActivity;
import com.ixralin.life.ui.event.report.ReportActivity;
import com.ixralin.life.ui.gallery.GalleryActivity;
import com.ixralin.life.ui.main.music.MusicActivityTest;
import com.ixralin.life.view.DialogNameChoose;
import com.ixralin.life.view.DialogPicture;
import com.ixralin.life.view.DialogTowChoose;
import com.ixralin.life.view.ShareLookImageDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A post's detail (J21-J25, J27, J28); a tall screen, so header and comments all show. */
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class XGDetailActivityTest extends AppTest {

    /**
     * Same cleanup as the planet screen's tests. Without it, screens left open by earlier tests
     * can reload and toast over the one being checked.
     */
    @Before
    public void alone() throws ReflectiveOperationException {
        EventActivityTest.closeEarlierScreens();
    }

    static ActivityController<XGDetailActivity> screen(String tpid) {
        // eid is always "2", and every post made here goes to planet 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XGDetailActivity.class)
                .putExtra("eid", "2").putExtra("tpid", tpid);
        // Returns the controller and not the activity, so tests can recreate the screen or take it
        // down.
        return Robolectric.buildActivity(XGDetailActivity.class, intent).setup();
    }

    static List<IndexGuestListResult> comments(XGDetailActivity activity) {
        // The detail screen's list shares the planet feed's view id but holds comments in an
        // IndexGuestListAdapter.
        return ((IndexGuestListAdapter) list(activity).getAdapter()).getData();
    }

    static List<Map<String, Object>> commentsOf(String tpid) {
        // The tests index this list in posting order, 0 being the first comment. tpid is compared
        // as a string.
        return server.rows("comments").stream().filter(c -> String.valueOf(c.get("tpid")).equals(tpid)).collect(Collectors.toList());
    }

    /** Types into the comment field and presses Enter, as the soft keyboard does. */
    static void send(XGDetailActivity activity, String content) {
        EditText edit = activity.findViewById(R.id.bottom_xgdetail_edit);
        // The field must be visible; each test taps the comment button or a reply first.
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText(content);
        // Only a key-down Enter is sent, and that is what submits the comment.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void aPostShowsWithItsCommentsAndItsImagesOpenFullScreen() {
        signIn("13817100001");
        // Image URLs point at the test server's img/ path. Two of them are joined with a comma
        // into imgs.
        String img = server.baseUrl() + "img/";
        String tpid = call(API.INDEXADDDYNAMIC, "eid", "2", "isopen", "1", "content", "出生那天下着雨", "tid", "3",
                "imgs", img + "a1.png," + img + "a2.png", "username", "作者").getJSONObject("info").getString("tp_id");
        signIn("13817100002");
        call(API.INDEXADDCOMMENT, "tpid", tpid, "username", "小雨", "content", "好温暖", "replyid", "");

        XGDetailActivity activity = screen(tpid).get();
        waitFor(() -> comments(activity).size() == 1);
        assertEquals("作者", text(activity, R.id.header_xgdetail_username));
        // Planet 2's name and topic 3's label show in the header.
        assertEquals("出生", text(activity, R.id.header_xgdetail_name));
        assertEquals("出生那天下着雨", text(activity, R.id.header_xgdetail_content));
        assertEquals("1评论", text(activity, R.id.header_xgdetail_comment));
        assertTrue(withText(activity.findViewById(R.id.header_xgdetail_labels), "#写给刚出生的自己#") != null);
        assertEquals("小雨", comments(activity).get(0).getTpg_username());
        assertEquals("好温暖", comments(activity).get(0).getTpg_content());

        RecyclerView images = activity.findViewById(R.id.header_xgdetail_img);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second image opens the gallery with both images, at index 1.
        clickHandled(images.getChildAt(1));
        ViewPager pager = next(activity, GalleryActivity.class).findViewById(R.id.gallery_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aPostsOwnImagesShowWhenItsPlanetHasNoImage() throws IOException {
        signIn("13817100009");
        String img = server.baseUrl() + "img/";
        String tpid = call(API.INDEXADDDYNAMIC, "eid", "2", "isopen", "1", "content", "两张照片",
                "imgs", img + "a1.png," + img + "a2.png", "username", "作者").getJSONObject("info").getString("tp_id");
        // The server's real detail answer is fetched, and e_img is blanked in it.
        JSONObject view = call(API.INDEXXGVIEW, "tpid", tpid);
        view.getJSONObject("info").put("e_img", "");
        // The modified answer is given to MusicActivityTest.answering. The host it returns is
        // stopped in finally, even when an assertion fails.
        HttpServer host = MusicActivityTest.answering(API.INDEXXGVIEW, view.toJSONString());
        try {
            XGDetailActivity activity = screen(tpid).get();
            waitFor(() -> "两张照片".equals(text(activity, R.id.header_xgdetail_content)));
            RecyclerView images = activity.findViewById(R.id.header_xgdetail_img);
            assertEquals(View.VISIBLE, images.getVisibility());
            assertEquals(2, images.getAdapter().getItemCount());
        } finally {
            host.stop(0);
        }
    }

    @Test
    public void likeThenCommentAndReplyUnderAnAlias() {
        signIn("13817100011");
        String tpid = post("2", "第一次睁眼", "");
        int me = signIn("13817100012");
        // The viewer has already commented under 早起的人. That comment is the first one, and it is
        // the one replied to later.
        call(API.INDEXADDCOMMENT, "tpid", tpid, "username", "早起的人", "content", "欢迎", "replyid", "");
        XGDetailActivity activity = screen(tpid).get();
        settled(list(activity));

        clickHandled(activity.findViewById(R.id.bottom_xgdetail_like));
        waitFor(() -> "1喜欢".equals(text(activity, R.id.header_xgdetail_like)));
        assertTrue(server.rows("likes").stream().anyMatch(l -> l.get("uid").equals(me) && String.valueOf(l.get("tpid")).equals(tpid)));
        clickHandled(activity.findViewById(R.id.bottom_xgdetail_like));
        // Liking again removes the like, and the count goes back to 0.
        waitFor(() -> "0喜欢".equals(text(activity, R.id.header_xgdetail_like)));

        // a comment: no stored name, so the alias screen asks for one, here a random one
        clickHandled(activity.findViewById(R.id.bottom_xgdetail_comment));
        send(activity, "生日快乐");
        CommentSetNameActivity name = next(activity, CommentSetNameActivity.class);
        EditText alias = name.findViewById(R.id.setname_value);
        // Enter on an empty alias only toasts; nothing is sent.
        alias.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请取个名字吧", ShadowToast.getTextOfLatestToast());
        clickHandled(name.findViewById(R.id.setname_randomname));
        waitFor(() -> alias.length() > 0);
        clickHandled(name.findViewById(R.id.actionbar_login_right));
        waitFor(name::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Index 1, because index 0 is the comment seeded above.
        assertEquals(alias.getText().toString(), commentsOf(tpid).get(1).get("tpg_username"));
        assertEquals("生日快乐", commentsOf(tpid).get(1).get("tpg_content"));
        waitFor(() -> comments(activity).size() == 2);
        settled(list(activity));

        // a reply to the first comment, under the name used before
        clickHandled(row(list(activity), "欢迎").findViewById(R.id.item_guest_reply));
        // Replying changes the field's hint to name the comment's author.
        assertEquals("回复@早起的人", ((EditText) activity.findViewById(R.id.bottom_xgdetail_edit)).getHint().toString());
        send(activity, "谢谢");
        CommentSetNameActivity reply = next(activity, CommentSetNameActivity.class);
        clickHandled(reply.findViewById(R.id.setname_usedname));
        // The alias typed above is picked again from the list of used names.
        clickHandled(row(dialog(reply, DialogNameChoose.class).findViewById(R.id.dialog_namechoose_recycler), alias.getText().toString()));
        assertEquals(alias.getText().toString(), text(reply, R.id.setname_value));
        clickHandled(reply.findViewById(R.id.actionbar_login_right));
        waitFor(() -> comments(activity).size() == 3);
        // The reply's tpg_pid is the first comment's tpg_id, as a string. Its row shows that
        // comment's author as the one replied to.
        assertEquals(String.valueOf(commentsOf(tpid).get(0).get("tpg_id")), commentsOf(tpid).get(2).get("tpg_pid"));
        assertEquals("早起的人", text(row(list(activity), "谢谢"), R.id.item_guest_replyname));
    }

    @Test
    public void theAuthorCommentsAndDeletesWhileOthersReport() {
        int author = signIn("13817100021");
        String tpid = post("2", "今天我出生了", "");
        ActivityController<XGDetailActivity> first = screen(tpid);
        XGDetailActivity activity = first.get();
        waitFor(() -> "今天我出生了".equals(text(activity, R.id.header_xgdetail_content)));
        // The chat button is hidden on one's own post.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_xgdetail_chat).getVisibility());
        // the author comments under the post's alias, with no alias screen
        clickHandled(activity.findViewById(R.id.bottom_xgdetail_comment));
        send(activity, "谢谢大家");
        waitFor(() -> comments(activity).size() == 1);
        settled(list(activity));
        // This alias is the one post() used for the post.
        assertEquals("路人", commentsOf(tpid).get(0).get("tpg_username"));
        // No alias screen was started.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        // A long press on one's own comment offers deletion; the left button confirms it.
        row(list(activity), "谢谢大家").performLongClick();
        clickHandled(dialog(activity, DialogTowChoose.class).findViewById(R.id.dialog_twochoose_left));
        waitFor(() -> comments(activity).isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(commentsOf(tpid).isEmpty());

        // someone else long-presses the author's comment: the report screen, for that comment
        call(API.INDEXADDCOMMENT, "tpid", tpid, "username", "路人", "content", "恭喜", "replyid", "");
        signIn("13817100022");
        ActivityController<XGDetailActivity> second = screen(tpid);
        row(list(second.get()), "恭喜").performLongClick();
        Intent report = shadowOf(second.get()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen gets both the post and the long-pressed comment as extras.
        assertEquals(tpid, ((IndexXGView) report.getSerializableExtra("indexXGView")).getTp_id());
        assertEquals("恭喜", ((IndexGuestListResult) report.getSerializableExtra("indexGuestListResult")).getTpg_content());

        // both screens are closed before the author deletes the post from a new one
        first.pause().stop().destroy();
        second.pause().stop().destroy();
        // Returns the session to the author without a new sign-in.
        as(author);
        XGDetailActivity again = screen(tpid).get();
        waitFor(() -> comments(again).size() == 1);
        clickHandled(again.findViewById(R.id.header_xgdetail_more));
        clickHandled(dialog(again, DialogTowChoose.class).findViewById(R.id.dialog_twochoose_left));
        waitFor(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting the post finishes the screen with result code 1.
        assertEquals(1, shadowOf(again).getResultCode());
        assertTrue(server.rows("posts").stream().noneMatch(p -> String.valueOf(p.get("tp_id")).equals(tpid)));
    }

    @Test
    public void thePictureCardComesBackWhenTheSystemRestoresTheScreen() throws IllegalAccessException {
        signIn("13817100041");
        String tpid = post("2", "留住这一刻", "");
        ActivityController<XGDetailActivity> screen = screen(tpid);
        waitFor(() -> "留住这一刻".equals(text(screen.get(), R.id.header_xgdetail_content)));
        clickHandled(screen.get().findViewById(R.id.bottom_xgdetail_pictrue));
        dialog(screen.get(), DialogPicture.class);

        // newProcess is applied to DialogPicture before recreate. screen.get() then returns the
        // recreated activity, whose DialogPicture is found again and still shows the post's text.
        newProcess(DialogPicture.class);
        screen.recreate();
        assertEquals("留住这一刻", text(dialog(screen.get(), DialogPicture.class), R.id.dialog_picture_image_content));
    }

    /** Relative luminance of a colour, as contrast ratios use it. */
    private static double luminance(int colour) {
        // Each channel is scaled to 0..1, raised to the power 2.2 and weighted by 0.2126, 0.7152
        // and 0.0722. White gives 1.0 and black gives 0.
        return 0.2126 * Math.pow(Color.red(colour) / 255.0, 2.2) + 0.7152 * Math.pow(Color.green(colour) / 255.0, 2.2)
                + 0.0722 * Math.pow(Color.blue(colour) / 255.0, 2.2);
    }

    /** The picture's corner has the style's background, and the text's colour reads on it (contrast of at least 4.5). */
    private static void assertCard(File picture, int background, TextView... texts) {
        // Only the top-left pixel is read, and it stands for the card's background.
        int corner = BitmapFactory.decodeFile(picture.getPath()).getPixel(0, 0);
        // Each channel may differ from the expected background by at most 15. The failure message
        // is the corner colour in hex.
        assertTrue(Integer.toHexString(corner), Math.abs(Color.red(corner) - Color.red(background)) < 16
                && Math.abs(Color.green(corner) - Color.green(background)) < 16 && Math.abs(Color.blue(corner) - Color.blue(background)) < 16);
        for (TextView text : texts) {
            double a = luminance(text.getCurrentTextColor()), b = luminance(corner);
            // The ratio is (lighter + 0.05) / (darker + 0.05). Black text on white gives 1.05 /
            // 0.05 = 21; the text passes at 4.5 or more.
            assertTrue(text.getText().toString(), (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5);
        }
    }

    /**
     * Native graphics, so saved bitmaps hold rendered pixels that assertCard can read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePictureCardIsSavedToTheGalleryAndSharedInEachStyle() throws IOException {
        signIn("13817100031");
        // Posted under topic 3, so the card shows its label as well.
        String tpid = post("2", "把这一刻存下来", "3");
        XGDetailActivity activity = screen(tpid).get();
        waitFor(() -> "把这一刻存下来".equals(text(activity, R.id.header_xgdetail_content)));
        clickHandled(activity.findViewById(R.id.bottom_xgdetail_pictrue));
        View card = dialog(activity, DialogPicture.class);
        assertEquals("把这一刻存下来", text(card, R.id.dialog_picture_image_content));
        assertEquals("出生", text(card, R.id.dialog_picture_image_name));
        TextView content = card.findViewById(R.id.dialog_picture_image_content);
        TextView topic = (TextView) withText(card.findViewById(R.id.dialog_picture_image_labelws), "#写给刚出生的自己#");

        clickHandled(card.findViewById(R.id.dialog_picture_download));
        // Before the storage permissions are granted, saving only toasts.
        assertEquals("请授权后，再进行操作", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // with a file where the camera folder goes, nothing is saved and nothing says so
        File blocked = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        blocked.getParentFile().mkdirs();
        // createNewFile must create the blocking file, so nothing was there before.
        assertTrue(blocked.createNewFile());
        clickHandled(card.findViewById(R.id.dialog_picture_download));
        assertEquals("请授权后，再进行操作", ShadowToast.getTextOfLatestToast());
        // No media-store insert was recorded.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().isEmpty());
        // The blocking file is removed so the save can create the folder.
        assertTrue(blocked.delete());
        File gallery = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // 白底 (the default), 黑底, 星空
        int[][] styles = {{R.id.dialog_picture_one, Color.WHITE}, {R.id.dialog_picture_two, Color.BLACK}, {R.id.dialog_picture_three, 0xFF7A47FF}};
        for (int[] style : styles) {
            clickHandled(card.findViewById(style[0]));
            clickHandled(card.findViewById(R.id.dialog_picture_download));
            assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
            File[] saved = gallery.listFiles();
            // The name that sorts last is taken as the file just saved.
            Arrays.sort(saved);
            File newest = saved[saved.length - 1];
            assertTrue(newest.getName().startsWith("RenSheng_" + tpid + "_"));
            assertCard(newest, style[1], content, topic);
            // the gallery gets the card too, named after the file
            List<ContentValues> inserts = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements()
                    .stream().map(i -> i.getContentValues()).collect(Collectors.toList());
            // The last media-store insert carries the saved file's full path as its DISPLAY_NAME.
            assertEquals(newest.getPath(), inserts.get(inserts.size() - 1).getAsString(MediaStore.Images.Media.DISPLAY_NAME));

            clickHandled(card.findViewById(R.id.dialog_picture_image));
            clickHandled(dialog(activity, ShareLookImageDialog.class).findViewById(R.id.dialog_share_look_image_share));
            // Share starts an intent whose EXTRA_INTENT is the ACTION_SEND. Its stream is a
            // content URI under the app's file provider.
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("com.ixralin.life.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
            // The shared copy in the cache folder has the same style check as the saved one.
            assertCard(new File(activity.getCacheDir(), "share/share_look_image.jpg"), style[1], content, topic);
        }
    }
}
