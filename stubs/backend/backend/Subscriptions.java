/*
 * Part of the backend stand-in (see Backend): the paths of the subscriptions jobs.
 */
package backend;

class Subscriptions {

    static void register(Backend b) {
    }
}
