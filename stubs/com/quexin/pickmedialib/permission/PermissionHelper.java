// Stand-in for the pickmedialib library's permission helper: asks for missing permissions (all-files
// access through its settings screen) and runs the action once everything is granted.
package com.quexin.pickmedialib.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lib.permission.core.PermissionCheck;

public class PermissionHelper {
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private static final AtomicInteger nextKey = new AtomicInteger();

    public static void request(Context ctx, String reason, Runnable onGranted, String... permissions) {
        if (allGranted(ctx, permissions)) {
            onGranted.run();
            return;
        }
        ComponentActivity activity = (ComponentActivity) ctx;
        Runnable finish = () -> {
            if (allGranted(ctx, permissions)) {
                onGranted.run();
            } else {
                Toast.makeText(ctx, reason, Toast.LENGTH_SHORT).show();
            }
        };
        Runnable askManage = () -> {
            if (!Arrays.asList(permissions).contains(MANAGE) || PermissionCheck.isGranted(ctx, MANAGE)) {
                finish.run();
                return;
            }
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + ctx.getPackageName()));
            launch(activity, new ActivityResultContracts.StartActivityForResult(), intent, result -> finish.run());
        };
        List<String> others = new ArrayList<>();
        for (String permission : permissions) {
            if (!MANAGE.equals(permission) && !PermissionCheck.isGranted(ctx, permission)) {
                others.add(permission);
            }
        }
        if (others.isEmpty()) {
            askManage.run();
        } else {
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(),
                    others.toArray(new String[0]), result -> askManage.run());
        }
    }

    private static boolean allGranted(Context ctx, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionCheck.isGranted(ctx, permission)) {
                return false;
            }
        }
        return true;
    }

    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      ActivityResultCallback<O> callback) {
        List<ActivityResultLauncher<I>> holder = new ArrayList<>();
        holder.add(activity.getActivityResultRegistry().register("PermissionHelper#" + nextKey.getAndIncrement(),
                contract, result -> {
                    holder.get(0).unregister();
                    callback.onActivityResult(result);
                }));
        holder.get(0).launch(input);
    }
}
