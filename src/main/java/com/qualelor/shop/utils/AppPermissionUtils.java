package com.qualelor.shop.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.flydeliveries.shop.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps Android's runtime-permission flow for one Activity, which must also implement
 * PermissionResultCallback because the constructor casts the context to both types.
 * checkPermissions stores the request and grants it at once below API 23 or when nothing is
 * missing; otherwise it asks the system for the missing permissions. The Activity must then
 * forward its onRequestPermissionsResult here. That handler checks the stored code and the
 * listPermissionsNeeded saved by the last request. It then reports a grant or a never-ask-again,
 * or shows a retry/cancel dialog that either re-runs checkPermissions or reports a full or partial
 * denial.
 */
public class AppPermissionUtils {

    private Context context;
    private PermissionResultCallback permissionResultCallback;
    private Activity currentActivity;
    /**
     * Full list from the latest checkPermissions call. Its size is compared with the denied list
     * to tell a full denial from a partial one.
     */
    private ArrayList<String> permissionList = new ArrayList<>();
    /**
     * The entries of the requested list that were not yet granted at the last request; the result
     * handler checks only these.
     */
    private ArrayList<String> listPermissionsNeeded = new ArrayList<>();
    /**
     * Text shown in the retry/cancel dialog when some permissions are denied but can still be
     * asked for.
     */
    private String dialogMessage = "";
    /**
     * Code of the pending request; results carrying any other code are ignored.
     */
    private int requestCode;

    /**
     * Constructor for this helper class, this should be initialized in Activity created method
     * @param context For initialize the context and cast the activity and interface
     * */
    public AppPermissionUtils(Context context) {
        this.context = context;
        // This cast throws ClassCastException unless the context is an Activity, and the next cast
        // also requires PermissionResultCallback, so pass the Activity itself.
        this.currentActivity = (Activity) context;
        this.permissionResultCallback = (PermissionResultCallback) context;
    }

    /**
     * Check the permissions, granted automatically below API 23
     * @param permissionList Pass the permission array list that need to check or granted
     * @param dialogMessage Need to show cancel or retry dialog if permission or not granted, for that you need to define message here
     * @param requestCode Indicate the task id
     * */
    public void checkPermissions(ArrayList<String> permissionList, String dialogMessage, int requestCode) {
        // These are stored so the dialog's OK button can repeat the same request and the result
        // handler can filter by code.
        this.permissionList = permissionList;
        this.dialogMessage = dialogMessage;
        this.requestCode = requestCode;

        // Runtime permissions exist only from API 23 (M); below that they are granted at install,
        // so the callback fires at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // true means nothing is missing, so the grant is reported here. false means a system
            // request is pending, and the answer arrives through onRequestPermissionsResult.
            if (checkAndRequestPermissions(permissionList, requestCode)) {
                permissionResultCallback.permissionGranted(requestCode);
            }
        } else {
            permissionResultCallback.permissionGranted(requestCode);
        }
    }

    /**
     * Returns true when the list is empty or everything is already granted. Example: [CAMERA,
     * LOCATION] with CAMERA granted leaves listPermissionsNeeded as [LOCATION], sends one request
     * and returns false. An empty list skips the block and leaves the previous
     * listPermissionsNeeded untouched.
     */
    private boolean checkAndRequestPermissions(ArrayList<String> permission, int requestCode) {
        if (permission.size() > 0) {
            // A fresh list for each request, so entries from an earlier request don't affect the
            // checks on this result.
            listPermissionsNeeded = new ArrayList<>();
            for (int i = 0; i < permission.size(); i++) {
                int pm = ContextCompat.checkSelfPermission(currentActivity, permission.get(i));
                if (pm != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(permission.get(i));
                }
            }
            if (!listPermissionsNeeded.isEmpty()) {
                // Only the missing permissions are requested, under the caller's code, so the
                // result handler later sees the same code.
                ActivityCompat.requestPermissions(currentActivity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
                return false;
            }
        }

        return true;
    }

    /**
    * Attach this method in onRequestPermissionsResult
    * */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        //Check for the exact permission
        if (requestCode == this.requestCode && grantResults.length > 0) {
            // Maps each returned permission name to its result, so the lookups below don't depend
            // on the order the system returned them in.
            Map<String, Integer> perms = new HashMap<>();
            ArrayList<String> denyPermissions = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }

            // Each needed permission that was not granted either goes into denyPermissions, if a
            // rationale may still be shown, or counts as permanently refused. The first permanent
            // refusal reports neverAskAgain and ends handling, even if others were only denied.
            for (int i = 0; i < listPermissionsNeeded.size(); i++){
                if (perms.get(listPermissionsNeeded.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, listPermissionsNeeded.get(i))) {
                        denyPermissions.add(listPermissionsNeeded.get(i));
                    } else {
                        permissionResultCallback.neverAskAgain(requestCode);
                        return;
                    }
                }
            }

            // Any plain denial brings up the retry/cancel dialog; an empty list means every needed
            // permission was granted.
            if (denyPermissions.size() > 0)
                showMessageOKCancel(dialogMessage, (dialog, which) -> {
                    switch (which) {
                        // Cancel: if the denied list is as long as the whole requested list, the
                        // request counts as fully denied. Otherwise the callback receives the
                        // denied subset. Example: three requested, one already granted, two
                        // denied, so partialPermissionGranted gets those two.
                        case Dialog.BUTTON_NEGATIVE:
                            if (permissionList.size() == denyPermissions.size())
                                permissionResultCallback.permissionDenied(this.requestCode);
                            else
                                permissionResultCallback.partialPermissionGranted(this.requestCode, denyPermissions);
                            break;
                        // OK re-runs the whole check, which again requests only what is still
                        // missing.
                        case Dialog.BUTTON_POSITIVE:
                            checkPermissions(permissionList, dialogMessage, this.requestCode);
                            break;
                    }
                });
            else
                permissionResultCallback.permissionGranted(requestCode);
        }
    }

    /**
     * Both buttons share one listener, told apart by its which argument. The dialog cannot be
     * dismissed by back or an outside touch, so the user must pick OK or Cancel.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context,
                R.style.AlertDialogCustom);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, onClickListener);
        builder.setNegativeButton(R.string.cancel, onClickListener);
        builder.create();
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
