/*
 * Covers the feedback screen. A picture chosen through the image selector is uploaded first and
 * its server path is sent with the trimmed text. Text sent without pictures goes with an empty
 * image list, and empty text is refused. Results pass from the picker back to the feedback screen
 * by hand, through Robolectric's receiveResult, and what was submitted is read from the server's
 * feedback rows for the signed-in uid.
 */
package com.ixralin.life.ui.message.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.view.ActionBarLogin;
import com.yancy.imageselector.ImageSelectorActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class FeedBackActivityTest extends AppTest {

    private static FeedBackActivity open() {
        // An explicit intent naming the activity gives it the same starting intent it would get
        // from an in-app start.
        return Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
    }

    private static List<Map<String, Object>> feedbackOf(int uid) {
        // Going through Number matches an Integer or a Long uid; a row with no uid throws
        // NullPointerException.
        return server.rows("feedback").stream().filter(f -> uid == ((Number) f.get("uid")).intValue()).collect(Collectors.toList());
    }

    @Test
    public void aPictureIsUploadedFirstAndItsPathGoesWithTheText() throws Exception {
        int uid = signIn("13810000401");
        Application app = RuntimeEnvironment.getApplication();
        // With the camera and storage permissions granted, the picker can go on without any
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        FeedBackActivity screen = open();
        RecyclerView images = screen.findViewById(R.id.activity_feedback_image);
        // Idling binds the image adapter so that the item at position 0 exists to be clicked.
        shadowOf(Looper.getMainLooper()).idle();

        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_image_image).performClick();
        Intent toPicker = shadowOf(screen).getNextStartedActivityForResult().intent;
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, toPicker).setup().get();
        // The picker's own request for a result is answered with the photo's file URI, the way a
        // camera or gallery would reply.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The picker's result code and intent are forwarded to the feedback screen as the reply to
        // its original request.
        shadowOf(screen).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // After one picture is picked the adapter holds 2 entries.
        assertEquals(2, images.getAdapter().getItemCount());

        ((EditText) screen.findViewById(R.id.activity_feedback_content)).setText(" 希望能加夜间模式 ");
        ((ActionBarLogin) screen.findViewById(R.id.actionbar)).getRightText().performClick();
        // The screen finishes only after the upload and the submit succeed.
        waitFor(screen::isFinishing);
        assertEquals("感谢你的反馈", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = feedbackOf(uid).get(0);
        // The leading and trailing spaces were trimmed before sending.
        assertEquals("希望能加夜间模式", sent.get("content"));
        JSONArray imgs = (JSONArray) sent.get("imgs");
        assertEquals(1, imgs.size());
        // The single path has the server's upload/ prefix, which shows the picture was uploaded
        // before the text was sent.
        assertTrue(imgs.getString(0).startsWith("upload/"));
    }

    @Test
    public void withoutPicturesTheTextGoesAloneAndAnEmptyTextIsRefused() {
        int uid = signIn("13810000402");
        FeedBackActivity screen = open();
        EditText content = screen.findViewById(R.id.activity_feedback_content);
        TextView submit = ((ActionBarLogin) screen.findViewById(R.id.actionbar)).getRightText();

        // Before any typing the button still takes clicks, and the activity refuses empty text
        // with a toast.
        submit.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        content.setText("a");
        content.setText("");
        // The button's enabled state changes only when the text is edited, so typing and then
        // clearing it disables the button.
        assertFalse(submit.isEnabled());

        content.setText("很好用");
        assertTrue(submit.isEnabled());
        submit.performClick();
        waitFor(screen::isFinishing);
        assertEquals("很好用", feedbackOf(uid).get(0).get("content"));
        // With no pictures, imgs is sent as an empty array; the cast to JSONArray would fail if
        // the server stored something else there.
        assertEquals(0, ((JSONArray) feedbackOf(uid).get(0).get("imgs")).size());
    }
}
