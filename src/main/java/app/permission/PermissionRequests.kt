package app.permission

import app.strings.StringDecoder

/** The permissions that the steps page asks for, the one PermissionChecker.hasStoragePermission checks. */
object PermissionRequests {
    @JvmField
    val ActionRequest: Array<String> = arrayOf(StringDecoder.decode(""))
}
