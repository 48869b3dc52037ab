// Stands in for the object-storage path of the app's servers: object keys without an S3 upload
// token, so the app uploads through biznotify/s3/upload_file; stored files are served by GET.
package stubserver;

import java.util.UUID;

final class UploadModule implements Module {
    @Override
    public void install(Routes r, StubServer server) {
        r.api("media/v3/ali_oss_objectid", c -> {
            String id = UUID.randomUUID().toString().replace("-", "");
            String key = safe(c.str("biz", "file")) + "/" + c.uid + "/" + id;
            return Json.map("endpoint", server.url(), "new_bucket", "stub-bucket", "key", key, "id", id,
                    "upload_token", Json.map("access_key_id", "", "access_key_secret", "", "session_token", ""),
                    "region_android", "ap-southeast-1");
        });
        r.api("biznotify/s3/upload_file", c -> {
            Call.Part file = c.parts.get("uploadfile");
            if (file == null || file.bytes().length == 0) {
                throw ApiError.api(400, "no file in part uploadfile");
            }
            Call.Part key = c.parts.get("key");
            Call.Part type = c.parts.get("content_type");
            String name = safe(key != null ? key.text() : file.filename() != null ? file.filename() : UUID.randomUUID().toString());
            String contentType = type != null ? type.text() : file.contentType() != null ? file.contentType() : "application/octet-stream";
            c.state.putFile("files/" + name, contentType, file.bytes());
            return Json.map("file_name", name, "url", server.url() + "files/" + name);
        });
    }

    /** A key usable as a path: no leading slash, no "..", only safe characters. */
    private static String safe(String key) {
        String s = key.replace("..", "").replaceAll("[^A-Za-z0-9._/-]", "_").replaceAll("/+", "/");
        return s.startsWith("/") ? s.substring(1) : s;
    }
}
