// Stands in for the app's servers (see StubServer): the fixed list of endpoint modules.
package stubserver;

import java.util.ArrayList;
import java.util.List;

/** Every module the server installs, in order. A part adds one line here for its own module. */
final class Modules {
    private Modules() {
    }

    static List<Module> all() {
        List<Module> all = new ArrayList<>();
        all.add(new AccountModule());
        all.add(new AccountPartModule());
        all.add(new ConfigModule());
        all.add(new ImModule());
        all.add(new UploadModule());
        all.add(new PayModule());
        all.add(new BrowserModule());
        all.add(new ProfileModule());
        all.add(new RoomModule());
        all.add(new ChatModule());
        all.add(new BaseModule());
        all.add(new MomentsModule());
        all.add(new WalletModule());
        all.add(new FamilyModule());
        all.add(new SettingsModule());
        all.add(new CallModule());
        all.add(new RoomPlayModule());
        return all;
    }
}
