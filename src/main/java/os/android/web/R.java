package os.android.web;

public final class R {

    private R() {
        // 私有构造，防止实例化
    }

    // string 类内部类
    public static final class string {
        private string() {
            // 私有构造，防止实例化
        }

        public static int copy_link = 2131886426;
        public static int copy_complete = 2131886424;
        public static int copy_image_link = 2131886425;
    }

    // xml 类内部类
    public static final class xml {
        private xml() {
            // 私有构造，防止实例化
        }

        public static int file_paths_web = 2132082692;
    }
}
