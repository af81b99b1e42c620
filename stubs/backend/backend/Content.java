/*
 * Part of the backend stand-in (see Backend): the paths of the content jobs.
 */
package backend;

class Content {

    static void register(Backend b) {
    }
}
