// Server stand-in: the calls of issue 5, 6's screens.
package server;

class AccountCalls {
    static void register(StubServer s) {
    }
}
