/*
 * Drives a barcode scan loop: the constructor starts a DecodeWorker, starts the camera preview if
 * needed and asks for the first frame, then handleMessage reacts to restart, success and failure
 * messages. The state field gates frame requests, so requestDecode only asks for a frame when
 * state is 2. On success the decoded text is handed back to the scanning activity, which is
 * finished. addResultPoint separately feeds mapped points to the viewfinder overlay.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.king.zxing.CaptureActivity;
import com.king.zxing.R;
import com.king.zxing.ViewfinderView;

import java.util.ArrayList;

public final class CaptureHandler extends Handler {
    public boolean stopped;
    public final ScanResultListener callback;
    public final DecodeWorker decodeThread;
    /**
     * Set to 2 after construction and after a successful decode, and to 1 once a frame is
     * requested or a decode fails.
     */
    public int state;
    public final ViewfinderView viewfinderView;
    public final ScanCamera scanCamera;

    public CaptureHandler(CaptureActivity activity, ViewfinderView viewfinderView, ScanResultListener callback, ScanCamera scanCamera) {
        this.viewfinderView = viewfinderView;
        this.callback = callback;
        // The worker receives this handler twice and is started before requestDecode, which waits
        // on its readyLatch.
        this.decodeThread = new DecodeWorker(activity, scanCamera, this, this);
        this.decodeThread.start();
        this.state = 2;
        this.scanCamera = scanCamera;
        CameraHandle cameraHandle = scanCamera.cameraHandle;
        if (cameraHandle != null) {
            Camera camera = (Camera) cameraHandle.camera;
            // Preview is started only once; the same step marks the camera as previewing and
            // creates a FocusController for it.
            if (!scanCamera.previewing) {
                camera.startPreview();
                scanCamera.previewing = true;
                scanCamera.focusController = new FocusController(scanCamera.context, camera);
            }
        }
        requestDecode();
    }

    public final void addResultPoint(Point2 point) {
        if (this.viewfinderView != null) {
            CameraConfig config = this.scanCamera.config;
            Point cameraResolution = (Point) config.cameraResolution;
            Point screenResolution = (Point) config.screenResolution;
            int cameraX = cameraResolution.x;
            int cameraY = cameraResolution.y;
            float scaledX;
            float scaledY;
            int offsetY;
            // Scales each axis and subtracts half-size offsets, with the branch chosen by whether
            // the camera is taller than wide; for camera 1920x1080, screen 1080x2160 and point
            // (100, 200), the else branch gives x = 100*1920/1080 - 540 ≈ -362 and y = 200*0.5 -
            // 960 = -860.
            if (cameraX < cameraY) {
                int screenY = screenResolution.y;
                float ratioY = cameraY * 1.0F / screenResolution.x;
                scaledX = point.x * (cameraX * 1.0F / screenY) - Math.max(cameraX, screenY) / 2;
                scaledY = point.y * ratioY;
                offsetY = Math.min(cameraResolution.y, screenResolution.x) / 2;
            } else {
                float ratioX = cameraX * 1.0F / screenResolution.x;
                int screenY = screenResolution.y;
                scaledX = point.x * ratioX - Math.min(cameraY, screenY) / 2;
                scaledY = point.y * (cameraY * 1.0F / screenY);
                offsetY = Math.max(cameraResolution.x, screenResolution.x) / 2;
            }
            Point2 mapped = new Point2(scaledX, scaledY - offsetY);
            if (this.viewfinderView.r) {
                ArrayList listPoint = this.viewfinderView.H;
                // The list is locked on itself while adding and trimming; past 20 points the
                // oldest are cut so that 10 remain, e.g. 21 points lose the first 11.
                synchronized (listPoint) {
                    listPoint.add(mapped);
                    int size = listPoint.size();
                    if (size > 20) {
                        size -= 10;
                        listPoint.subList(0, size).clear();
                    }
                }
            }
        }
    }

    /**
     * Sets state to 1, blocks until the worker's readyLatch opens before reading its handler, then
     * asks the camera to deliver the next preview frame to that handler with R.id.decode; an
     * interrupt during the wait is swallowed.
     */
    public final void requestDecode() {
        if (this.state == 2) {
            this.state = 1;
            DecodeWorker tmp = this.decodeThread;
            tmp.getClass();
            try {
                tmp.readyLatch.await();
            } catch (InterruptedException ignored) {
            }
            DecodeMessageHandler handler = tmp.handler;
            int id = R.id.decode;
            this.scanCamera.requestPreviewFrame(handler, id);
            if (this.viewfinderView != null) {
                this.viewfinderView.invalidate();
            }
        }
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        int what = paramMessage.what;
        if (what == R.id.restart_preview) {
            requestDecode();
        } else {
            if (what == R.id.decode_succeeded) {
                this.state = 2;
                Bundle paramBundle = paramMessage.getData();
                if (paramBundle != null) {
                    byte[] bitmapBytes = paramBundle.getByteArray("barcode_bitmap");
                    if (bitmapBytes != null) {
                        BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length, null).copy(Bitmap.Config.ARGB_8888, true);
                    }
                    paramBundle.getFloat("barcode_scaled_factor");
                }

                ScanResultListener listener = this.callback;
                BarcodeResult result = (BarcodeResult) paramMessage.obj;
                ScanSession session = listener.session;
                session.feedback.play();
                // Entering and leaving the empty block makes this thread wait until no other
                // thread holds session.lock.
                synchronized (session.lock) {
                }
                Activity activity = session.activity;
                String text = result.text;
                Intent intent = new Intent();
                intent.putExtra("SCAN_RESULT", text);
                // Result code -1 is Activity.RESULT_OK; the text travels under the SCAN_RESULT
                // extra.
                activity.setResult(-1, intent);
                activity.finish();
            } else if (what == R.id.decode_failed) {
                // After a failure the next frame is requested directly, because requestDecode does
                // nothing unless state is 2.
                this.state = 1;
                ScanCamera camera = this.scanCamera;
                DecodeWorker tmp = this.decodeThread;
                tmp.getClass();
                try {
                    tmp.readyLatch.await();
                } catch (InterruptedException ignored) {
                }
                camera.requestPreviewFrame(tmp.handler, R.id.decode);
            }
        }

    }
}
