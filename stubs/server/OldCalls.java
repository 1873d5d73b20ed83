// Server stand-in: the calls of issue 14's screens.
package server;

class OldCalls {
    static void register(StubServer s) {
    }
}
