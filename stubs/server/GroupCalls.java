// Server stand-in: the calls of issue 9's screens.
package server;

class GroupCalls {
    static void register(StubServer s) {
    }
}
