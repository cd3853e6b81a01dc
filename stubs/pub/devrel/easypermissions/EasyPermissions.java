// Stand-in for the EasyPermissions library (not served for the support library): checks and asks
// for runtime permissions, and runs the host's @AfterPermissionGranted method once all are granted.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;

public final class EasyPermissions {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for perms under the request code of the host's @AfterPermissionGranted method. */
    public static void requestPermissions(Activity host, String rationale, String... perms) {
        // The rationale is ignored here, unlike EasyPermissions, which may show it first.
        for (Method method : host.getClass().getDeclaredMethods()) {
            AfterPermissionGranted granted = method.getAnnotation(AfterPermissionGranted.class);
            if (granted != null) {
                ActivityCompat.requestPermissions(host, perms, granted.value());
                return;
            }
        }
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (!allGranted) {
            return;
        }
        for (Method method : receiver.getClass().getDeclaredMethods()) {
            AfterPermissionGranted granted = method.getAnnotation(AfterPermissionGranted.class);
            if (granted != null && granted.value() == requestCode) {
                try {
                    method.setAccessible(true);
                    method.invoke(receiver);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
