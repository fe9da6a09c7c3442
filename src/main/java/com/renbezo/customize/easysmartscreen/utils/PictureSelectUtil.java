/*
 * Runs Android image and video selection from the camera or the gallery, with optional cropping,
 * and hands the result to a caller's callback. A builder-style headless fragment attaches itself
 * to the host activity or fragment, requests the runtime permissions for the device's API level,
 * and launches the camera, picker or crop activity. Result handlers run on a per-selection
 * single-thread executor and post the callback to the main thread. The picture moves from a
 * MediaStore entry under Pictures to a private file, either through the crop output or a byte
 * copy. Static helpers create MediaStore entries, copy Uri content, resolve file paths and MIME
 * categories, and read system properties.
 */
package com.renbezo.customize.easysmartscreen.utils;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PictureSelectUtil {

    /**
     * File-type codes passed to OnCallback.onCallback; getUriFileType maps MIME types onto them,
     * and permission denial reports FILE_TYPE_OTHER.
     */
    public static final int FILE_TYPE_IMAGE = 0;//图片
    public static final int FILE_TYPE_VIDEO = 1;//视频
    public static final int FILE_TYPE_AUDIO = 2;//音频
    public static final int FILE_TYPE_OTHER = 3;//其他

    /**
     * Each call creates a new fragment bound to the activity, whose support fragment manager
     * select() later adds it to.
     */
    public static PictureSelectFragment with(AppCompatActivity activity) {
        return new PictureSelectFragment(activity);
    }

    /**
     * The host fragment's child fragment manager is used for attaching, so the host must already
     * be attached when select() runs.
     */
    public static PictureSelectFragment with(Fragment fragment) {
        return new PictureSelectFragment(fragment);
    }


    /**
     * Holds all per-selection state between select() and the activity and permission results, so
     * one instance serves one selection flow at a time.
     */
    public static class PictureSelectFragment extends Fragment {

        /**
         * select() branches only on mIsCamera; when camera() was not called the gallery path is
         * taken, whatever mIsGallery holds.
         */
        private boolean mIsCamera = false;
        private boolean mIsGallery = false;
        /**
         * Left at -1, these are still passed to the crop activity as aspectX and aspectY.
         */
        private int mCropX = -1;
        private int mCropY = -1;
        private boolean mCrop = true;
        private boolean mSupportVideo = false;
        /**
         * Zero means no outputX or outputY extra is sent, except where startCrop substitutes 360
         * on EMUI 13 and above.
         */
        private int mImageX = 0;
        private int mImageY = 0;

        /**
         * Enum toString gives the constant name, so the default is "PNG"; the value serves as the
         * file extension, the MIME subtype suffix and the crop outputFormat extra.
         */
        private String mOutputFormat = Bitmap.CompressFormat.PNG.toString();

        /**
         * Content Uri of a MediaStore row under Pictures; the camera writes here, and on Android
         * 11 and above the crop output does too.
         */
        private Uri mPublicUri;
        /**
         * file Uri of the destination the callback receives after a camera capture or crop; later
         * code takes its getPath(), so it must stay a file Uri.
         */
        private Uri mPrivateUri;
        /**
         * Chosen in startCrop and read when the crop result arrives, so it carries the crop target
         * between the two calls.
         */
        private Uri mCropOutUri;
        private String mOutImagePath;
        private OnCallback mOnCallback;

        private AppCompatActivity mActivity;

        private Fragment mFragment;

        private Context mContext;

        private static final int REQUEST_PERMISSION = 1000;

        private static final int REQUEST_CAMERA_SELECT = 1001;

        private static final int REQUEST_GALLERY_SELECT = 1002;

        private static final int REQUEST_CROP = 1003;

        private ExecutorService mExecutorService;

        /**
         * Public no-argument constructor needed for the framework to recreate the fragment; such
         * an instance has neither host set.
         */
        public PictureSelectFragment() {
        }

        private PictureSelectFragment(AppCompatActivity activity) {
            this.mActivity = activity;
            mContext = activity;
        }

        /**
         * getContext() on an unattached fragment can be null, and checkStoragePermission then
         * reports false.
         */
        private PictureSelectFragment(Fragment fragment) {
            this.mFragment = fragment;
            mContext = fragment.getContext();
        }


        /**
         * @description 启动摄像头
         */
        public PictureSelectFragment camera() {
            this.mIsCamera = true;
            return this;
        }

        /**
         * @description 启动相册选择图片
         */
        public PictureSelectFragment gallery() {
            this.mIsGallery = true;
            return this;
        }

        /**
         * @description 是否支持裁剪，默认true
         * @param enable 是否支持
         */
        public PictureSelectFragment setCrop(boolean enable) {
            // Cropping is on unless disabled; it applies to camera shots always and to gallery
            // picks only when they are images.
            this.mCrop = enable;
            return this;
        }

        /**
         * @description 是否支持选择视频
         * @param enable 是否支持
         */
        public PictureSelectFragment setSupportVideo(boolean enable) {
            this.mSupportVideo = enable;
            return this;
        }

        /**
         * @description 裁剪是否按1:1进行裁剪比例
         */
        public PictureSelectFragment cropRatio() {
            // Same as cropRatio(1, 1), giving a square crop frame.
            return cropRatio(1, 1);
        }

        /**
         * @description 裁剪比例
         * @param x 比例宽
         * @param y 比例高
         */
        public PictureSelectFragment cropRatio(int x, int y) {
            this.mCropX = x;
            this.mCropY = y;
            return this;
        }

        /**
         * @description 裁剪后图片的尺寸
         * @param x 能接受的最大宽
         * @param y 能接受的最大高
         */
        public PictureSelectFragment cropSize(int x, int y) {
            // Sent to the crop activity as outputX and outputY when non-zero.
            this.mImageX = x;
            this.mImageY = y;
            return this;
        }

        /**
         * @description 返回的图片格式
         * @param format 图片格式，png\jpg\webp\bmp
         */
        public PictureSelectFragment outputFormat(String format) {
            // The string is used unchanged in file names and the MIME type, so "jpg" produces
            // "image/jpg".
            this.mOutputFormat = format;
            return this;
        }

        /**
         * @description 输出图片路径
         * @param imagePath 路径
         */
        public PictureSelectFragment setOutImagePath(String imagePath) {
            // An empty or null path makes initPath fall back to a timestamped file in the external
            // cache directory.
            this.mOutImagePath = imagePath;
            return this;
        }

        /**
         * @description 回调
         * @param callback 回调
         */
        public PictureSelectFragment setCallback(OnCallback callback) {
            this.mOnCallback = callback;
            return this;
        }

        /**
         * Bound to the main looper so executor threads can post callbacks to the UI thread.
         */
        private Handler threadHandler = new Handler(Looper.getMainLooper());

        /**
         * @description 启动选择图片
         */
        public void select() {

            // Adding with container id 0 attaches the fragment without a view;
            // executePendingTransactions makes it attached at once, which requestPermissions and
            // startActivityForResult need.
            if (!isAdded()) {
                if (mActivity != null) {
                    mActivity.getSupportFragmentManager().beginTransaction().add(0, this).commitAllowingStateLoss();
                    mActivity.getSupportFragmentManager().executePendingTransactions();
                } else {
                    mFragment.getChildFragmentManager().beginTransaction().add(0, this).commitAllowingStateLoss();
                    mFragment.getChildFragmentManager().executePendingTransactions();
                }
            }
            // A single-thread executor runs every result handler in turn, so file copies and crop
            // launches for one selection never overlap. A new executor is created on each select
            // call, including the call repeated after permissions are granted; the previous one is
            // shut down, so its queued work still finishes and its thread then ends.
            if (mExecutorService != null) {
                mExecutorService.shutdown();
            }
            mExecutorService = Executors.newSingleThreadExecutor();

            // The permission set depends on the API level: 13 and above ask for media read
            // permissions, 10 to 12 for read storage, and older versions also for write storage.
            if (mIsCamera) {
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//13
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//10
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
                } else {
                    permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                // Any missing permission triggers a request and ends this call;
                // onRequestPermissionsResult calls select() again once all are granted.
                if (!checkStoragePermission(permissions)) {
                    requestStoragePermission(permissions);
                    return;
                }
                // initPath must run before openCamera because the capture intent writes to
                // mPublicUri.
                initPath();
                openCamera();
            } else {
                String[] permissions;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//13
                    permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {//10
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                } else {
                    permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                if (!checkStoragePermission(permissions)) {
                    requestStoragePermission(permissions);
                    return;
                }
                // Paths are prepared here too because a gallery image may be cropped into
                // mPublicUri or mPrivateUri.
                initPath();
                // With video support the picker accepts images and videos; otherwise only images.
                if (mSupportVideo) {
                    openGalleryVideo();
                } else {
                    openGallery();
                }
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled or failed activity produces no callback.
            if (resultCode != RESULT_OK) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CAMERA_SELECT:
                    // Work goes to the executor because moveUri and the crop result handling do
                    // blocking I/O.
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (mCrop) {
                                startCrop(mPublicUri);
                            } else {
                                // The capture is copied from the MediaStore entry into the private
                                // file, and the callback receives the private Uri.
                                moveUri(mContext, mPublicUri, mPrivateUri);
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mOnCallback != null) {
                                            mOnCallback.onCallback(mPrivateUri, FILE_TYPE_IMAGE);
                                        }
                                    }
                                });
                            }
                        }
                    });

                    break;
                case REQUEST_GALLERY_SELECT:
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            // A missing result intent ends the flow silently with no callback.
                            if (data != null) {
                                Uri pickedUri = data.getData();
                                int uriFileType = getUriFileType(mContext, pickedUri);
                                // Only images are cropped; a video or other file is passed on as
                                // picked, together with the detected type code.
                                if (mCrop && uriFileType == FILE_TYPE_IMAGE) {
                                    startCrop(pickedUri);
                                } else {
                                    runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mOnCallback != null) {
                                                mOnCallback.onCallback(pickedUri, uriFileType);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });

                    break;
                case REQUEST_CROP:
                    mExecutorService.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing is written or reported when no callback is set.
                            if (mOnCallback != null) {
                                //Android 11 及以上：将裁剪结果写入内部路径
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // On EMUI 13 and above startCrop sets return-data, so the
                                    // cropped bitmap may arrive in the "data" extra; otherwise the
                                    // crop activity has written to mPublicUri and that file is
                                    // copied.
                                    Bitmap cropBitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
                                    if (cropBitmap != null) {
                                        bitmapConvertUri(cropBitmap, mPrivateUri);
                                    } else {
                                        moveUri(mContext, mPublicUri, mPrivateUri);
                                    }
                                    // Below Android 11 this step is skipped because startCrop
                                    // already pointed mCropOutUri at mPrivateUri, where the crop
                                    // activity wrote directly.
                                    mCropOutUri = mPrivateUri;
                                }
                                runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mOnCallback != null) {
                                            mOnCallback.onCallback(mCropOutUri, FILE_TYPE_IMAGE);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    break;
                default:
                    break;
            }
        }


        /**
         * Runs inline when already on the main thread and otherwise posts to threadHandler, so
         * callbacks always execute on the UI thread.
         */
        private void runOnMainThread(Runnable runnable){
            if (Looper.myLooper() == Looper.getMainLooper()){
                runnable.run();
            }else{
                threadHandler.post(runnable);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode == REQUEST_PERMISSION) {
                // The requested array is checked again with checkSelfPermission instead of
                // grantResults; once all are granted, select() restarts the whole flow, including
                // a new executor and new paths.
                if (checkStoragePermission(permissions)) {
                    select();
                } else {
                    if (mOnCallback != null) {
                        // On denial the callback receives a null Uri with FILE_TYPE_OTHER, called
                        // directly on the thread delivering the permission result.
                        mOnCallback.onCallback(null, FILE_TYPE_OTHER);
                    }
                }
            }
        }

        /**
         * @description 检查打开相册的读写权限
         */
        private boolean checkStoragePermission(String[] permissions) {
            // Without a context nothing can be checked, so permission is treated as missing.
            if (mContext == null) {
                return false;
            }
            // A null or empty array counts as all granted.
            if (permissions != null && permissions.length > 0) {
                for (String item : permissions) {
                    int check = ContextCompat.checkSelfPermission(mContext, item);
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
            return true;
        }

        /**
         * @description 初始化用于获取位图的资源路径
         */
        private void initPath() {
            //公共路径
            File publicFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), System.currentTimeMillis() + "." + mOutputFormat);
            //内部路径
            File privateFile = TextUtils.isEmpty(mOutImagePath) ? new File(mContext.getExternalCacheDir(), System.currentTimeMillis() + "." + mOutputFormat) : new File(mOutImagePath);
            // Inserts a new MediaStore row on every call; the public and private names come from
            // separate currentTimeMillis calls, so their timestamps can differ.
            mPublicUri = getContentUriByFile(mContext, publicFile, mOutputFormat);
            // Stored as a file Uri because the copy and bitmap writers open it through getPath().
            mPrivateUri = Uri.fromFile(privateFile);
        }

        /**
         * @description 打开相机
         */
        private void openCamera() {
            //调用系统相机
            Intent intentCamera = new Intent();
            //设置action
            intentCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            //文件存储路径
            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mPublicUri);
            //设置可读写
            intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //跳转到相机Activity
            startActivityForResult(intentCamera, REQUEST_CAMERA_SELECT);
        }

        /**
         * @description 进入相册
         */
        private void openGallery() {
            // ACTION_PICK on the images collection returns the chosen item's Uri in the result
            // data.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_GALLERY_SELECT);
        }

        /**
         * @description 进入相册
         */
        private void openGalleryVideo() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            startActivityForResult(intent, REQUEST_GALLERY_SELECT);
        }

        /**
         * @description 裁剪图片方法实现
         */
        private void startCrop(Uri uri) {
            // Relies on an app that handles the crop action; when none can be started, the catch
            // below falls back.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // On Android 11 and above the crop writes to the MediaStore content Uri and is copied
            // to the private file later; below that it writes to the private file directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.mCropOutUri = mPublicUri;
            } else {
                this.mCropOutUri = mPrivateUri;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropOutUri);
            // The source is the camera's mPublicUri or the picked Uri, and the read grant flag
            // lets the crop app open it.
            intent.setDataAndType(uri, "image/*");
            //自动裁剪
            intent.putExtra("crop", "true");
            //裁剪比例
            intent.putExtra("aspectX", mCropX);
            intent.putExtra("aspectY", mCropY);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            //返回图片格式
            intent.putExtra("outputFormat", mOutputFormat);

            // Only the major EMUI version counts: "13.0.0" splits to "13", giving api 13; a
            // non-EMUI device yields an empty string and api stays 0.
            String emuiVersion = getEMUI();
            int api = 0;
            try {
                if (!TextUtils.isEmpty(emuiVersion)) {
                    String[] emui = emuiVersion.split("\\.");
                    if (emui.length > 0) {
                        api = Integer.parseInt(emui[0]);
                    }
                }
            } catch (NumberFormatException e) {
                // A non-numeric first component leaves api at 0, so the non-EMUI settings apply.
                e.printStackTrace();
            }

            // From EMUI 13 on, the output size is capped at 360 per side and the bitmap is
            // requested in the result: 0 becomes 360, 1080 becomes 360, 200 stays 200.
            if (api >= 13) {
                if (mImageX == 0 || mImageX > 360) {
                    mImageX = 360;
                }
                if (mImageY == 0 || mImageY > 360) {
                    mImageY = 360;
                }
                intent.putExtra("return-data", true);
            } else {
                intent.putExtra("return-data", false);
            }
            // Dimensions still zero are omitted so the crop activity picks its own output size.
            if (mImageX != 0) {
                intent.putExtra("outputX", mImageX);
            }
            if (mImageY != 0) {
                intent.putExtra("outputY", mImageY);
            }
            // When no crop activity can be started, the picture goes to the callback uncropped.
            try {
                startActivityForResult(intent, REQUEST_CROP);
            } catch (Exception e) {
                e.printStackTrace();
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnCallback != null) {
                            // The callback receives the source Uri, not the private path, because
                            // nothing was cropped or copied.
                            mOnCallback.onCallback(uri, FILE_TYPE_IMAGE);
                        }
                    }
                });
            }
        }

        /**
         * @description 获取读取本地图片权限
         */
        private void requestStoragePermission(String[] permissions) {
            // The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSION.
            requestPermissions(permissions, REQUEST_PERMISSION);
        }

        /**
         * @description bitmap转uri并保存到本地
         * @param bitmap 位图
         * @param uri 保存的uri
         */
        private void bitmapConvertUri(Bitmap bitmap, Uri uri) {
            // Always encodes JPEG at quality 100, independent of mOutputFormat; an IOException is
            // only printed, and the caller still reports the Uri.
            try {
                File file = new File(uri.getPath());//将要保存图片的路径
                if (!file.exists()) {
                    file.delete();
                }
                //创建新的文件
                file.createNewFile();
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        /**
         * Lowers JPEG quality in steps of 10 until the encoded size, in whole kilobytes, is at
         * most 500, then overwrites the file: for example 1.2 MB at 100, 700 KB at 90 and 480 KB
         * at 80 saves the 80 version.
         */
        private void compressImage(Uri uri) {
            try {
                Bitmap image = BitmapFactory.decodeFile(uri.getPath());
                if (image == null) {
                    return;
                }

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int quality = 100;
                image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                // Integer division rounds down, so up to 512,999 bytes still counts as 500 KB and
                // ends the loop.
                while (baos.toByteArray().length / 1024 > 500) {
                    baos.reset();
                    quality -= 10;
                    image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                }
                try (FileOutputStream fos = new FileOutputStream(uri.getPath())) {
                    fos.write(baos.toByteArray());
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The only method is a default no-op, so the interface is not functional and callers implement
     * it with a class or anonymous class, not a lambda.
     */
    public interface OnCallback {
        default void onCallback(@Nullable Uri uri, int fileType) {
        }
    }


    /**
     * @description 公共根据文件获取uri
     * @param imageFile 文件
     * @param fileExtension 文件格式
     */
    public static Uri getContentUriByFile(Context context, File imageFile, String fileExtension) {
        // Registers a Pictures entry whose DATA column holds the absolute path and whose MIME type
        // is "image/" plus the extension, for example "image/PNG"; the returned Uri is what the
        // camera and crop activities write to.
        ContentValues contentValues = new ContentValues();
        String filePath = imageFile.getAbsolutePath();
        contentValues.put(MediaStore.Images.Media.DATA, filePath);
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/" + fileExtension);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * @description 移动Uri文件
     * @param context 上下文
     * @param uri 移动的文件
     * @param toUri 移动的目标文件
     */
    public static void moveUri(Context context, Uri uri, Uri toUri) {
        // Copies the content of the source Uri into the destination file and leaves the source in
        // place; failures are printed, not thrown.
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            // A resolver that yields no stream makes the method return without creating the
            // destination.
            if(inputStream == null){
                return;
            }
            // The destination is taken from getPath(), so toUri must be a file Uri.
            File file =new File(toUri.getPath());
            if(!file.exists()){
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fileOutputStream = null;
            // Below Android 11 the whole source is buffered in memory in 10 KB reads before
            // writing; from Android 11 on, FileUtils.copy streams it directly.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R){
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int readTemp;
                int bufferSize = 1024 * 10;
                byte[] buffer = new byte[bufferSize];
                while ((readTemp = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, readTemp);
                }
                outputStream.close();
                byte[] outBytes = outputStream.toByteArray();
                // An empty source writes nothing, leaving the newly created empty file.
                if(outBytes.length > 0){
                    fileOutputStream =  new FileOutputStream(file);
                    fileOutputStream.write(outBytes);
                }
            }else{
                fileOutputStream = new FileOutputStream(file);
                FileUtils.copy(inputStream, fileOutputStream);
            }
            if(fileOutputStream != null ){
                fileOutputStream.close();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 解析目标文件真实路径
     * @param mediaUri 文件
     * @param context 上下文
     */
    public static String getFileFromMediaUri(Context context, Uri mediaUri) {
        // For content Uris the path comes from the MediaStore DATA column of the first row.
        if (null != mediaUri && mediaUri.getScheme() != null && mediaUri.getScheme().compareTo(ContentResolver.SCHEME_CONTENT) == 0) {
            ContentResolver cr = context.getContentResolver();
            Cursor cursor = cr.query(mediaUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null == cursor)
                return null;

            // An empty result set gives null.
            if (!cursor.moveToFirst()) {
                cursor.close();
                return null;
            }
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            // When the DATA column is absent, the Uri's own path is used, mapping
            // "/external_files/DCIM/a.jpg" to "/storage/emulated/0/DCIM/a.jpg".
            if(index >= 0){
                String path = cursor.getString(index);
                cursor.close();
                return path;
            }else{
                cursor.close();
                L.iw("无法从ContentResolver中找到的图片:"+mediaUri);
                String path = new File(mediaUri.getPath()).getPath();
                L.iw("file加载后的路径:"+path);
                return path.replace("/external_files", "/storage/emulated/0");
            }

        } else if (null != mediaUri && mediaUri.getScheme() != null && mediaUri.getScheme().compareTo("file") == 0) {
            return mediaUri.toString().replace("file://", "");
        } else {
            // Any other scheme returns the Uri string unchanged, and a null Uri gives null.
            if(mediaUri != null){
                return mediaUri.toString();
            }
        }
        return null;
    }

    /**
     * @Description 初始化公共目录下输出路径
     */
    public static Uri initPublicUri(Context context, String format) {

        //公共路径
        File publicFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), System.currentTimeMillis() + "." + format);
        // Builds the same timestamped Pictures entry as initPath, for callers outside the
        // fragment.
        return getContentUriByFile(context, publicFile, format);
    }

    /**
     * @Description 判断uri文件的类型
     */
    public static int getUriFileType(Context context, Uri fileUri) {
        // Maps the resolver's MIME type to an extension and buckets it: "image/jpeg" gives "jpg"
        // and FILE_TYPE_IMAGE, "video/mp4" gives FILE_TYPE_VIDEO, and "image/gif" gives "gif",
        // which matches no list and falls to FILE_TYPE_OTHER.
        if (fileUri != null) {
            ContentResolver cr = context.getContentResolver();
            String type = cr.getType(fileUri);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String format = mime.getExtensionFromMimeType(type);
            // A type with no known extension counts as other.
            if (format == null) {
                return FILE_TYPE_OTHER;
            }
            format = format.trim();

            if (format.equalsIgnoreCase("mp4") || format.equalsIgnoreCase("avi")) {
                return FILE_TYPE_VIDEO;
            } else if (format.equalsIgnoreCase("png") || format.equalsIgnoreCase("jpg")
                    || format.equalsIgnoreCase("webp") || format.equalsIgnoreCase("bmp")) {
                return FILE_TYPE_IMAGE;
            } else if (format.equalsIgnoreCase("mp3") || format.equalsIgnoreCase("WAV")) {
                return FILE_TYPE_AUDIO;
            }
        }
        return FILE_TYPE_OTHER;
    }

    /**
     * @Description 获取EMUI版本号
     */
    public static String getEMUI() {
        // Returns an empty string when the property is absent or reading it fails, which startCrop
        // treats as non-EMUI.
        String version = "";
        try {
            String property = getSystemProperty("ro.build.version.emui");
            if (property != null) {
                // Keeps the text after the first underscore, so "EmotionUI_9.1.0" becomes "9.1.0";
                // with no underscore, indexOf gives -1 and the whole string is kept.
                property = property.substring(property.indexOf("_") + 1);
                version = property.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * @Description 获取系统属性
     */
    public static String getSystemProperty(String key) {
        // Starts a getprop process for the key and returns the first output line; an IOException
        // gives null.
        Process process = null;
        BufferedReader reader = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + key);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            return reader.readLine();
        } catch (IOException e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        } finally {
            // The reader is closed on both the success and the failure path.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
