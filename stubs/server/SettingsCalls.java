// Server stand-in: the calls of issue 12's screens.
package server;

class SettingsCalls {
    static void register(StubServer s) {
    }
}
