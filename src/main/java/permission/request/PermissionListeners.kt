package permission.request

/** Told which of the requested permissions were granted. */
interface PermissionGrantedListener {
    fun onGranted(permissions: List<String>)
}

/** Told which of the requested permissions were denied. */
interface PermissionDeniedListener {
    fun onDenied(permissions: List<String>)
}

/** Told that a request ended: [onSuccess] when granted, [onComplete] when denied. */
interface PermissionCompleteListener {
    fun onSuccess()
    fun onComplete()
}
