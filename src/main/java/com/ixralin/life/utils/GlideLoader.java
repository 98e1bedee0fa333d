/*
 * Supplies Glide-based image loading to the ImageSelector picker and opens that picker in three
 * preset ways: one image, up to eight images, or one image to crop. All three use the same
 * colours, show the camera and save under /ImageSelector/Pictures. The two multi-select entry
 * points first check camera and storage permissions; if any is missing, they request them and
 * return without opening the picker.
 */
package com.ixralin.life.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixralin.life.R;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageLoader;
import com.yancy.imageselector.ImageSelector;
import com.valnorix.myapplibrary.toast.ToastConter;

import java.util.ArrayList;

public class GlideLoader implements ImageLoader {

	/**
	 * Called by the picker for each image it shows; Glide loads the path asynchronously and ties
	 * the request to the context's lifecycle.
	 */
	@Override
	public void displayImage(Context context, String path, ImageView imageView) {
		Glide.with(context)
			 .load(path)
			 .into(imageView);
	}

	/**
	 * Multi-select mode capped at one image; pathList is passed to the picker unchanged.
	 */
	public static void openOne(Activity activity, ArrayList<String> pathList) {
		if (checkPermission(activity)) {
			ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
					.steepToolBarColor(activity.getResources().getColor(R.color.c_ff7a47ff))
					.titleBgColor(activity.getResources().getColor(R.color.c_ff7a47ff))
					.titleSubmitTextColor(activity.getResources().getColor(R.color.c_ffffff))
					.titleTextColor(activity.getResources().getColor(R.color.c_ffffff))
					// 是否多选, 默认true
					.mutiSelect()
					.mutiSelectMaxSize(1)
					// 是否显示相机，默认否
					.showCamera()
					// 路径列表
					.pathList(pathList)
					// 保存文件的路径
					.filePath("/ImageSelector/Pictures")
					.build();
			ImageSelector.open(activity, imageConfig); // 开启图片选择器
		}
	}

	/**
	 * Same as openOne, but lets the user pick up to eight images.
	 */
	public static void open(Activity activity, ArrayList<String> pathList) {
		if (checkPermission(activity)) {
			ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
					.steepToolBarColor(activity.getResources().getColor(R.color.c_ff7a47ff))
					.titleBgColor(activity.getResources().getColor(R.color.c_ff7a47ff))
					.titleSubmitTextColor(activity.getResources().getColor(R.color.c_ffffff))
					.titleTextColor(activity.getResources().getColor(R.color.c_ffffff))
					// 是否多选, 默认true
					.mutiSelect()
					.mutiSelectMaxSize(8)
					// 是否显示相机，默认否
					.showCamera()
					// 路径列表
					.pathList(pathList)
					// 保存文件的路径
					.filePath("/ImageSelector/Pictures")
					.build();
			ImageSelector.open(activity, imageConfig); // 开启图片选择器
		}
	}

	/**
	 * Single-select with cropping turned on; unlike openOne and open, it opens without checking
	 * permissions.
	 */
	public static void openOneCrop(Activity activity) {
			ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader())
					.steepToolBarColor(activity.getResources().getColor(R.color.c_ff7a47ff))
					.titleBgColor(activity.getResources().getColor(R.color.c_ff7a47ff))
					.titleSubmitTextColor(activity.getResources().getColor(R.color.c_ffffff))
					.titleTextColor(activity.getResources().getColor(R.color.c_ffffff))
					// 是否裁剪，默认false，多选模式下不裁剪
					.crop(1, 2, 500, 1000)
					.singleSelect()
					// 是否显示相机，默认否
					.showCamera()
					// 保存文件的路径
					.filePath("/ImageSelector/Pictures")
					.build();
			ImageSelector.open(activity, imageConfig); // 开启图片选择器
	}

	/**
	 * Returns true only if camera, storage read and storage write are all granted. If any is
	 * denied, it shows a toast, requests all three under code 6662 (the answer goes to the
	 * activity's onRequestPermissionsResult) and returns false, so the picker opens only on a
	 * later call.
	 */
	private static boolean checkPermission(Activity activity) {
		if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ToastConter.getInstance().show("请授权后，再进行操作");
			ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE}, 6662);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Same check for a fragment; the request goes through the fragment's activity, so the 6662
	 * result arrives at that activity rather than at the fragment.
	 */
	private static boolean checkPermission(Fragment fragment) {
		if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ToastConter.getInstance().show("请授权后，再进行操作");
			ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE}, 6662);
			return false;
		} else {
			return true;
		}
	}
}
