package com.caldevia.translate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.View;

import androidx.camera.core.ImageCapture;

import com.caldevia.translate.xuanzcamera.XuanzCameraActivity;
import com.caldevia.translate.xuanzcamera.XuanzCameraPreviewActivity;
import com.caldevia.translate.xuanzcamera.XuanzMicroSoftCameraPreviewActivity;
import com.caldevia.translate.xuanzmodule.homefragment.XuanzCameraResultActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzNewMainActivity;
import com.caldevia.translate.xuanzmodule.main.XuanzTextTranslateFullScreen;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.permissionx.guolindev.dialog.RationaleDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * J7: photo translation, from the home screen through the camera screen and the OCR preview to
 * the result screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhotoTranslationTest {

    @BeforeClass
    public static void startServer() {
        try {
            // Only UncheckedIOException is swallowed, so requests then go to the server already
            // listening; any other failure still fails the class.
            standin.Server.start();
        } catch (UncheckedIOException e) {
            // Native graphics give this class its own Robolectric sandbox, so the server that an
            // earlier test class started in this JVM holds the port under another class loader.
        }
    }

    @Test
    public void microsoftGalleryPhotoIsReadTranslatedAndCounted() throws Exception {
        XuanzCameraActivity camera = openCamera("microsoft");
        // The camera screen comes up with the flash on, and one tap of the button turns it off.
        assertEquals(ImageCapture.FLASH_MODE_ON, camera.imageCapture.getFlashMode());
        camera.flashButton.performClick();
        assertEquals(ImageCapture.FLASH_MODE_OFF, camera.imageCapture.getFlashMode());
        // The engine decides the preview class, as the casts show: "microsoft" opens
        // XuanzMicroSoftCameraPreviewActivity and "youdao" opens XuanzCameraPreviewActivity.
        XuanzMicroSoftCameraPreviewActivity preview = (XuanzMicroSoftCameraPreviewActivity) pick(camera, "GOOD MORNING");
        // The count is already 1 before recognition has finished, so the photo is counted as the
        // preview opens.
        assertEquals(1, TransTimesPrefs.getHasUsedTimesCount(preview, XuanzTimesEnum.TYPE_PHOTO));
        // Recognition runs asynchronously, so the test polls for both the result and the visible
        // panel, for up to 30 s.
        assertTrue(AppHost.idleUntil(() -> preview.recognitionResult != null
                && preview.panelLayout.getVisibility() == View.VISIBLE, 30000));
        preview.resultButton.performClick();
        XuanzCameraResultActivity result = (XuanzCameraResultActivity) AppHost.next();
        translate(result, "GOOD MORNING", "早上好");

        // copy, full screen, read aloud
        result.binding.resultCopyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) result.getSystemService(Context.CLIPBOARD_SERVICE);
        // trim tolerates whitespace around the copied translation.
        assertEquals("早上好", clipboard.getPrimaryClip().getItemAt(0).getText().toString().trim());
        result.binding.resultShareButton.performClick();
        // The share button opens the full-screen view, and the translation travels in its "result"
        // extra.
        Intent fullScreen = Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(XuanzTextTranslateFullScreen.class.getName(), fullScreen.getComponent().getClassName());
        assertEquals("早上好", fullScreen.getStringExtra("result").trim());
        AtomicInteger played = new AtomicInteger();
        // The listener adds up the bytes written to any AudioTrack, so a nonzero total means
        // speech was actually played.
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.addAndGet(audio.length));
        result.binding.resultSpeakButton.performClick();
        // The progress bar shows as soon as the button is tapped; the speak icon comes back only
        // after audio has played.
        assertEquals(View.VISIBLE, result.binding.progressBar.getVisibility());
        assertTrue(AppHost.idleUntil(() -> played.get() > 0
                && result.binding.resultSpeakIcon.getVisibility() == View.VISIBLE, 20000));

        // edit the read text and translate again
        result.binding.actionTextView.performClick();
        assertEquals(View.VISIBLE, result.binding.editLayout.getVisibility());
        result.binding.sourceEditText.setText("good night");
        // The condition never holds, so this call only lets queued work from the edit run for its
        // full 700 ms before the translate tap.
        AppHost.idleUntil(() -> false, 700);
        result.binding.actionTranslateLayout.contentLayout.performClick();
        // The translation arrives asynchronously, so the new text is polled for rather than read
        // at once.
        assertTrue(AppHost.idleUntil(() -> result.binding.resultTextView.getText().toString().equals("晚安"), 10000));
        assertEquals(View.VISIBLE, result.binding.resultLayout.getVisibility());
    }

    @Test
    public void youdaoGalleryPhotoIsReadTranslatedAndCounted() throws Exception {
        XuanzCameraActivity camera = openCamera("youdao");
        XuanzCameraPreviewActivity preview = (XuanzCameraPreviewActivity) pick(camera, "GOOD MORNING");
        assertEquals(1, TransTimesPrefs.getHasUsedTimesCount(preview, XuanzTimesEnum.TYPE_PHOTO));
        // The youdao preview exposes its outcome as ocrResult, where the microsoft one uses
        // recognitionResult.
        assertTrue(AppHost.idleUntil(() -> preview.ocrResult != null
                && preview.panelLayout.getVisibility() == View.VISIBLE, 30000));
        preview.resultButton.performClick();
        XuanzCameraResultActivity result = (XuanzCameraResultActivity) AppHost.next();
        translate(result, "GOOD MORNING", "早上好");
    }

    @Test
    public void previewsWithoutRoomForTheirCacheFileCloseCleanly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = app.getCacheDir();
        // The cache's children are removed first because File.delete fails on a directory that is
        // not empty, and the cache.delete() below would then return false.
        for (File file : cache.listFiles()) {
            file.delete();
        }
        // a plain file where the cache folder should be
        assertTrue(cache.delete() && cache.createNewFile());
        // Both preview classes are given the same unusable cache location.
        for (Class<? extends Activity> type : Arrays.asList(XuanzCameraPreviewActivity.class, XuanzMicroSoftCameraPreviewActivity.class)) {
            Bundle bundle = new Bundle();
            // The previews read the photo path as photo_file_path inside a Bundle that is nested
            // under the photo_bundle extra.
            bundle.putString("photo_file_path", drawText("GOOD MORNING").getAbsolutePath());
            ActivityController<? extends Activity> preview = Robolectric.buildActivity(type,
                    new Intent(app, type).putExtra("photo_bundle", bundle)).setup();
            // setup() runs create, start and resume; by the time it returns, each preview must
            // already have begun finishing on its own.
            assertTrue(preview.get().isFinishing());
            // Pending work gets a full second to run while the activity still exists, before the
            // rest of its lifecycle is driven.
            AppHost.idleUntil(() -> false, 1000);
            // Destroying each preview here means the second class starts without the first one
            // still alive.
            preview.pause().stop().destroy();
        }
    }

    @Test
    public void photoQuotaRefusesThePhotoAfterTheLast() throws Exception {
        XuanzCameraActivity camera = openCamera("microsoft");
        // limit is the photo allowance the app reports; the test computes the preset from it
        // rather than hard-coding a value.
        int limit = TransTimesPrefs.getAllTimesCount(camera, XuanzTimesEnum.TYPE_PHOTO);
        // all of today's photos but one are used
        TransTimesPrefs.setHasUsedTimesCount(limit - 1, camera, XuanzTimesEnum.TYPE_PHOTO);
        TransTimesPrefs.saveLastUseTimes(camera, XuanzTimesEnum.TYPE_PHOTO);
        XuanzMicroSoftCameraPreviewActivity preview = (XuanzMicroSoftCameraPreviewActivity) pick(camera, "GOOD MORNING");
        // With limit - 1 already used, this pick takes the last photo: with a limit of 5, for
        // example, the count goes from 4 to 5.
        assertEquals(limit, TransTimesPrefs.getHasUsedTimesCount(preview, XuanzTimesEnum.TYPE_PHOTO));

        preview.backButton.performClick();
        // Going back opens a new camera screen, which again needs CameraX to bind before
        // imageCapture is set.
        XuanzCameraActivity again = (XuanzCameraActivity) AppHost.next();
        assertTrue(AppHost.idleUntil(() -> again.imageCapture != null, 10000));
        String usedUp = again.getString(R.string.xuanz_tv_camera_use_up);
        // Draining the queue means the null check after the gallery tap sees only starts made by
        // that tap.
        while (Shadows.shadowOf(again).getNextStartedActivityForResult() != null) {
            // what was started before
        }
        again.galleryButton.performClick();
        assertEquals(usedUp, ShadowToast.getTextOfLatestToast());
        // A refused gallery tap shows the used-up toast and opens no document picker.
        assertNull(Shadows.shadowOf(again).getNextStartedActivityForResult());
        // The toast is reset so the next check reads the shutter's toast, not the one left by the
        // gallery.
        ShadowToast.reset();
        again.shutterButton.performClick();
        assertEquals(usedUp, ShadowToast.getTextOfLatestToast());
        // A refused shutter leaves the button clickable and shows no loading dialog.
        assertTrue(again.shutterButton.isClickable());
        assertFalse(again.loadingDialog.isShowing());
    }

    @Test
    public void deniedCameraPermissionDoesNotOpenTheCamera() throws Exception {
        // Unlike openCamera, this path never grants the camera permission.
        XuanzNewMainActivity main = openMain("microsoft");
        // the system's camera permission group, which the permission dialog names
        PermissionGroupInfo group = new PermissionGroupInfo();
        group.name = "android.permission-group.CAMERA";
        group.packageName = "android";
        // getIdentifier returns 0 when a name is not found, which would leave the group without a
        // label or icon.
        group.labelRes = Resources.getSystem().getIdentifier("permgrouplab_camera", "string", "android");
        group.icon = Resources.getSystem().getIdentifier("perm_group_camera", "drawable", "android");
        Shadows.shadowOf(main.getPackageManager()).addPermissionGroupInfo(group);
        // Without the permission, the tap first shows the app's own explanation dialog and starts
        // nothing.
        main.homeFragment.binding.functionLayout.secondFunctionItem.performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.xuanz_home_camera_permission_title), dialog.titleView.getText().toString());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        dialog.positiveButton.performClick();
        // The wait gives the permission library time to issue its request after the positive
        // button.
        AppHost.idleUntil(() -> false, 300);
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
        // The shadow only records the request, so the test delivers the denial by calling the
        // callback itself.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.idleUntil(() -> false, 500);
        // permanently denied: the dialog that leads to the settings, cancelled
        RationaleDialog toSettings = (RationaleDialog) ShadowDialog.getLatestDialog();
        toSettings.getNegativeButton().performClick();
        AppHost.idleUntil(() -> false, 500);
        // Every started intent is drained, and none may be the camera screen; an implicit intent,
        // such as one for settings, has a null component.
        for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().equals(XuanzCameraActivity.class.getName()));
        }
    }

    /** Starts the app on the engine, taps photo on the home screen and returns the camera screen. */
    static XuanzCameraActivity openCamera(String engine) throws Exception {
        // The permission is granted before launch, so the photo item goes straight to the camera
        // screen with no dialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        XuanzNewMainActivity main = openMain(engine);
        main.homeFragment.binding.functionLayout.secondFunctionItem.performClick();
        XuanzCameraActivity camera = (XuanzCameraActivity) AppHost.next();
        // imageCapture is set only once CameraX has bound, so a non-null value means the camera is
        // usable.
        assertTrue(AppHost.idleUntil(() -> camera.imageCapture != null, 10000));
        return camera;
    }

    /** Starts the app, on a phone with a back camera, with the engine chosen; returns the main screen. */
    static XuanzNewMainActivity openMain(String engine) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A mode of 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = app.getSharedPreferences("app_configuration", 0);
        // A later start: consent given and the engine chosen locally, after the remote config that
        // the app fetched as it came up.
        AppHost.idleUntil(() -> !prefs.getString("get_remote_config", "").isEmpty(), 5000);
        // commit writes synchronously, so the splash launched below reads these values, with the
        // remote config cleared again.
        prefs.edit().putBoolean("sp_agree_privacy", true).putBoolean("translate_config_use_local", true)
                .putString("translate_config", engine).putString("get_remote_config", "").commit();
        backCamera(app);
        Activity splash = AppHost.launch();
        // The splash finishing marks its hand-off, after which AppHost.next returns the main
        // screen.
        assertTrue(AppHost.idleUntil(splash::isFinishing, 5000));
        return (XuanzNewMainActivity) AppHost.next();
    }

    /** Taps the gallery button, picks a PNG of the text and returns the preview screen. */
    static Activity pick(XuanzCameraActivity camera, String text) throws Exception {
        camera.galleryButton.performClick();
        // The gallery button must start an ACTION_OPEN_DOCUMENT request for a result; the test
        // answers it with RESULT_OK and a file URI.
        Intent open = Shadows.shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        Shadows.shadowOf(camera).receiveResult(open, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(drawText(text))));
        return AppHost.next();
    }

    /** The result screen shows the read text; tapping translate shows its translation. */
    static void translate(XuanzCameraResultActivity result, String read, String translation) {
        assertEquals(read, result.binding.sourceEditText.getText().toString().trim());
        // This wait's result is ignored, so the tap still goes ahead, and a button that stayed
        // disabled only shows up in the assertions that follow.
        AppHost.idleUntil(() -> result.binding.actionTranslateLayout.contentLayout.isEnabled(), 2000);
        result.binding.actionTranslateLayout.contentLayout.performClick();
        assertTrue(AppHost.idleUntil(() -> result.binding.resultLayout.getVisibility() == View.VISIBLE, 10000));
        assertEquals(translation, result.binding.resultTextView.getText().toString().trim());
    }

    /**
     * A phone's back camera: the camera libraries' manifest entry that names CameraX's default
     * configuration (their manifests are not merged into the app's) and one shadowed back camera.
     */
    static void backCamera(Application app) {
        ServiceInfo service = new ServiceInfo();
        service.packageName = app.getPackageName();
        service.name = "androidx.camera.core.impl.MetadataHolderService";
        // Only the metadata of the entry is needed; it carries the name of the CameraX default
        // configuration provider.
        service.enabled = false;
        service.metaData = new Bundle();
        service.metaData.putString("androidx.camera.core.impl.MetadataHolderService.DEFAULT_CONFIG_PROVIDER",
                "androidx.camera.camera2.Camera2Config$DefaultProvider");
        Shadows.shadowOf(app.getPackageManager()).addOrUpdateService(service);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(back);
        // The shadowed camera is a back-facing device at the LIMITED hardware level, with
        // backward-compatible capability, a 90° sensor, a 1280×720 active array and a flash.
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 720));
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // internal formats: 0x21 JPEG (blob), 0x22 private, 0x23 YUV_420_888
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21, new Size(1280, 720)).addOutputSize(0x22, new Size(1280, 720))
                .addOutputSize(0x23, new Size(1280, 720)).build());
        // The camera is registered under id "0" and is the only camera the shadowed CameraManager
        // knows.
        Shadows.shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
    }

    /** A PNG of the words, large black letters on white, as a picked gallery file. */
    static File drawText(String text) throws Exception {
        // At text size 110 and a baseline of y=190, starting at x=40, the bold letters fit inside
        // the 1000×300 white canvas.
        Bitmap bitmap = Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(110);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(text, 40, 190, paint);
        // createTempFile writes to the JVM's temporary directory, not the app cache, so the photo
        // can still be written while the cache is replaced by a file.
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and Android ignores the quality argument for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
