// Stands in for the maker's floating-window library (os.android.floatview, a repackaged FloatingX): what asks the
// user for the overlay permission and tells the callback whether it was granted.
package permission

interface PermissionRequester {
    fun requestPermission(tag: String, callback: (Any?) -> Any)
}
