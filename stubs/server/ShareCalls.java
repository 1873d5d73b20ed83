// Server stand-in: the calls of issue 13's screens.
package server;

class ShareCalls {
    static void register(StubServer s) {
    }
}
