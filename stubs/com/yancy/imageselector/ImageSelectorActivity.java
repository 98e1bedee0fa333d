// Stand-in for ImageSelector 1.3.x (com.yancy.imageselector.ImageSelectorActivity): opens the system
// image picker and adds the picked images' file paths to the config's list (up to its max size), then
// finishes with the list also in EXTRA_RESULT. Content without a readable file is copied to one.
package com.yancy.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";

    static ImageConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.mutiSelect && config.maxSize > 1);
            startActivityForResult(pick, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = config.pathList;
        if (resultCode == RESULT_OK && data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            if (!config.mutiSelect && !uris.isEmpty()) {
                paths.clear();
            }
            for (Uri uri : uris) {
                String path = toPath(uri);
                if (paths.size() < config.maxSize && path != null && !paths.contains(path)) {
                    paths.add(path);
                }
            }
        }
        setResult(resultCode, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    /** The image's own file when the provider names a readable one, else a copy; null if unreadable. */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException noDataColumn) {
            // providers without a file column answer with an exception; the copy below serves them
        }
        File dir = new File(getCacheDir(), config.filePath);
        dir.mkdirs();
        File copy = new File(dir, System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception unreadable) {
            return null;
        }
    }
}
