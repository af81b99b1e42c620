/*
 * Part of the backend stand-in (see Backend): the paths of the places jobs.
 */
package backend;

class Places {

    static void register(Backend b) {
    }
}
