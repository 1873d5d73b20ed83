// Server stand-in: the calls of issue 11's screens.
package server;

class MoneyCalls {
    static void register(StubServer s) {
    }
}
