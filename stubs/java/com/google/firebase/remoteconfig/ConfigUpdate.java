// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.ConfigUpdate (not served).
package com.google.firebase.remoteconfig;

import java.util.Set;

public interface ConfigUpdate {
    Set<String> getUpdatedKeys();
}
