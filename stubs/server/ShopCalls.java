// Server stand-in: the calls of issue 8's screens.
package server;

class ShopCalls {
    static void register(StubServer s) {
    }
}
