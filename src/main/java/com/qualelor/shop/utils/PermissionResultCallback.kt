/*
 * Reports the outcome of a permission request; every callback gets the request code so requests
 * can be told apart.
 */
package com.qualelor.shop.utils

interface PermissionResultCallback {
    fun permissionGranted(requestCode: Int)

    fun permissionDenied(requestCode: Int)

    fun neverAskAgain(requestCode: Int)

    fun partialPermissionGranted(
        requestCode: Int,
        deniedPermissions: ArrayList<String>?
    )
}
