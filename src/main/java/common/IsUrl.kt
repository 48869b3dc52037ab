package common

/** True for an http or https address. */
fun isUrl(s: String?): Boolean = s != null && (s.startsWith("http://", true) || s.startsWith("https://", true))
