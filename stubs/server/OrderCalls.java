// Server stand-in: the calls of issue 10's screens.
package server;

class OrderCalls {
    static void register(StubServer s) {
    }
}
