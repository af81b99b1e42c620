/*
 * Part of the backend stand-in (see Backend): the paths of the home jobs.
 */
package backend;

class Home {

    static void register(Backend b) {
    }
}
