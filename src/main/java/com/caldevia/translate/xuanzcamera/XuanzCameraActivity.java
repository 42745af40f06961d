/*
 * Camera screen where the user picks source and target languages, then captures a photo through
 * CameraX ImageCapture or chooses an image in the document picker. The result goes to the photo
 * activity that ActivityRouter returns. The language codes and names sit in fields that init seeds
 * from the language widget, the widget listener updates, and onResume rereads. A shutter tap runs
 * takePhoto, whose ImageSavedCallback passes a saved image to a background CallbackRunnable. A
 * gallery pick returns through onActivityResult with request code 1. onResume registers the
 * activity with the shared OrientationMonitor and requests the camera permission, and onDestroy
 * removes it again.
 */
package com.caldevia.translate.xuanzcamera;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.permissionx.guolindev.PermissionMediator;
import com.caldevia.translate.ActivityClickListener;
import com.caldevia.translate.ActivityResultListener;
import com.caldevia.translate.ActivityRouter;
import com.caldevia.translate.BackgroundExecutor;
import com.caldevia.translate.CallbackRunnable;
import com.caldevia.translate.FileHelper;
import com.caldevia.translate.OrientationMonitor;
import com.caldevia.translate.PermissionResultCallback;
import com.caldevia.translate.R;
import com.caldevia.translate.ScreenMetrics;
import com.caldevia.translate.StringUtils2;
import com.caldevia.translate.app.XuanzApp;
import com.caldevia.translate.app.XuanzBaseActivity;
import com.caldevia.translate.xuanztranslation.language.XuanzLanguageBean;
import com.caldevia.translate.xuanzui.XuanzProgressLoading;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchEnum;
import com.caldevia.translate.xuanzui.switchlanguage.XuanzSwitchLanguageWidget;
import com.caldevia.translate.xuanzusetimes.XuanzTimesEnum;
import com.caldevia.translate.xuanzutils.XuanzToastUtilKt;
import com.caldevia.translate.xuanzutils.XuanzViewExtensionsKt;

import java.io.File;
import java.lang.ref.WeakReference;

public class XuanzCameraActivity extends XuanzBaseActivity implements OrientationMonitor.RotationListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in init. handleMessage turns a message's data Bundle into the photo_bundle extra for
     * the photo activity.
     */
    public WeakActivityHandler cameraHandler;
    /**
     * One listener shared by the gallery, flash and shutter buttons. Each tap first requires
     * ScreenMetrics.isNetworkAvailable to be true. Otherwise no button action runs and only the
     * no-network toast is shown.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @SuppressLint({"NonConstantResourceId"})
        public void onClick(View view) {
            if (ScreenMetrics.isNetworkAvailable(XuanzCameraActivity.this.getApplicationContext())) {
                switch (view.getId()) {
                    case R.id.flash_button:
                        if (XuanzCameraActivity.this.previewView != null) {
                            // flashOn starts true, so the first tap turns it off.
                            XuanzCameraActivity.this.flashOn = !XuanzCameraActivity.this.flashOn;
                            // imageCapture may be null. The icon and overlay views below still
                            // toggle, so the on-screen flash state follows flashOn either way.
                            if (XuanzCameraActivity.this.imageCapture != null) XuanzCameraActivity.this.imageCapture.setFlashMode(XuanzCameraActivity.this.flashOn ? ImageCapture.FLASH_MODE_ON : ImageCapture.FLASH_MODE_OFF);
                            XuanzCameraActivity.this.flashIcon.setImageResource(XuanzCameraActivity.this.flashOn ? R.drawable.xuanz_ic_camera_flash : R.drawable.xuanz_ic_camera_flash_off);
                            // iv_flash_light and v_coverage are visible only while flashOn is
                            // true. INVISIBLE keeps their layout space when hidden.
                            XuanzCameraActivity.this.findViewById(R.id.iv_flash_light).setVisibility(XuanzCameraActivity.this.flashOn ? View.VISIBLE : View.INVISIBLE);
                            XuanzCameraActivity.this.findViewById(R.id.v_coverage).setVisibility(XuanzCameraActivity.this.flashOn ? View.VISIBLE : View.INVISIBLE);
                        }
                        return;
                    case R.id.gallery_button:
                        // When the photo quota is used up, only a toast is shown. Otherwise both
                        // branches open the picker, and a use is recorded first only when the use
                        // count is positive: a count of 2 records a use and opens it, a count of 0
                        // just opens it.
                        if (ScreenMetrics.isTimesUsedUp(XuanzApp.context, XuanzTimesEnum.TYPE_PHOTO)) {
                            XuanzToastUtilKt.showToastShort(XuanzCameraActivity.this, XuanzCameraActivity.this.getString(R.string.xuanz_tv_camera_use_up));
                            return;
                        } else if (StringUtils2.getUseCount(XuanzCameraActivity.this) > 0) {
                            StringUtils2.recordUse(XuanzCameraActivity.this);
                            Intent openDocumentIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            openDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
                            openDocumentIntent.setType("image/*");
                            // Request code 1 is the value onActivityResult checks before handling
                            // the picked image.
                            XuanzCameraActivity.this.startActivityForResult(openDocumentIntent, 1);
                            return;
                        } else {
                            Intent openDocumentIntent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                            openDocumentIntent2.addCategory(Intent.CATEGORY_OPENABLE);
                            openDocumentIntent2.setType("image/*");
                            XuanzCameraActivity.this.startActivityForResult(openDocumentIntent2, 1);
                            return;
                        }
                    case R.id.shutter_button:
                        // takePhoto runs whenever previewView is non-null. recordUse is called
                        // before it only when the use count is positive, so that use is counted
                        // even if takePhoto then returns early. A null previewView makes the tap
                        // do nothing.
                        if (StringUtils2.getUseCount(XuanzCameraActivity.this) > 0 && XuanzCameraActivity.this.previewView != null) {
                            StringUtils2.recordUse(XuanzCameraActivity.this);
                            XuanzCameraActivity.this.takePhoto();
                            return;
                        } else if (XuanzCameraActivity.this.previewView != null) {
                            XuanzCameraActivity.this.takePhoto();
                            return;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
            }
            // Reached only when there is no network, since every switch branch returns.
            Toast.makeText(XuanzCameraActivity.this.getApplicationContext(), XuanzCameraActivity.this.getText(R.string.xuanz_tv_no_active_network), Toast.LENGTH_SHORT).show();
        }
    };
    public FrameLayout flashButton;
    /**
     * Starts true, although no flash mode is applied to imageCapture until the first toggle.
     */
    public boolean flashOn = true;
    public ImageView flashIcon;
    public FrameLayout galleryButton;
    public ImageCapture imageCapture;
    public XuanzSwitchLanguageWidget languageSwitch;
    public XuanzProgressLoading loadingDialog;
    public PreviewView previewView;
    public FrameLayout shutterButton;
    /**
     * The language selection sent to the photo activity. The codes are refreshed from the widget
     * in onResume, but the names are not.
     */
    public String fromCode;
    public String fromName;
    public String toCode;
    public String toName;

    /**
     * Holds the activity weakly so queued messages do not keep it alive, and drops messages once
     * it is gone or finishing.
     */
    public static final class WeakActivityHandler extends Handler {
        public final WeakReference<XuanzCameraActivity> activityRef;

        public WeakActivityHandler(XuanzCameraActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            XuanzCameraActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) return;

            Bundle data = msg.getData();
            Intent intent = new Intent(activity, ActivityRouter.getPhotoActivityClass(activity));
            intent.putExtra("photo_bundle", data);
            activity.startActivity(intent);

            // Finishing before overridePendingTransition(0, 0) closes this screen with no exit
            // animation.
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Must run after setContentView, because every lookup here targets the activity_camera_x
     * layout. languageSwitch.init(PHOTO) is called before the codes and names are read from it.
     */
    public final void init() {
        cameraHandler = new WeakActivityHandler(this);
        loadingDialog = XuanzProgressLoading.Companion.create(this);
        previewView = findViewById(R.id.view_finder);
        flashIcon = findViewById(R.id.iv_flash);
        languageSwitch = findViewById(R.id.switch_language);
        flashButton = findViewById(R.id.flash_button);
        galleryButton = findViewById(R.id.gallery_button);
        shutterButton = findViewById(R.id.shutter_button);
        languageSwitch.init(XuanzSwitchEnum.PHOTO);
        fromCode = languageSwitch.getCodeFrom();
        toCode = languageSwitch.getCodeTo();
        fromName = languageSwitch.getFrom();
        toName = languageSwitch.getTo();
        findViewById(R.id.back_button).setOnClickListener(new ActivityClickListener(0, this));
        languageSwitch.setListener(new XuanzSwitchLanguageWidget.SwitchLanguageListener() {
            @Override
            public void onFromListener(XuanzLanguageBean bean) {
                fromCode = bean.getCode();
                fromName = bean.getName();
            }

            @Override
            public void onToListener(XuanzLanguageBean bean) {
                toCode = bean.getCode();
                toName = bean.getName();
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onShow() {
            }
        });
        galleryButton.setOnClickListener(clickListener);
        flashButton.setOnClickListener(clickListener);
        shutterButton.setOnClickListener(clickListener);
        XuanzViewExtensionsKt.addTouchChildTransparencyListener((FrameLayout) findViewById(R.id.flash_button));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener((FrameLayout) findViewById(R.id.gallery_button));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener((FrameLayout) findViewById(R.id.back_button));
        XuanzViewExtensionsKt.addTouchChildTransparencyListener(shutterButton);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 is handled. A cancelled pick leaves this
        // screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("photo_uri", data.getData());
            bundle.putString("codeFrom", fromCode);
            bundle.putString("codeTo", toCode);
            bundle.putString("name_from", fromName);
            bundle.putString("name_to", toName);
            Intent intent = new Intent(this, ActivityRouter.getPhotoActivityClass(this));
            intent.putExtra("photo_bundle", bundle);
            // photo_file_path is sent as an empty string, so the picked image is identified only
            // by photo_uri in the bundle.
            intent.putExtra("photo_file_path", "");
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, since init looks up views by ID.
        setContentView(R.layout.activity_camera_x);
        init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing queued messages stops the handler from launching the photo activity after this
        // screen is destroyed.
        if (cameraHandler != null) {
            cameraHandler.removeCallbacksAndMessages(null);
        }
        // The shared monitor is created lazily if no instance exists yet.
        if (OrientationMonitor.instance == null) {
            OrientationMonitor.instance = new OrientationMonitor();
        }
        OrientationMonitor monitor = OrientationMonitor.instance;
        WeakReference<OrientationMonitor.RotationListener> found = null;
        // Entries are matched by comparing the referent with this activity, and only the first
        // match is removed.
        for (WeakReference<OrientationMonitor.RotationListener> reference : monitor.listeners) {
            if (reference.get() == this) {
                found = reference;
                break;
            }
        }
        if (found != null) {
            monitor.listeners.remove(found);
        }
        // Stop listening to the sensor once no listener is left
        if (monitor.listeners.size() == 0) {
            monitor.sensorManager.unregisterListener(monitor.sensorListener);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // takePhoto disables the shutter while a capture is in progress, so returning to this
        // screen re-enables it.
        shutterButton.setClickable(true);
        fromCode = languageSwitch.getCodeFrom();
        toCode = languageSwitch.getCodeTo();
        if (OrientationMonitor.instance == null) {
            OrientationMonitor.instance = new OrientationMonitor();
        }
        OrientationMonitor monitor = OrientationMonitor.instance;
        WeakReference<OrientationMonitor.RotationListener> found = null;
        for (WeakReference<OrientationMonitor.RotationListener> reference : monitor.listeners) {
            if (reference.get() == this) {
                found = reference;
                break;
            }
        }
        // Adds this activity only when no entry already refers to it, so repeated resumes do not
        // create duplicate entries.
        if (found == null) {
            monitor.listeners.add(new WeakReference<>(this));
        }
        // Start listening to the accelerometer with the first listener
        if (monitor.listeners.size() == 1) {
            SensorManager sensorManager = monitor.sensorManager;
            sensorManager.registerListener(monitor.sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        // The camera permission is requested on every resume; the outcome and the settings
        // redirect are handled by the two callback objects.
        new PermissionMediator(this).permissions(Manifest.permission.CAMERA)
                .onForwardToSettings(new ActivityResultListener(3, this))
                .request(new PermissionResultCallback(5, this));
    }

    @Override
    public final void onRotationChanged() {
    }

    /**
     * Returns with no effect while imageCapture is null, or with a toast when the photo quota is
     * used up. Otherwise the loading dialog stays shown and the shutter stays disabled until
     * ImageSavedCallback hides or re-enables them, or onResume re-enables the shutter.
     */
    public final void takePhoto() {
        if (imageCapture == null) return;

        if (ScreenMetrics.isTimesUsedUp(XuanzApp.context, XuanzTimesEnum.TYPE_PHOTO)) {
            XuanzToastUtilKt.showToastShort(this, getString(R.string.xuanz_tv_camera_use_up));
            return;
        }

        loadingDialog.showLoading();
        shutterButton.setClickable(false);

        // FileHelper supplies the target file that ImageCapture writes the photo into.
        File file = FileHelper.createImageFile(this);
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        // The callbacks run on the main executor, so they may touch views directly.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(this), new ImageSavedCallback(this));
    }

    /**
     * Capture result for takePhoto; CallbackRunnable(2) compresses the saved file and hands it on.
     */
    public static final class ImageSavedCallback implements ImageCapture.OnImageSavedCallback {
        public final XuanzCameraActivity activity;

        public ImageSavedCallback(XuanzCameraActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onError(@NonNull ImageCaptureException error) {
            // Undoes the state takePhoto set, so the user can try the capture again.
            activity.loadingDialog.hideLoading();
            activity.shutterButton.setClickable(true);
            XuanzToastUtilKt.showToastShort(activity, "error");
        }

        @Override
        public final void onImageSaved(@NonNull ImageCapture.OutputFileResults output) {
            // A missing saved URI is handled like a failure, but without the error toast.
            if (output.getSavedUri() == null) {
                activity.loadingDialog.hideLoading();
                activity.shutterButton.setClickable(true);
            } else {
                // On success the loading dialog stays shown and the shutter stays disabled here,
                // while the saved output is processed on BackgroundExecutor off the main thread.
                BackgroundExecutor.execute(new CallbackRunnable(2, this, output));
            }
        }
    }
}
