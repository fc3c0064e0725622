// Stand-in for PermissionGen (not served on Maven Central): asks the system for the permissions not yet granted,
// then calls the activity's @PermissionSuccess or @PermissionFail method for the request code.
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import kr.co.namee.permissiongen.internal.Utils;

public class PermissionGen {
    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private PermissionGen(Activity activity) {
        this.activity = activity;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity);
    }

    public PermissionGen addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        if (Utils.isOverMarshmallow()) {
            List<String> denied = Utils.findDeniedPermissions(activity, permissions);
            if (!denied.isEmpty()) {
                activity.requestPermissions(denied.toArray(new String[0]), requestCode);
                return;
            }
        }
        call(activity, true, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                call(activity, false, requestCode);
                return;
            }
        }
        call(activity, true, requestCode);
    }

    private static void call(Object target, boolean granted, int requestCode) {
        for (Method method : target.getClass().getMethods()) {
            PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
            PermissionFail fail = method.getAnnotation(PermissionFail.class);
            if (granted ? success != null && success.requestCode() == requestCode
                    : fail != null && fail.requestCode() == requestCode) {
                try {
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
                return;
            }
        }
    }
}
