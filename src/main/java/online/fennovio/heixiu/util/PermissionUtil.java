/*
 * Asks for Android runtime permissions through AndPermission and reports the result to a
 * PermissionListener: the granted list goes to allowed and the denied list goes to rejected.
 */
package online.fennovio.heixiu.util;

import android.content.Context;

import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionUtil {

    /**
     * @param context         执行权限请求的Activity
     * @param permissionArray 权限数组，可以通过Permission的static变量查看支持的权限。
     *                        例如：Permission.STORAGE、Permission.PHONE_STATE...
     */
    public static void request(Context context, PermissionListener listener, String[]... permissionArray) {
        // Each String[] argument is one permission group, such as Permission.STORAGE. listener
        // must not be null, because both outcome callbacks call it directly.
        AndPermission.with(context)
                .runtime()
                .permission(permissionArray)
                .onGranted(permissions -> listener.allowed(permissions))
                .onDenied(permissions -> listener.rejected(permissions))
                .start();
    }

    public interface PermissionListener {

        void allowed(List<String> permissions);

        void rejected(List<String> permissions);
    }
}
