/*
 * Writes a Bitmap as a JPEG at quality 90 to picName.jpg under DCIM/Camera on external storage and
 * returns that File. When message is not empty, it also inserts the bitmap into MediaStore,
 * broadcasts a media scan for the file and shows message as a toast.
 */
package com.ixralin.life.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.valnorix.myapplibrary.toast.ToastConter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import lombok.SneakyThrows;

/**
 * 图片本地保存到gallery工具类
 */
public class SaveBmp2Gallery {

    /**
     * Lombok's SneakyThrows lets checked exceptions escape without a throws clause; exceptions
     * inside the try block are caught below instead.
     */
    @SneakyThrows
    public static File saveBmp2Gallery(Context mContext, Bitmap bmp,
                                 String picName,String message) {

        String fileName = null;
        File filePic = null;

        // Target folder is DCIM/Camera on external storage, made when missing.
        String galleryPath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        // The mkdirs result is ignored. If the folder still does not exist, the FileOutputStream
        // constructor throws and the catch returns null.
        new File(galleryPath).mkdirs();
        FileOutputStream fos = null;

        try {
            filePic = new File(galleryPath, picName + ".jpg");
            fileName = filePic.toString();
            fos = new FileOutputStream(fileName);
            if (null != fos) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
        } catch (Exception e) {
            // A failed write is logged and returns null, with no gallery insert, broadcast or toast.
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only an exact empty string skips this block; a null message still enters it, because
        // "".equals(null) is false.
        if(!"".equals(message)) {
            // 把得到的文件在android中的数据库以及时更新,刷新图库
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(), bmp, fileName, null);
            // 通知图库更新
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The scan broadcast uses a file Uri built from filePic, the same path that was just
            // written.
            Uri uri = Uri.fromFile(filePic);
            mediaScanIntent.setData(uri);
            mContext.sendBroadcast(mediaScanIntent);
            ToastConter.getInstance().show(message);
        }
        // filePic is returned only once it was written; a failed write returned null above.
        return filePic;
    }

}
