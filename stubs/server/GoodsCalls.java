// Server stand-in: the calls of issue 7's screens.
package server;

class GoodsCalls {
    static void register(StubServer s) {
    }
}
