// Stands in for the app's servers (see StubServer): one part's endpoints, installed at start.
package stubserver;

/** A group of endpoints; each part of the app adds its own class and lists it in {@link Modules}. */
public interface Module {
    void install(Routes routes, StubServer server);
}
