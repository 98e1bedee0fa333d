package com.ixralin.life.ui.addxg;

import static com.ixralin.life.ui.event.EventActivityTest.clickHandled;
import static com.ixralin.life.ui.event.EventActivityTest.feed;
import static com.ixralin.life.ui.event.EventActivityTest.list;
import static com.ixralin.life.ui.event.EventActivityTest.open;
import static com.ixralin.life.ui.event.EventActivityTest.row;
import static com.ixralin.life.ui.event.EventActivityTest.text;
import static com.ixralin.life.ui.event.EventActivityTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.ixralin.life.AppTest;
import com.ixralin.life.R;
import com.ixralin.life.bean.Topic;
import com.ixralin.life.ui.addxg.setname.AddXGSetNameActivity;
import com.ixralin.life.ui.addxg.topiclist.TopicListActivity;
import com.ixralin.life.ui.event.EventActivity;
import com.ixralin.life.ui.event.EventActivityTest;
import com.ixralin.life.ui.event.detail.XGDetailActivity;
import com.ixralin.life.utils.Config;
import com.yancy.imageselector.ImageSelectorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A 2000dp-tall screen lays out more rows at once, so child lookups such as getChildAt(0) find the
 * items they tap.
 */
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
public class AddXGActivityTest extends AppTest {

    @Before
    public void alone() throws ReflectiveOperationException {
        EventActivityTest.closeEarlierScreens();
    }

    /** A small real PNG in the app's cache, as a picked photo. */
    static Uri png(String name, int colour) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a real compressed image to a file, so the app's compression and upload read
        // actual image data; each name gives a separate file.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Hands the finished screen's result back to the one that asked for it, as the system does. */
    static void back(Activity from, Intent request, Activity screen) {
        // Feeds the code and data that screen set into from's onActivityResult. request must be
        // the intent from started it with, which is why callers peek it before next takes it off
        // the queue.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void publishATopicalPrivatePostWithTwoPhotosUnderAnAlias() throws IOException {
        int me = signIn("13817200001");
        EventActivity planet = open("4", "");
        waitFor(() -> "毕业".equals(text(planet, R.id.actionbar_login_title)));
        clickHandled(planet.findViewById(R.id.bottom_event_fabu));
        AddXGActivity add = next(planet, AddXGActivity.class);
        View done = add.findViewById(R.id.actionbar_login_right);
        ((EditText) add.findViewById(R.id.activity_addxg_content)).setText("拍了毕业照");
        // Typed content alone is enough to enable done.
        assertTrue(done.isEnabled());

        // a topic from the planet's list
        clickHandled((View) withText(add.findViewById(R.id.activity_addxg_labels), "#加入话题#").getParent());
        // Peeked first, because next takes the started intent off the queue and back still needs
        // it to match the request.
        Intent topicRequest = shadowOf(add).peekNextStartedActivityForResult().intent;
        TopicListActivity topics = next(add, TopicListActivity.class);
        clickHandled(row(list(topics), "毕业旅行"));
        clickHandled(topics.findViewById(R.id.actionbar_login_right));
        back(add, topicRequest, topics);
        assertTrue(withText(add.findViewById(R.id.activity_addxg_labels), "#毕业旅行#") != null);

        // This toggle makes the post private; the stored row later holds tp_isopen "2".
        clickHandled(add.findViewById(R.id.activity_addxg_ziji_layout));

        // photos: the picker needs the camera and storage permissions first
        RecyclerView grid = add.findViewById(R.id.activity_addxg_image);
        // Before permissions are granted, a tap on the grid's first cell only shows a toast and
        // starts nothing.
        clickHandled(grid.getChildAt(0).findViewById(R.id.item_image_image));
        assertEquals("请授权后，再进行操作", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickHandled(grid.getChildAt(0).findViewById(R.id.item_image_image));
        Intent pickerRequest = shadowOf(add).peekNextStartedActivityForResult().intent;
        ImageSelectorActivity picker = next(add, ImageSelectorActivity.class);
        // Two URIs go back as ClipData, the multi-select form; the picker gets them as the result
        // of the activity it started itself, and back then forwards the picker's own result to
        // add.
        ClipData photos = ClipData.newRawUri("", png("a.png", 0xFF3366CC));
        photos.addItem(new ClipData.Item(png("b.png", 0xFFCC6633)));
        Intent picked = new Intent();
        picked.setClipData(photos);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, picked);
        back(add, pickerRequest, picker);
        // Two photos plus the cell that opens the picker make three items.
        waitFor(() -> grid.getAdapter().getItemCount() == 3);

        clickHandled(done);
        // compressed, uploaded, then the alias screen
        waitFor(() -> String.valueOf(shadowOf(add).peekNextStartedActivity().getComponent()).contains("AddXGSetNameActivity"));
        Intent nameRequest = shadowOf(add).peekNextStartedActivityForResult().intent;
        AddXGSetNameActivity name = next(add, AddXGSetNameActivity.class);
        EditText alias = name.findViewById(R.id.activity_setname_addxg_two_value);
        alias.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // An empty alias submitted with Enter is refused with a toast.
        assertEquals("请取个名字吧", ShadowToast.getTextOfLatestToast());
        clickHandled(name.findViewById(R.id.activity_setname_addxg_two_randomname));
        waitFor(() -> alias.length() > 0);
        clickHandled(name.findViewById(R.id.actionbar_login_right));
        // The third panel becomes visible only after the server has accepted the post.
        waitFor(() -> name.findViewById(R.id.activity_setname_addxg_three).getVisibility() == View.VISIBLE);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        List<Map<String, Object>> posts = server.rows("posts");
        Map<String, Object> post = posts.get(posts.size() - 1);
        assertEquals(me, post.get("tp_uid"));
        assertEquals(4, post.get("tp_eid"));
        assertEquals("拍了毕业照", post.get("tp_content"));
        assertEquals("2", post.get("tp_isopen"));
        assertEquals(alias.getText().toString(), post.get("tp_username"));
        // The chosen topic's id reaches the server as a JSON list and the alias screen as the tid
        // extra.
        assertEquals("[\"6\"]", String.valueOf(post.get("tids")));
        // the compressed copies are uploaded, and the paths come back joined without a trailing comma
        List<?> imgs = (List<?>) post.get("imgs");
        assertEquals(2, imgs.size());
        assertTrue(imgs.stream().allMatch(p -> String.valueOf(p).endsWith(".jpg")));
        assertEquals(imgs.get(0) + "," + imgs.get(1), name.getIntent().getStringExtra("imgs"));
        assertEquals("6", name.getIntent().getStringExtra("tid"));
        // the planet's feed shows the new post
        waitFor(() -> feed(planet).stream().anyMatch(p -> "拍了毕业照".equals(p.getTp_content())));

        clickHandled(name.findViewById(R.id.activity_setname_addxg_look));
        back(add, nameRequest, name);
        XGDetailActivity detail = next(add, XGDetailActivity.class);
        assertEquals(String.valueOf(post.get("tp_id")), detail.getIntent().getStringExtra("tpid"));
        // Choosing to view the post opens the detail for the new tp_id and finishes the adding
        // screen.
        assertTrue(add.isFinishing());
    }

    @Test
    public void aFailedTopicLoadStopsTheSpinnerSoAPullCanRetry() {
        // Nothing listens on port 1 of the loopback, so every request fails to connect;
        // pointAtServer sets the URL again before the next test.
        Config.API_URL = "http://127.0.0.1:1/";
        TopicListActivity topics = Robolectric.buildActivity(TopicListActivity.class, new Intent().putExtra("eid", "4")
                .putExtra("type", "1").putExtra("topicList", new ArrayList<Topic>())).setup().get();
        waitFor(() -> "网络连接断开，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        SwipeRefreshLayout swipe = topics.findViewById(R.id.activity_list_swiperefresh);
        // After the failure the spinner has stopped and swiping is still enabled, so a pull can
        // retry.
        assertFalse(swipe.isRefreshing());
        assertTrue(swipe.isEnabled());
    }

    @Test
    public void theTopicChipStillOpensThePickerAfterItClosedWithoutAnAnswer() {
        // Built straight from an intent with eid and name, with no sign-in and no server data.
        AddXGActivity add = Robolectric.buildActivity(AddXGActivity.class, new Intent().putExtra("eid", "4").putExtra("name", "毕业")).setup().get();
        View chip = (View) withText(add.findViewById(R.id.activity_addxg_labels), "#加入话题#").getParent();
        clickHandled(chip);
        // A cancelled result with null data; the second tap must still start TopicListActivity.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        clickHandled(chip);
        assertEquals(TopicListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }
}
