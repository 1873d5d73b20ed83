// Server stand-in: the calls of issue 4's screens.
package server;

class HomeCalls {
    static void register(StubServer s) {
    }
}
